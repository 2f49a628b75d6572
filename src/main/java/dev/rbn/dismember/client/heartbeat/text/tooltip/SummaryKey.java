/*
 * A tooltip key that, when generated, adds its summary string as the builder's translation for the
 * description id named "summary".
 */
package dev.rbn.dismember.client.heartbeat.text.tooltip;

public record SummaryKey(String summary) implements TooltipKey {
    @Override
    public void generate(TooltipBuilder builder, int index) {
        builder.internal_addTranslation(
                builder.internal_getDescriptionIdWithName("summary"), this.summary
        );
    }
}
