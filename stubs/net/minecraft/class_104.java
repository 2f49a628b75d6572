// Stand-in for Minecraft's ExplosionDecayLootFunction (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonObject;

/** Loot function: items may be destroyed by the explosion that broke the block. */
public final class class_104 {
    private class_104() {
    }

    public static class_104 method_478() {
        return new class_104();
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:explosion_decay");
        return json;
    }
}
