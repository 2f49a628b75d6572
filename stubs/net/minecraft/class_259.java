// Stand-in for Minecraft's VoxelShapes (host program, not rebuilt): builds and combines box-list shapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class class_259 {
    public static class_265 method_1077() {
        return method_1081(0, 0, 0, 1, 1, 1);
    }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    public static class_265 method_1084(class_265 first, class_265 second) {
        // Boxes are only appended here, so overlapping parts stay as separate, repeated boxes,
        // while Minecraft merges a union into one combined shape.
        List<class_238> boxes = new ArrayList<>(first.boxes);
        boxes.addAll(second.boxes);
        return new class_265(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 shape = first;
        for (class_265 other : others) shape = method_1084(shape, other);
        return shape;
    }

    /** Splits space at every box edge of both shapes and keeps each cell the function accepts. */
    public static class_265 method_1072(class_265 first, class_265 second, class_247 function) {
        // A function that accepts (false, false) is not rejected here; Minecraft throws
        // IllegalArgumentException for it and also simplifies the resulting shape, which this grid
        // of cells is not.
        TreeSet<Double> xs = new TreeSet<>(), ys = new TreeSet<>(), zs = new TreeSet<>();
        for (class_265 shape : List.of(first, second))
            for (class_238 b : shape.boxes) {
                xs.add(b.field_1323); xs.add(b.field_1320);
                ys.add(b.field_1322); ys.add(b.field_1325);
                zs.add(b.field_1321); zs.add(b.field_1324);
            }
        List<Double> x = List.copyOf(xs), y = List.copyOf(ys), z = List.copyOf(zs);
        List<class_238> cells = new ArrayList<>();
        for (int i = 0; i + 1 < x.size(); i++)
            for (int j = 0; j + 1 < y.size(); j++)
                for (int k = 0; k + 1 < z.size(); k++) {
                    class_243 mid = new class_243((x.get(i) + x.get(i + 1)) / 2, (y.get(j) + y.get(j + 1)) / 2, (z.get(k) + z.get(k + 1)) / 2);
                    if (function.apply(contains(first, mid), contains(second, mid)))
                        cells.add(new class_238(x.get(i), y.get(j), z.get(k), x.get(i + 1), y.get(j + 1), z.get(k + 1)));
                }
        return new class_265(cells);
    }

    /** The given shape faces north; each horizontal direction gets it turned about the block's vertical axis. */
    public static Map<class_2350, class_265> method_66501(class_265 north) {
        Map<class_2350, class_265> shapes = new EnumMap<>(class_2350.class);
        class_265 shape = north;
        for (class_2350 direction : List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039)) {
            shapes.put(direction, shape);
            List<class_238> turned = new ArrayList<>();
            for (class_238 b : shape.boxes) turned.add(new class_238(1 - b.field_1321, b.field_1322, b.field_1323, 1 - b.field_1324, b.field_1325, b.field_1320));
            shape = new class_265(turned);
        }
        return shapes;
    }

    private static boolean contains(class_265 shape, class_243 point) {
        for (class_238 b : shape.boxes) if (b.method_1006(point)) return true;
        return false;
    }

    public interface class_260 {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
