/*
 * Stays NORMAL for a block unless BlockBuilder.cutout() selects CUTOUT.
 */
package dev.rbn.dismember.registrate.parts.block;

public enum LayerType {
    NORMAL,
    CUTOUT
}
