// Stand-in for Minecraft's PlayerAdvancementTracker (host program, not rebuilt): the criteria a player has been granted.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    public final Map<class_8779, Set<String>> granted = new HashMap<>();

    public boolean method_12878(class_8779 advancement, String criterion) {
        return advancement != null && granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }
}
