// Stand-in for Minecraft's InputUtil (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Locale;

public class class_3675 {
    public static boolean method_15987(class_1041 window, int code) {
        return window.pressedKeys.contains(code);
    }

    public enum class_307 {
        field_1668
    }

    /** A physical key: its input type and code. */
    public static final class class_306 {
        private final class_307 type;
        private final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public int method_1444() {
            return code;
        }

        public class_2561 method_27445() {
            if (code > 32 && code < 127) return class_2561.method_43470(String.valueOf((char) code));
            return class_2561.method_43471("key.keyboard." + type.name().toLowerCase(Locale.ROOT) + "." + code);
        }
    }
}
