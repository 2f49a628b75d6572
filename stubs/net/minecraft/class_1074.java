// Stand-in for Minecraft's I18n (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1074 {
    /** The loaded language: translation key to text; a run fills it from the lang files. */
    public static final Map<String, String> translations = new HashMap<>();

    public static boolean method_4663(String key) {
        return translations.containsKey(key);
    }

    public static String method_4662(String key, Object... args) {
        String text = translations.getOrDefault(key, key);
        // A bad format throws here. Minecraft's I18n returns "Format error: " and the text
        // instead.
        return args.length == 0 ? text : String.format(text, args);
    }
}
