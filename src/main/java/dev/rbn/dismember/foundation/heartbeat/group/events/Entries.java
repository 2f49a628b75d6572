/*
 * Collects class_1799 entries in insertion order for listeners to edit. items() returns the live
 * list rather than a copy, so the caller sees every add and remove.
 */
package dev.rbn.dismember.foundation.heartbeat.group.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class Entries {

    private final List<class_1799> items;

    public Entries() {
        this.items = new ArrayList<>();
    }

    public void add(class_1935 item) {
        // Goes through method_8389 and then method_7854, so a newly built class_1799 is stored
        // rather than the passed object.
        items.add(item.method_8389().method_7854());
    }

    public void add(class_1799 item) {
        items.add(item);
    }

    public void remove(class_1935 item) {
        // drops every stack of the given item
        items.removeIf(stack -> item != null && stack.method_7909() == item.method_8389());
    }

    public List<class_1799> items() {
        return items;
    }

}
