package dev.rbn.dismember.foundation.heartbeat.group.events;

import dev.rbn.dismember.foundation.heartbeat.group.ItemGroupSection;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Events {

    /**
     * Listeners are kept per section in registration order, and the map has no synchronization, so
     * registering should happen on a single thread. Sections are keyed by identity, since a
     * section's item list, part of the record's hash, is filled after its listeners register.
     */
    private static final Map<ItemGroupSection, List<Consumer<Entries>>> EVENTS = new IdentityHashMap<>();

    public static EventRegistrar itemGroup(ItemGroupSection section) {
        return new EventRegistrar(section);
    }

    public static List<Consumer<Entries>> getListeners(ItemGroupSection section) {
        // A section with no listeners gets an immutable empty list, so callers must not add to the
        // result.
        return EVENTS.getOrDefault(section, List.of());
    }

    public static class EventRegistrar {

        private final ItemGroupSection section;

        private EventRegistrar(ItemGroupSection section) {
            this.section = section;
        }

        public void register(Consumer<Entries> listener) {
            // The list is created on first registration, so a section only gets a map entry once
            // it has at least one listener.
            EVENTS.computeIfAbsent(section, i -> new ArrayList<>()).add(listener);
        }

    }

}
