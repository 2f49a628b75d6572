package dev.rbn.dismember.client.heartbeat;

import java.util.function.IntPredicate;

import net.minecraft.class_243;
import net.minecraft.class_332;

/**
 * Interface for drawing functions.
 */
public interface Draw {

    enum DrawMode {
        SOLID(count -> true),
        /**
         * Alternates runs of 10 points: 0 to 9 drawn, 10 to 19 skipped, 20 to 29 drawn.
         */
        DASHED(count -> (count / 10) % 2 == 0),
        /**
         * Draws every third point: 0, 3, 6 and so on.
         */
        DOTTED(count -> count % 3 == 0);

        private final IntPredicate plotPoint;

        DrawMode(IntPredicate plotPoint) {
            this.plotPoint = plotPoint;
        }

        public boolean shouldPlotPoint(int count) {
            return plotPoint.test(count);
        }
    }

    /**
     * Draws a line between two points, clamped to the screen bounds.
     *
     * @param ctx      Graphics context.
     * @param a        Start point.
     * @param b        End point.
     * @param color    Color of the line.
     * @param scale    Base scale.
     * @param drawMode Line draw mode.
     */
    static void line(class_332 ctx, Int2 a, Int2 b, int color, int scale, DrawMode drawMode) {
        // This is reference equality, so two separate Int2 with equal coordinates still go on to
        // draw.
        if (a == b)
            return;

        int maxWidth = ctx.method_51421();
        int maxHeight = ctx.method_51443();
        // Both ends are clamped before the length is worked out, so an off-screen segment becomes
        // a shorter one along the edge.
        a = a.clamp(0, maxWidth, 0, maxHeight);
        b = b.clamp(0, maxWidth, 0, maxHeight);

        class_243 a3d = new class_243(a.x(), a.y(), 0);
        class_243 b3d = new class_243(b.x(), b.y(), 0);

        class_243 dir = b3d.method_1020(a3d);
        double length = dir.method_1033();
        dir = dir.method_1029();

        // One step per unit of length, so a line of length 25.3 plots 26 points, from 0 to 25.
        for (double i = 0; i < length; i++) {
            if (drawMode.shouldPlotPoint((int) i)) {
                Int2 point = Int2.of(a3d.method_1019(dir.method_1021(i)));
                // The square spans from point minus (scale - 1) to point plus scale; scale 1 fills
                // one 1x1 pixel and scale 2 fills 3x3.
                ctx.method_25294(
                        point.x() - (scale - 1),
                        point.y() - (scale - 1),
                        point.x() + scale,
                        point.y() + scale,
                        color);
            }
        }
    }
}
