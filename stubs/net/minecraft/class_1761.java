// Stand-in for Minecraft's ItemGroup (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/** A creative tab: name, icon, and the stacks it shows (filled by updateEntries). */
public class class_1761 {
    static final List<class_1761> ALL = new ArrayList<>();

    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private Collection<class_1799> field_40859 = new ArrayList<>();
    private Set<class_1799> field_40860 = new LinkedHashSet<>();

    private class_1761(class_2561 displayName, Supplier<class_1799> icon) {
        this.displayName = displayName;
        this.icon = icon;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        // Here the supplier runs on every call; Minecraft calls it once and keeps the stack.
        return icon == null ? class_1799.field_8037 : icon.get();
    }

    public Collection<class_1799> getDisplayStacks() {
        return field_40859;
    }

    /** Vanilla tabs list their entries here; this host's tabs start empty and the mod fills its own. */
    public void method_47306(class_8128 displayContext) {
        field_40859 = new ArrayList<>();
        field_40860 = new LinkedHashSet<>();
    }

    /** What updateEntries is given (enabled features, operator tab, registries); nothing here reads it. */
    public static final class class_8128 {
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761 method_47324() {
            class_1761 group = new class_1761(displayName, icon);
            ALL.add(group);
            return group;
        }
    }
}
