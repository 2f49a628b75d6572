// Stand-in for Minecraft's EntityModelLayer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
}
