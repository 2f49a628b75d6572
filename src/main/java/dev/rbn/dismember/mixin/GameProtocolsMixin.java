/*
 * Extends the protocol built during class_9095 static initialisation. It wraps the config Consumer
 * passed to class_9147.method_56455, so every entry in AllPackets.S2C is registered on that same
 * builder.
 */
package dev.rbn.dismember.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.datafixers.util.Unit;

import dev.rbn.dismember.index.AllPackets;

import java.util.function.Consumer;

import net.minecraft.class_10946;
import net.minecraft.class_2539;
import net.minecraft.class_2602;
import net.minecraft.class_9095;
import net.minecraft.class_9129;
import net.minecraft.class_9147;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_9095.class)
public abstract class GameProtocolsMixin {
    @WrapOperation(method = "<clinit>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9147;method_56455(Lnet/minecraft/class_2539;Ljava/util/function/Consumer;)Lnet/minecraft/class_10946;"))
    private static class_10946<class_2602, class_9129> addS2CPacket(class_2539 id, Consumer<class_9147<class_2602, class_9129, Unit>> config, Operation<class_10946<class_2602, class_9129>> original) {
        // The wrapper runs the original config first, so AllPackets.S2C entries are added after
        // whatever config registers. The id is passed through unchanged, and every matching call
        // in <clinit> is wrapped this way.
        return original.call(id, (Consumer<class_9147<class_2602, class_9129, Unit>>) builder -> {
            config.accept(builder);
            AllPackets.S2C.forEach(builder::method_56454);
        });
    }
}
