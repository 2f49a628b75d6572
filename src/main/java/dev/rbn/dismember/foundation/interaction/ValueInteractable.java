/*
 * Exposes named integer values to read and set, and the areas that select them.
 */
package dev.rbn.dismember.foundation.interaction;

import java.util.List;

public interface ValueInteractable {

    List<InteractionArea> getInteractionAreas();

    int getValue(String name);

    void setValue(String name, int value);

}
