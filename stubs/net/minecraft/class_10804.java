// Stand-in for Minecraft's ModelVariantOperator (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.function.UnaryOperator;

public interface class_10804 extends UnaryOperator<class_813> {}
