// Stand-in for Minecraft's RecipeExporter (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Where datagen recipe builders hand each recipe (with its unlocking advancement); the data provider writes them. */
public interface class_8790 {
    void method_53819(class_5321<class_1860<?>> key, class_1860<?> recipe, class_8779 advancement);

    AdvancementBuilder method_53818();

    /** Stand-in for Advancement.Builder (class_161.class_162): named criteria, built into an advancement entry. */
    class AdvancementBuilder {
        public final Map<String, class_2066.class_2068> criteria = new LinkedHashMap<>();

        public AdvancementBuilder method_705(String name, class_2066.class_2068 criterion) {
            // A repeated name replaces the earlier criterion in this stub, while Minecraft rejects
            // duplicates.
            criteria.put(name, criterion);
            return this;
        }

        public class_8779 method_695(class_2960 id) {
            return new class_8779(id, new LinkedHashMap<>(criteria));
        }
    }
}
