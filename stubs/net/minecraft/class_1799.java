// Stand-in for Minecraft's ItemStack (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

/** Item, count, and the component changes made on top of the item's default components. */
public final class class_1799 implements class_9473 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0, new LinkedHashMap<>());

    /**
     * Unlike Minecraft's codec, the count is not limited to 1–99 and nothing rejects air or empty
     * stacks.
     */
    static final MapCodec<class_1799> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_1792.field_54952.fieldOf("id").forGetter(class_1799::method_41409),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947),
            class_9326.field_49589.optionalFieldOf("components", class_9326.field_49588).forGetter(class_1799::method_57380)
    ).apply(i, class_1799::new));
    public static final Codec<class_1799> field_24671 = MAP_CODEC.codec();

    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.method_56437(
            (buf, stack) -> {
                class_9135.field_48550.encode(buf, stack.method_7947());
                if (!stack.method_7960()) {
                    class_1792.field_55708.encode(buf, stack.method_41409());
                    class_9326.field_49590.encode(buf, stack.method_57380());
                }
            },
            buf -> {
                int count = class_9135.field_48550.decode(buf);
                if (count <= 0) return field_8037;
                class_6880<class_1792> item = class_1792.field_55708.decode(buf);
                return new class_1799(item, count, class_9326.field_49590.decode(buf));
            });
    /**
     * Shares the optional codec, so empty stacks pass through; Minecraft's non-optional stack
     * codec rejects them.
     */
    public static final class_9139<class_9129, class_1799> field_48349 = field_49268;

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Optional<?>> changes;

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Optional<?>> changes) {
        this.item = item;
        this.count = count;
        this.changes = changes;
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item == null ? null : item.method_8389(), count, new LinkedHashMap<>());
    }

    public class_1799(class_6880<class_1792> item, int count, class_9326 changes) {
        this(item.comp_349(), count, new LinkedHashMap<>(changes.changes));
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public class_6880<class_1792> method_41409() {
        return method_7909().method_40131();
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public int method_7914() {
        return method_7960() ? 64 : item.settings.maxCount;
    }

    public int method_7936() {
        return method_7960() ? 0 : item.settings.maxDamage;
    }

    /**
     * Always zero in this stub, unlike Minecraft, which reads the damage component; the stack
     * therefore never counts as damaged and its bar stays hidden.
     */
    public int method_7919() {
        return 0;
    }

    public boolean method_7986() {
        return method_7936() > 0 && method_7919() > 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(changes));
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (!method_7984(a, b)) return false;
        return a.method_7960() && b.method_7960() || a.changes.equals(b.changes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T method_58694(class_9331<? extends T> type) {
        Optional<?> changed = changes.get(type);
        if (changed != null) return (T) changed.orElse(null);
        return method_7960() ? null : (T) item.settings.components.get(type);
    }

    @Override
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return method_58694(type) != null;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        T previous = method_58694(type);
        if (Objects.equals(value, method_7960() ? null : item.settings.components.get(type))) changes.remove(type);
        else changes.put(type, Optional.ofNullable(value));
        return previous;
    }

    public class_9326 method_57380() {
        return new class_9326(changes);
    }

    public void method_57366(class_9326 changes) {
        this.changes.putAll(changes.changes);
    }

    public class_2561 method_65130() {
        return method_58694(class_9334.field_49631);
    }

    public class_2561 method_63693() {
        return class_2561.method_43471(method_7909().method_7876());
    }

    /** The item's tags, as its registry entry holds them. */
    public Stream<class_6862<class_1792>> method_40133() {
        return method_41409() instanceof class_6880.class_6883<class_1792> entry ? entry.tags.stream() : Stream.empty();
    }

    public void method_67194(class_1792.class_9635 context, class_10712 displayComponent, class_1657 player, class_1836 type, Consumer<class_2561> textConsumer) {
        method_7909().method_67187(this, context, displayComponent, textConsumer, type);
    }

    /** Host driver: the tooltip lines (name, the item's own lines, then Fabric's tooltip callbacks). */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        // Minecraft also colours the name by rarity and adds component lines such as enchantments
        // and attributes, and in advanced mode the id and durability; this stub adds only these
        // lines.
        List<class_2561> lines = new ArrayList<>();
        class_2561 custom = method_65130();
        lines.add(custom != null ? custom : method_63693());
        method_67194(context, new class_10712(), player, type, lines::add);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
