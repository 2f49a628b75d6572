/*
 * A contract for tooltip entries that write themselves into a TooltipBuilder at a given index.
 */
package dev.rbn.dismember.client.heartbeat.text.tooltip;

public interface TooltipKey {
    void generate(TooltipBuilder builder, int index);
}
