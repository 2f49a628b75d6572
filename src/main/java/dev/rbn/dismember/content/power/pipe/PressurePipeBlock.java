/*
 * A PipeBlock with the same connections, shapes and block entity that reports isEncasable as
 * false.
 */
package dev.rbn.dismember.content.power.pipe;

import net.minecraft.class_4970;

public class PressurePipeBlock extends PipeBlock {
    public PressurePipeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public boolean isEncasable() {
        return false;
    }
}
