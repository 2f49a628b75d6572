/*
 * Entity that follows a hydraulic piston block. Each tick it reads the piston block entity at its
 * stored origin and moves itself to match the piston's current extension. The origin comes from
 * setOrigin and is written and read with the entity's data, so the link survives a reload. If no
 * hydraulic piston block entity sits at the origin, the tick does nothing and the entity stays
 * where it is.
 */
package dev.rbn.dismember.content.mechanism.piston;

import dev.rbn.dismember.content.mechanism.base.AbstractMechanismEntity;
import dev.rbn.dismember.content.mechanism.base.Mechanism;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonBlock;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonBlockEntity;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;

public class PistonMechanismEntity extends AbstractMechanismEntity {

    /**
     * Starts at the default position constant until setOrigin or saved data supplies the piston's
     * position.
     */
    private class_2338 origin = class_2338.field_10980;
    public PistonMechanismEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    public Mechanism defaultMechanism() {
        return new PistonMechanism();
    }

    public void setOrigin(class_2338 originPos) {
        this.origin = originPos;
    }

    @Override
    public void method_5773() {
        if(method_73183().method_8321(origin) instanceof HydraulicPistonBlockEntity pistonBlockEntity) {
            class_2680 state = method_73183().method_8320(origin);
            class_2350 facing = state.method_11654(HydraulicPistonBlock.FACING);
            var retracting = pistonBlockEntity.retracting();
            // Extension is the percent times the distance, minus one block while retracting. For
            // example, 0.5 of a distance of 4 gives 2, or 1 while retracting.
            var extend = pistonBlockEntity.getExtendPercent(2.0F) * pistonBlockEntity.getExtendDistance() - (retracting?1:0);
            // Points away from the block's facing by taking the opposite direction, then scales it
            // by the extension.
            class_243 offset = class_243.method_24954(facing.method_10153().method_62675())
                    .method_1021(extend);
            // Adds 0.5 on x and z only, so the entity is centred horizontally on the origin block
            // before the offset is applied.
            method_33574(class_243.method_24954(origin).method_1031(0.5, 0, 0.5).method_1019(offset));
        }
    }

    @Override
    protected void writeAdditional(class_11372 view, boolean spawnPacket) {
        super.writeAdditional(view, spawnPacket);
        view.method_71468("origin", class_2338.field_25064, origin);
    }

    @Override
    protected void readAdditional(class_11368 view, boolean spawnData) {
        super.readAdditional(view, spawnData);
        // Keeps the current origin when the saved data has no origin entry.
        origin = view.method_71426("origin", class_2338.field_25064).orElse(origin);
    }
}
