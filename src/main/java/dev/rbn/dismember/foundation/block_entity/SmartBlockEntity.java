/*
 * Holds Behaviour objects keyed by BehaviourType and passes its lifecycle on to them: tick,
 * initialize, write, read, unload and destroy. Behaviours come from addBehaviours and
 * Behaviour.REGISTRY at construction, and from addBehavioursDeferred and FIRST_READ_REGISTRY on
 * the first read. FIRST_READ_REGISTRY is applied at initialize instead if no read came first, and
 * CLIENT_REGISTRY is applied at initialize when method_8608 is true. Ticking is driven from
 * outside, through SmartBlockEntityTicker or ControlTickingBlockEntity. A behaviour added later
 * under the same type replaces the earlier one.
 */
package dev.rbn.dismember.foundation.block_entity;

import dev.rbn.dismember.foundation.block_entity.behaviour.Behaviour;
import dev.rbn.dismember.foundation.block_entity.behaviour.BehaviourType;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public abstract class SmartBlockEntity extends class_2586 {

	/**
	 * Set once tick has run initialize, so tick calls initialize at most once per instance.
	 */
	private boolean initialized;
	/**
	 * True until the first read or the first initialize. Whichever comes first adds the first-read
	 * behaviours and clears this flag, so they are added only once.
	 */
	private boolean firstNbtRead;

	/**
	 * Keys are matched by identity, so each BehaviourType must be one shared instance, such as a
	 * static TYPE constant.
	 */
	private final Map<BehaviourType<?>, Behaviour<?>> behaviours = new Reference2ObjectArrayMap<>();

    public SmartBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);

		initialized = false;
		firstNbtRead = true;

		List<Behaviour<?>> list = new ArrayList<>();
		// This runs inside the constructor, so an override sees its own subclass's fields before
		// their initializers have run.
		this.addBehaviours(list);
		list.forEach(b -> this.behaviours.put(b.getType(), b));

		// Throws NullPointerException when this block entity type has no entry in
		// Behaviour.REGISTRY; even an empty list must be registered.
		for (Function<SmartBlockEntity, Behaviour<?>> factory : Objects.requireNonNull(Behaviour.REGISTRY.get(blockEntityType))) {
			Behaviour<?> behaviour = factory.apply(this);
			this.behaviours.put(behaviour.getType(), behaviour);
		}
    }

	public void addBehaviours(List<Behaviour<?>> behaviours) {
    }
	public void addBehavioursDeferred(List<Behaviour<?>> behaviours) {
    }

    public void tick() {
		// Waits until method_11002 returns true, because initialize uses field_11863; after that,
		// later ticks skip initialization.
		if (!initialized && method_11002()) {
			initialize();
			initialized = true;
		}

		forEachBehaviour(Behaviour::tick);
	}

	@Override
	public void method_11012() {
		super.method_11012();
		// destroy runs on every behaviour before unload does.
		remove();
		invalidate();
	}

	public void initialize() {
        if (firstNbtRead) {
			firstNbtRead = false;

			for (Function<SmartBlockEntity, Behaviour<?>> factory : Objects.requireNonNull(Behaviour.FIRST_READ_REGISTRY.get(this.method_11017()))) {
				Behaviour<?> behaviour = factory.apply(this);
				this.behaviours.put(behaviour.getType(), behaviour);
			}
        }

        // Adds the client-only behaviours. As with the registries above, a missing entry for this
        // type throws.
        if (field_11863.method_8608()) {
            for (Function<SmartBlockEntity, Behaviour<?>> factory : Objects.requireNonNull(Behaviour.CLIENT_REGISTRY.get(this.method_11017()))) {
                Behaviour<?> behaviour = factory.apply(this);
                this.behaviours.put(behaviour.getType(), behaviour);
            }
        }

		// Covers every behaviour in the map, including those added by the constructor and by any
		// earlier read.
		forEachBehaviour(Behaviour::initialize);
	}

	@Override
	protected void method_11007(@NonNull class_11372 valueOutput) {
		super.method_11007(valueOutput);
		forEachBehaviour(tb -> tb.write(valueOutput));
	}

	@Override
	protected void method_11014(@NonNull class_11368 valueInput) {
		super.method_11014(valueInput);

		// addBehavioursDeferred is called only here, so it adds nothing when initialize runs
		// before any read.
		if (firstNbtRead) {
			firstNbtRead = false;

            List<Behaviour<?>> list = new ArrayList<>();
            this.addBehavioursDeferred(list);
            list.forEach(b -> this.behaviours.put(b.getType(), b));

			for (Function<SmartBlockEntity, Behaviour<?>> factory : Objects.requireNonNull(Behaviour.FIRST_READ_REGISTRY.get(this.method_11017()))) {
				Behaviour<?> behaviour = factory.apply(this);
				this.behaviours.put(behaviour.getType(), behaviour);
			}
		}

		// Runs after the deferred and first-read behaviours are added, so they read their saved
		// data too.
		forEachBehaviour(tb -> tb.read(valueInput));
	}

	public void invalidate() {
		forEachBehaviour(Behaviour::unload);
	}

	public void remove() {
		forEachBehaviour(Behaviour::destroy);
	}

	public void sync() {
		method_5431();
		// Only non-client worlds call method_8413, passing the current state as both arguments
		// with flag 3; method_5431 runs on either side.
		if (method_10997() != null)
			if (!method_10997().method_8608()) {
                method_10997().method_8413(method_11016(), method_11010(), method_11010(), 3);
			}
	}

	@Override
	public @NonNull class_2487 method_16887(class_7225.@NonNull class_7874 provider) {
		return method_38244(provider);
	}

	@Override
	public @Nullable class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	@SuppressWarnings("unchecked")
	public <T extends Behaviour<?>> T getBehaviour(BehaviourType<T> type) {
		// Returns null when no behaviour has this type. The cast holds because each behaviour is
		// stored under its own getType().
		return (T) behaviours.get(type);
	}

	public void forEachBehaviour(Consumer<Behaviour<?>> action) {
		this.getAllBehaviours().forEach(action);
	}

	public Collection<Behaviour<?>> getAllBehaviours() {
		return behaviours.values();
	}

	public <T extends SmartBlockEntity> void attachBehaviourLate(Behaviour<T> behaviour) {
		BehaviourType<?> type = behaviour.getType();
		// Existing behaviours are notified before the put, so the new behaviour is not told about
		// itself, while one it replaces is told.
		behaviours.values().forEach(b -> b.onBehaviourAdded(type, behaviour));
		behaviours.put(type, behaviour);
		//noinspection unchecked
		behaviour.blockEntity = (T) this;
		behaviour.initialize();
	}

	public void removeBehaviour(BehaviourType<?> type) {
		Behaviour<?> remove = behaviours.remove(type);
		// Only unload runs on the removed behaviour; destroy does not.
		if (remove != null) remove.unload();
	}

}
