// Stand-in for Minecraft's WeightedVariant (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.List;
import java.util.function.UnaryOperator;

public record class_807(List<class_813> variants) {
    // Minecraft's operator type is ModelVariantOperator (class_10804), a UnaryOperator of ModelVariant.
    public class_807 method_67929(UnaryOperator<class_813> operator) {
        return new class_807(variants.stream().map(operator).toList());
    }
}
