// Stand-in for Fabric API's HudElementRegistryImpl (host library, not rebuilt): keeps HUD elements in drawing order.
package net.fabricmc.fabric.impl.client.rendering.hud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_2960;

public final class HudElementRegistryImpl {
    // First entry is drawn first (under the others), last entry on top.
    public static final List<Entry> ELEMENTS = new ArrayList<>();

    private HudElementRegistryImpl() {}

    public static void addFirst(class_2960 id, HudElement element) {
        ELEMENTS.add(0, new Entry(id, element));
    }

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.add(new Entry(id, element));
    }

    public record Entry(class_2960 id, HudElement element) {}
}
