// Stand-in for Minecraft's LootContextParameters (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_181 {
    public static final Parameter<class_243> field_24424 = new Parameter<>("origin");
    public static final Parameter<class_2680> field_1224 = new Parameter<>("block_state");
    public static final Parameter<class_2586> field_1228 = new Parameter<>("block_entity");
    public static final Parameter<class_1799> field_1229 = new Parameter<>("tool");

    /** Stand-in for ContextParameter (class_169): a typed key of a loot context value. */
    public record Parameter<T>(String name) {
    }
}
