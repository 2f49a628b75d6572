/*
 * Registers the Tinker key binding through Fabric during static initialization; calling the empty
 * register method loads the class and so triggers the registration.
 */
package dev.rbn.dismember.client.index;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class AllKeybinds {

    /**
     * The translation key and category id match the key.dismember.tinker and
     * key.category.dismember.keys entries added in AllLang.
     */
    public static class_304 TINKER = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.dismember.tinker",
            class_3675.class_307.field_1668,
            87,
            new class_304.class_11900(
                    class_2960.method_60655("dismember", "keys")
            )
    ));

    public static void register(){}
}
