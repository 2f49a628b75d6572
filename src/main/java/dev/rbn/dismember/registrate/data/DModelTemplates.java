/*
 * Holds shared model templates built on FusionModelTemplate; CONNECTED_CUBE has parent
 * block/cube_all and required slot field_23010, and ModelProvider uses it for connected blocks.
 */
package dev.rbn.dismember.registrate.data;

import dev.rbn.dismember.registrate.data.model.FusionModelTemplate;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_4945;

public class DModelTemplates {

    public static final FusionModelTemplate CONNECTED_CUBE = createFusion("cube_all", class_4945.field_23010);


    /**
     * Parent path is "block/" plus modelName, with no variant suffix.
     */
    private static FusionModelTemplate createFusion(String modelName, class_4945... requiredSlots) {
        return new FusionModelTemplate(Optional.of(class_2960.method_60656("block/" + modelName)),
                Optional.empty(), requiredSlots);
    }
}
