// Stand-in for Minecraft's FuelRegistry (host program, not rebuilt): burn times by item, built when the server starts.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9895 {
    public final Map<class_1792, Integer> burnTimes;

    class_9895(Map<class_1792, Integer> burnTimes) {
        this.burnTimes = burnTimes;
    }

    public static class class_9896 {
        private final Map<class_1792, Integer> burnTimes = new LinkedHashMap<>();

        public class_9896 method_61762(class_1935 item, int ticks) {
            burnTimes.put(item.method_8389(), ticks);
            return this;
        }

        public class_9895 build() {
            return new class_9895(burnTimes);
        }
    }
}
