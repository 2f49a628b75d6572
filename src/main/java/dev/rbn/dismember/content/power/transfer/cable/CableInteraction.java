/*
 * Client-side flow for linking two link blocks with a cable. The first use on a link stores its
 * position in the static `first`. The second use validates the pair with canConnect, sends a
 * payload with both positions when the check passes, and clears `first` either way. While a link
 * is pending, each tick draws a particle line from `first` toward the crosshair, coloured by the
 * validation result. It also cancels the pending link once the held item is no longer a CableItem.
 */
package dev.rbn.dismember.content.power.transfer.cable;

import dev.rbn.dismember.content.power.transfer.link.BloodshotLinkBlockEntity;
import dev.rbn.dismember.content.networking.c2s.CableInteractionC2SPayload;
import dev.rbn.dismember.index.DismemberColors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public class CableInteraction {
    /**
     * Position of the first chosen link, or null when no link is pending. It is static, so one
     * client has at most one pending link.
     */
    @Nullable
    private static class_2338 first;

    public static void tick(class_310 minecraft) {
        if (minecraft.field_1687 == null) return;
        if (minecraft.field_1724 == null) return;
        // When the current hit is not a class_3965, neither the particles nor the held-item
        // cancellation run this tick.
        if (!(minecraft.field_1765 instanceof class_3965 result)) return;

        drawParticles(minecraft.field_1687, minecraft.field_1724, result);
        if (isInteracting() && !(minecraft.field_1724.method_6047().method_7909() instanceof CableItem)) {
            setFirst(null);
            minecraft.field_1724.method_7353(class_2561.method_43471("interaction.cancelled").method_54663(DismemberColors.INCORRECT), true);
        }
    }

    public static boolean isInteracting() {
        return first != null;
    }

    @Nullable
    public static class_2338 getFirst() {
        return first;
    }

    public static void setFirst(@Nullable class_2338 pos) {
        first = pos;
    }

    /**
     * A failed second use still clears `first`, so the player has to start over from the first
     * link.
     */
    public static void interactWithLink(class_2338 pos, class_638 level) {
        if (!isInteracting()) {
            setFirst(pos);

            return;
        }

        FailureReason reason = canConnect(pos, level);
        if (reason == FailureReason.NONE) {
            ClientPlayNetworking.send(new CableInteractionC2SPayload(getFirst(), pos));
        }

        setFirst(null);
    }

    /**
     * Rules are checked in order and the first failure wins, so picking the same link reports
     * ITSELF before any distance is measured.
     */
    public static FailureReason canConnect(class_2338 pos, class_638 level) {
        if (getFirst() == null) return FailureReason.NONE;
        if (pos.equals(getFirst())) return FailureReason.ITSELF;

        // Distance is measured between block centres: two links 10 blocks apart on one axis give
        // exactly 10 and pass, while 11 fails.
        double distance = pos.method_46558().method_1022(getFirst().method_46558());
        if (distance > 10D) return FailureReason.TOO_FAR;

        if (!(level.method_8321(pos) instanceof BloodshotLinkBlockEntity link)) return FailureReason.NOT_A_LINK;
        if (!(level.method_8321(getFirst()) instanceof BloodshotLinkBlockEntity link2)) return FailureReason.NOT_A_LINK;
        // Only the first link's own connection set is checked for an existing cable.
        if (link2.isConnectedTo(pos)) return FailureReason.ALREADY_CONNECTED;

        return FailureReason.NONE;
    }

    public static void drawParticles(class_638 level, class_746 player, class_3965 hit) {
        if (!isInteracting()) return;
        if (getFirst() == null) return;

        // The line ends at the hit block's centre when its state is not method_26215, and
        // otherwise at the exact hit location.
        boolean hsaBlock = !level.method_8320(hit.method_17777()).method_26215();
        class_243 start = getFirst().method_46558();
        class_243 end = hsaBlock && class_310.method_1551().field_1765 != null ? hit.method_17777().method_46558() : class_310.method_1551().field_1765.method_17784();

        class_243 diff = end.method_1020(start);
        double distance = diff.method_1033();
        // Colour and action-bar text come from validating the targeted block, so they update every
        // tick as the crosshair moves.
        FailureReason reason = canConnect(hit.method_17777(), level);
        class_243 direction = diff.method_1029();

        double spacing = 0.5; // distance between particles
        // Steps is distance divided by 0.5, truncated: a distance of 3.2 gives 6 steps, and the
        // loop from 0 to 6 places 7 particles, the last 3.0 from the start.
        int steps = (int) (distance / spacing);

        for (int i = 0; i <= steps; i++) {
            class_243 pos = start.method_1019(direction.method_1021(i * spacing));

            level.method_8406(
                    new class_2390(reason.getParticleColor(), 1f),
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    0, 0, 0
            );
        }

        player.method_7353(class_2561.method_43471(reason.getTranslation()).method_54663(reason.getParticleColor()), true);
    }

    /**
     * Each constant pairs a colour with a translation suffix; getTranslation adds the prefix, so
     * TOO_FAR gives "failure.reason.far".
     */
    public enum FailureReason {
        NONE(DismemberColors.CORRECT, "confirm"),
        TOO_FAR(DismemberColors.INCORRECT, "far"),
        NOT_A_LINK(DismemberColors.INCORRECT, "incorrect"),
        ITSELF(DismemberColors.INCORRECT, "itself"),
        ALREADY_CONNECTED(DismemberColors.INCORRECT, "already_connected");

        private final int particleColor;
        private final String translation;

        FailureReason(int particleColor, String translation) {
            this.particleColor = particleColor;
            this.translation = translation;
        }

        public int getParticleColor() {
            return particleColor;
        }

        public String getTranslation() {
            return "failure.reason." + translation;
        }
    }
}
