/*
 * Holds the per-item rendering choice set by ItemBuilder.handheld().
 */
package dev.rbn.dismember.registrate.parts.item;

public record ItemRenderSettings(boolean handheld) {

}
