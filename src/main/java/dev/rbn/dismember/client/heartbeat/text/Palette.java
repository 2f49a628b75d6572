/*
 * Holds one style operator for highlighted text and one for normal text, and picks between them
 * per call. The static factories build both operators from class_2583 styles, class_124 values or
 * packed int colors by capturing their arguments in lambdas.
 */
package dev.rbn.dismember.client.heartbeat.text;

import java.util.function.UnaryOperator;

import net.minecraft.class_124;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

import org.jspecify.annotations.NonNull;

public record Palette(
        @NonNull UnaryOperator<@NonNull class_5250> highlightStyle,
        @NonNull UnaryOperator<@NonNull class_5250> normalStyle
) {
    /**
     * The default pair uses class_124.field_1080 for highlighted text and class_124.field_1063 for
     * normal text.
     */
    public static final Palette DEFAULT = styled(class_124.field_1080, class_124.field_1063);

    public static Palette styled(@NonNull class_2583 highlightStyle, @NonNull class_2583 normalStyle) {
        return new Palette(
                c -> c.method_27696(highlightStyle),
                c -> c.method_27696(normalStyle)
        );
    }

    public static Palette styled(@NonNull class_124 highlightStyle, @NonNull class_124 normalStyle) {
        return new Palette(
                c -> c.method_27692(highlightStyle),
                c -> c.method_27692(normalStyle)
        );
    }

    /**
     * Converts both Color values with rgb() and passes them to the int overload.
     */
    public static Palette colored(@NonNull Color highlightColor, @NonNull Color normalColor) {
        return colored(highlightColor.rgb(), normalColor.rgb());
    }

    public static Palette colored(int highlightColor, int normalColor) {
        return new Palette(
                c -> c.method_54663(highlightColor),
                c -> c.method_54663(normalColor)
        );
    }

    /**
     * true selects highlightStyle and false selects normalStyle.
     */
    public @NonNull UnaryOperator<@NonNull class_5250> getStyle(boolean highlighted) {
        return highlighted ? highlightStyle() : normalStyle();
    }

    /**
     * Returns whatever the selected operator returns for the component.
     */
    public @NonNull class_5250 style(
            @NonNull class_5250 component,
            boolean highlighted
    ) {
        return getStyle(highlighted).apply(component);
    }
}
