// Stand-in for Minecraft's BlockState (host program, not rebuilt): a block with property values; asks its block.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public static final Codec<class_2680> field_24734 = RecordCodecBuilder.create(i -> i.group(
            class_7923.field_41175.method_39673().fieldOf("Name").forGetter(class_2680::method_26204),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("Properties", Map.of()).forGetter(class_2680::propertyNames)
    ).apply(i, class_2680::fromNames));

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries, class_2689<class_2248, class_2680> manager) {
        super(block, entries, manager);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, String> propertyNames() {
        Map<String, String> names = new LinkedHashMap<>();
        for (Map.Entry<class_2769<?>, Comparable<?>> e : entries.entrySet())
            names.put(e.getKey().name, ((class_2769) e.getKey()).valueName(e.getValue()));
        return names;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 fromNames(class_2248 block, Map<String, String> names) {
        class_2680 state = block.method_9564();
        for (class_2769<?> property : block.method_9595().method_11659()) {
            String name = names.get(property.name);
            Comparable value = name == null ? null : property.parse(name).orElse(null);
            if (value != null) state = state.method_11657((class_2769) property, value);
        }
        return state;
    }

    public class_2248 method_26204() {
        return owner;
    }

    public boolean method_27852(class_2248 block) {
        return owner == block;
    }

    public boolean method_40143(class_6885<class_2248> blocks) {
        for (class_6880<class_2248> entry : blocks)
            if (entry.comp_349() == owner) return true;
        return false;
    }

    public boolean method_26215() {
        // Only this one block counts as air here, while in Minecraft cave air and void air count
        // as air too.
        return owner == class_2246.field_10124;
    }

    public boolean method_31709() {
        return owner instanceof class_2343;
    }

    public class_3610 method_26227() {
        return owner.method_9545(this);
    }

    public class_2498 method_26231() {
        return owner.settings.sounds;
    }

    public boolean method_51366() {
        return !method_26215() && !(owner instanceof class_2404);
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return method_51366() && owner.settings.opaque;
    }

    public boolean method_26166(class_1750 context) {
        // Only air and fluid blocks count as replaceable here, while Minecraft asks the block, so
        // plants, snow layers and other replaceable blocks also pass.
        return method_26215() || owner instanceof class_2404;
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return owner.method_9558(this, world, pos);
    }

    public class_2680 method_26186(class_2470 rotation) {
        return owner.method_9598(this, rotation);
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return owner.method_9530(this, world, pos, class_3726.method_16194());
    }

    public List<class_1799> method_26189(class_8567.class_8568 builder) {
        return owner.method_9560(this, builder);
    }
}
