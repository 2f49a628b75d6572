// Stand-in for Minecraft's ActionResult (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1269 {
    class_9859 field_5811 = new class_9859();
    class_9860 field_5812 = new class_9860();
    class_9860 field_21466 = new class_9860();
    class_9862 field_52423 = new class_9862();

    final class class_9859 implements class_1269 {
        private class_9859() {
        }
    }

    final class class_9860 implements class_1269 {
        private class_9860() {
        }
    }

    final class class_9862 implements class_1269 {
        private class_9862() {
        }
    }
}
