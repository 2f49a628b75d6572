// Stand-in for Minecraft's EquippableComponent (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Which equipment slot an item goes into, and whether using it on an entity equips it. */
public record class_10192(class_1304 slot, boolean equipOnInteract) {
    /**
     * Reads only slot and equip_on_interact. Minecraft's codec also has equip_sound, asset_id,
     * dispensable and other fields.
     */
    static final Codec<class_10192> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.xmap(class_1304::byName, class_1304::getName).fieldOf("slot").forGetter(class_10192::slot),
            Codec.BOOL.optionalFieldOf("equip_on_interact", false).forGetter(class_10192::equipOnInteract)
    ).apply(i, class_10192::new));

    public static class_10217 method_64202(class_1304 slot) {
        return new class_10217(slot);
    }

    public static class class_10217 {
        private final class_1304 slot;
        private boolean equipOnInteract;

        private class_10217(class_1304 slot) {
            this.slot = slot;
        }

        public class_10217 method_66701(boolean equipOnInteract) {
            this.equipOnInteract = equipOnInteract;
            return this;
        }

        public class_10192 method_64203() {
            return new class_10192(slot, equipOnInteract);
        }
    }
}
