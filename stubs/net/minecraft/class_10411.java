// Stand-in for Minecraft's ModelSupplier (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

/** Gives a model's JSON. */
public interface class_10411 extends Supplier<JsonElement> {}
