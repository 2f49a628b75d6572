// Stand-in for Minecraft's AdvancementEntry (host program, not rebuilt): an advancement's id and its named criteria.
package net.minecraft;

import java.util.Map;

public record class_8779(class_2960 id, Map<String, class_2066.class_2068> criteria) {
}
