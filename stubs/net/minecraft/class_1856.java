// Stand-in for Minecraft's Ingredient (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.List;

/** The items a recipe slot accepts; saved as one item id or a list of ids. */
public final class class_1856 {
    public static final Codec<class_1856> field_46095 = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(class_1856 input, DynamicOps<T> ops, T prefix) {
            List<class_6880<class_1792>> items = input.items();
            return items.size() == 1 ? class_1792.field_54952.encodeStart(ops, items.getFirst()) : class_1792.field_54952.listOf().encodeStart(ops, items);
        }

        @Override
        public <T> DataResult<Pair<class_1856, T>> decode(DynamicOps<T> ops, T input) {
            // This stub decodes only a single item id or a list of ids. A "#" item tag, which
            // Minecraft's Ingredient codec accepts, fails to parse here.
            DataResult<List<class_6880<class_1792>>> items = ops.getList(input).isSuccess()
                    ? class_1792.field_54952.listOf().parse(ops, input)
                    : class_1792.field_54952.parse(ops, input).map(List::of);
            return items.map(list -> Pair.of(of(list), input));
        }
    };
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437(
            (buf, ingredient) -> class_1792.field_55708.method_56433(class_9135.method_56363()).encode(buf, ingredient.items()),
            buf -> of(class_1792.field_55708.method_56433(class_9135.method_56363()).decode(buf)));

    public final class_6885<class_1792> field_9019;

    private class_1856(class_6885<class_1792> entries) {
        this.field_9019 = entries;
    }

    @SuppressWarnings("unchecked")
    private static class_1856 of(List<class_6880<class_1792>> items) {
        return new class_1856(class_6885.method_40246(items.toArray(new class_6880[0])));
    }

    public static class_1856 method_8101(class_1935 item) {
        return method_8091(item);
    }

    public static class_1856 method_8091(class_1935... items) {
        List<class_6880<class_1792>> entries = new ArrayList<>();
        for (class_1935 item : items) entries.add(item.method_8389().method_40131());
        return of(entries);
    }

    List<class_6880<class_1792>> items() {
        List<class_6880<class_1792>> items = new ArrayList<>();
        field_9019.forEach(items::add);
        return items;
    }

    public boolean method_8093(class_1799 stack) {
        for (class_6880<class_1792> entry : field_9019)
            if (stack.method_31574(entry.comp_349())) return true;
        return false;
    }

    @Override
    public String toString() {
        return "Ingredient" + items();
    }
}
