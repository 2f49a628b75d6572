// Stand-in for Minecraft's AttributeModifierSlot (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

/** A group of equipment slots; iterating it gives its slots. */
public enum class_9274 implements Iterable<class_1304> {
    // The armor group: the worn slots, the body slot among them.
    field_49224(class_1304.field_6174, class_1304.field_48824);

    private final List<class_1304> slots;

    class_9274(class_1304... slots) {
        this.slots = List.of(slots);
    }

    @Override
    public Iterator<class_1304> iterator() {
        return slots.iterator();
    }
}
