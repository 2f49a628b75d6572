package dev.rbn.dismember.index;

import com.mojang.serialization.Lifecycle;

import dev.rbn.dismember.content.mechanism.base.MechanismType;

import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder;
import net.minecraft.class_2370;
import net.minecraft.class_2378;

public class AllRegistries {
    /**
     * Built with intrusive holders, since each MechanismType creates its own holder when it is
     * constructed. It exists as soon as this class loads, so AllMechanisms can register into it
     * before register() is called.
     */
    public static final class_2378<MechanismType> MECHANISM_TYPE = FabricRegistryBuilder.from(
            new class_2370<>(AllRegistryKeys.MECHANISM_TYPE, Lifecycle.stable(), true)
    ).buildAndRegister();

    /**
     * Empty. Calling it only forces the registry above to initialise.
     */
    public static void register() {

    }
}
