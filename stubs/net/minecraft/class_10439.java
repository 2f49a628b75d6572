// Stand-in for Minecraft's ItemModel (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

public interface class_10439 {
    /** An item model definition before baking; get gives its JSON, written under "model" in items/<name>.json. */
    interface class_10441 extends Supplier<JsonElement> {}
}
