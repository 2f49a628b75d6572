/*
 * Pairs a class_1761 group with an ordered list of ItemGroupSection entries, which
 * AdvancedItemGroupManager lays out and draws in list order.
 */
package dev.rbn.dismember.foundation.heartbeat.group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1761;

public class AdvancedItemGroup {
    private final class_1761 targetGroup;
    private final List<ItemGroupSection> sections = new ArrayList<>();

    public AdvancedItemGroup(class_1761 targetGroup) {
        this.targetGroup = targetGroup;
    }

    public class_1761 getGroup() {
        return targetGroup;
    }

    /**
     * Appends rather than replaces, so a second call keeps the earlier sections; returns this so
     * calls can be chained.
     */
    public AdvancedItemGroup setSections(ItemGroupSection... sec) {
        sections.addAll(Arrays.asList(sec));
        return this;
    }

    public void addSection(ItemGroupSection section) {
        sections.add(section);
    }

    /**
     * Returns the live list; processItems treats its last element as the end of the layout and
     * adds no blanks after it.
     */
    public List<ItemGroupSection> getSections() {
        return sections;
    }
}
