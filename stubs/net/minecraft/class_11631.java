// Stand-in for Minecraft's DebugHudEntries and the client's list of shown entries (host program, not rebuilt):
// only the members this mod calls.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_11631 {
    public static final class_2960 field_61581 = class_2960.method_60656("entity_hitboxes");

    /** The debug entries switched on; a run adds to it. */
    public final Set<class_2960> visible = new HashSet<>();

    public boolean method_72772(class_2960 entry) {
        return visible.contains(entry);
    }
}
