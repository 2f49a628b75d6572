package dev.rbn.dismember.client.heartbeat.text;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_5250;

import org.jspecify.annotations.Nullable;

/**
 * A tooltip line built from a translation. Words between underscores, as in "_Blood_", take the
 * palette's highlight style and the rest its normal style; underscores are not shown.
 */
@Environment(EnvType.CLIENT)
public class Text {
    private final @Nullable String key;
    private Palette palette = Palette.DEFAULT;
    /**
     * Width in pixels a line may take before it breaks at a space; 0 never breaks.
     */
    private int maxWidth = 0;
    /**
     * Counted in space characters, not pixels, and included in the width a line is measured with.
     */
    private int indent = 0;

    private Text(@Nullable String key) {
        this.key = key;
    }

    public static Text trans(String key) {
        return new Text(key);
    }

    /**
     * A blank line.
     */
    public static Text empty() {
        return new Text(null);
    }

    public Text palette(Palette palette) {
        this.palette = palette;
        return this;
    }

    public Text wrap(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * Leading spaces on every line, wrapped ones included.
     */
    public Text indent(int spaces) {
        this.indent = spaces;
        return this;
    }

    /**
     * Adds one or more lines. A null key adds a single blank line and reads no font.
     */
    public void forTooltip(List<class_2561> tooltip) {
        if (key == null) {
            tooltip.add(class_2561.method_43473());
            return;
        }

        class_327 font = class_310.method_1551().field_1772;
        String pad = " ".repeat(indent);
        class_5250 line = class_2561.method_43470(pad);
        // Unstyled copy of the current line, used only to measure width, since the styled line is
        // never measured.
        String plain = pad;
        // Carried across words and wrapped lines, so the style set by an underscore holds until
        // the next one.
        boolean highlighted = false;

        for (String word : class_1074.method_4662(key).split(" ")) {
            String shown = word.replace("_", "");
            // A line holding only its indent counts as empty. A word wider than maxWidth on its
            // own therefore stays on one line and overflows.
            boolean lineEmpty = plain.length() == pad.length();
            // A word that would overflow starts a new line, unless it is the first on its line.
            if (maxWidth > 0 && !lineEmpty && font.method_1727(plain + " " + shown) > maxWidth) {
                tooltip.add(line);
                line = class_2561.method_43470(pad);
                plain = pad;
                lineEmpty = true;
            }
            if (!lineEmpty) {
                // The joining space takes the style in force, so a highlight spanning words is not
                // broken by unstyled gaps.
                line.method_10852(palette.style(class_2561.method_43470(" "), highlighted));
                plain += " ";
            }

            // Each underscore switches the style, so a highlight may span several words.
            StringBuilder run = new StringBuilder();
            for (char c : word.toCharArray()) {
                if (c != '_') {
                    run.append(c);
                    continue;
                }
                // Flushes the run in the old style before switching. Two underscores in a row add
                // nothing.
                if (!run.isEmpty()) line.method_10852(palette.style(class_2561.method_43470(run.toString()), highlighted));
                run.setLength(0);
                highlighted = !highlighted;
            }
            if (!run.isEmpty()) line.method_10852(palette.style(class_2561.method_43470(run.toString()), highlighted));
            // The measured copy leaves out underscores, as they are never drawn.
            plain += shown;
        }

        tooltip.add(line);
    }
}
