/*
 * Exposes class_5225's width provider through StringSplitterExtension, so other code can cast a
 * splitter to that interface and call dismember$widthProvider.
 */
package dev.rbn.dismember.mixin.client;

import dev.rbn.dismember.client.heartbeat.text.StringSplitterExtension;

import net.minecraft.class_5225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_5225.class)
public class StringSplitterMixin implements StringSplitterExtension {
    @Shadow
    @Final
    class_5225.class_5231 field_24216;

    @Override
    public class_5225.class_5231 dismember$widthProvider() {
        return field_24216;
    }
}
