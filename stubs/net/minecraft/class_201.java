// Stand-in for Minecraft's SurvivesExplosionLootCondition (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonObject;

/** Loot condition: the drop survives the explosion that broke the block. */
public final class class_201 {
    private class_201() {
    }

    public static class_201 method_871() {
        return new class_201();
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
