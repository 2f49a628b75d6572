/*
 * Declares the PlayerType enum with the constants NONE, CLIENT, REMOTE and SERVER, alongside a
 * package-private static collideEntities hook.
 */
package dev.rbn.dismember.content.mechanism;

import dev.rbn.dismember.content.mechanism.base.AbstractMechanismEntity;

public class MechanismCollider {
    public enum PlayerType {
        NONE,
        CLIENT,
        REMOTE,
        SERVER
    }

    static void collideEntities(AbstractMechanismEntity mechanismEntity) {
    }
}
