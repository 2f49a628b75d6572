// Stand-in for Minecraft's LootConditionConsumingBuilder (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A loot builder that takes conditions (here the one the mod uses: survives explosion). */
public interface class_192<T extends class_192<T>> {
    T method_840(class_201 condition);
}
