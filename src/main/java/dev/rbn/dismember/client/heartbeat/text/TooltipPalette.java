package dev.rbn.dismember.client.heartbeat.text;

import net.minecraft.class_1792;

/**
 * The palettes of one item's tooltip: the "hold shift" header (dim until shown), the summary, and
 * the condition and behaviour lines.
 */
public record TooltipPalette(Palette header, Palette headerShowing, Palette body, Palette condition, Palette behaviour) {

    /**
     * Header and condition share one palette; header-showing, body and behaviour share the other.
     */
    public static final TooltipPalette DEFAULT = new TooltipPalette(
            Palette.colored(Colors.RED, Colors.DARK_GRAY),
            Palette.colored(Colors.WHITE, Colors.RED),
            Palette.colored(Colors.WHITE, Colors.RED),
            Palette.colored(Colors.RED, Colors.DARK_GRAY),
            Palette.colored(Colors.WHITE, Colors.RED)
    );

    /**
     * Every item shares the default palette.
     */
    public static TooltipPalette getPalette(class_1792 item) {
        return DEFAULT;
    }

    /**
     * While showing, the header takes the brighter palette.
     */
    public Palette getHeaderPalette(boolean showing) {
        return showing ? headerShowing : header;
    }
}
