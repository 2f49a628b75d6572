// Stand-in for Minecraft's GameRules (host program, not rebuilt): rule values by name, starting at their defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final String field_40884 = "water_source_conversion";

    private final Map<String, Object> values = new HashMap<>(Map.of(field_40884, true));

    @SuppressWarnings("unchecked")
    public <T> T method_76185(String rule) {
        return (T) values.get(rule);
    }

}
