/*
 * Holds one encasement rule: the held block, the clicked block it applies to, and the block that
 * replaces it.
 */
package dev.rbn.dismember.content.decoration.encasement;

import net.minecraft.class_2248;

public record EncasementContext(
    class_2248 encaseItem,
    class_2248 targetBlock,
    class_2248 outputBlock
) {
}
