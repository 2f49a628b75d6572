// Stand-in for Fabric API's KeyBindingHelper (host library, not rebuilt): keeps the mod's key bindings and tells the key each is bound to.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    // Keys are never rebound here, so the bound key is the binding's default key.
    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.method_1429();
    }
}
