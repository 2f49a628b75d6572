// Stand-in for Minecraft's BlockModelDefinitionCreator (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

/** A block's blockstate definition: the block it is for, and (get) its JSON as written to blockstates/<name>.json. */
public interface class_4917 extends Supplier<JsonElement> {
    class_2248 method_25743();
}
