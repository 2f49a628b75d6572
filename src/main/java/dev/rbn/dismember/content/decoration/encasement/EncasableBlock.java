/*
 * Lets a block supply its Encasement rules and say whether encasing is allowed, which is true
 * unless overridden.
 */
package dev.rbn.dismember.content.decoration.encasement;

public interface EncasableBlock {
    Encasement getEncasement();
    default boolean isEncasable() {
        return true;
    }
}
