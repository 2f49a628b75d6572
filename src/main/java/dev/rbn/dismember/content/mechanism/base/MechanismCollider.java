/*
 * Pushes nearby entities out of a mechanism's blocks by clipping their movement vectors.
 * collideEntities builds the mechanism's Collider, gathers entities in the area its boxes cover,
 * and resolve writes each entity's clipped vector back through method_18799. Clipping walks the
 * boxes in order, each box seeing the vector left by the previous one.
 */
package dev.rbn.dismember.content.mechanism.base;

import dev.rbn.dismember.foundation.collision.Collider;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class MechanismCollider {
    public static void collideEntities(AbstractMechanismEntity mechEntity) {
        Mechanism mechanism = mechEntity.getMechanism();
        if (mechanism == null) return;

        class_1937 level = mechEntity.method_73183();
        Collider collider = mechanism.toCollider();
        // Searches around the block boxes too, which reach past the entity's own box.
        class_238 area = mechEntity.method_5829();
        for (class_238 box : collider.getBoxes()) area = area.method_991(box);
        // The union is grown by 1 on each side, the mechanism entity itself is left out, and
        // entities with field_5960 set are skipped.
        List<class_1297> entities = level.method_8333(
                mechEntity,
                area.method_1014(1),
                e -> !e.field_5960
        );

        for (class_1297 entity : entities) {
            resolve(entity, collider);
        }
    }

    private static void resolve(class_1297 entity, Collider collider) {
        class_243 movement = entity.method_18798();
        class_238 box = entity.method_5829();

        class_243 result = clipMovement(box, movement, collider);

        // Only the velocity is clipped; the entity moves by it on its own.
        entity.method_18799(result);

        // Mark as grounded if moving down was blocked
        if (movement.field_1351 < 0 && result.field_1351 == 0) {
            entity.method_24830(true);
        }
    }

    private static class_243 clipMovement(class_238 box, class_243 movement, Collider collider) {
        class_243 remaining = movement;

        for (class_238 c : collider.getBoxes()) {
            remaining = clipAABB(box, remaining, c);
        }

        return remaining;
    }

    private static class_243 clipAABB(class_238 entityBox, class_243 movement, class_238 block) {
        double dx = movement.field_1352;
        double dy = movement.field_1351;
        double dz = movement.field_1350;

        class_238 expanded = entityBox.method_1012(dx, dy, dz);
        if (expanded.method_994(block)) {
            // Each axis is tested alone from the unmoved box, and only the axes that hit are
            // zeroed. Example: a box resting on top of a block and moving (0.2, -0.5, 0) hits only
            // along y, so it becomes (0.2, 0, 0). If only the combined diagonal move hits, no axis
            // is zeroed.
            if (dx != 0 && entityBox.method_1012(dx, 0, 0).method_994(block)) dx = 0;
            if (dy != 0 && entityBox.method_1012(0, dy, 0).method_994(block)) dy = 0;
            if (dz != 0 && entityBox.method_1012(0, 0, dz).method_994(block)) dz = 0;
        }

        return new class_243(dx, dy, dz);
    }

}
