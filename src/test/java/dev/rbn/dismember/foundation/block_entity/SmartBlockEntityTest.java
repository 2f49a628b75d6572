/*
 * Checks that a behaviour listed in FIRST_READ_REGISTRY is added on a pedestal's first tick when
 * nothing was read. It also checks that the behaviour saves its value and gets that value back
 * when a fresh block entity reads the saved data. Counter is a minimal behaviour holding one int
 * under "Count". The registry entry is removed in finally so the shared map does not carry Counter
 * into other tests, even when an assertion fails.
 */
package dev.rbn.dismember.foundation.block_entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.foundation.block_entity.behaviour.Behaviour;
import dev.rbn.dismember.foundation.block_entity.behaviour.BehaviourType;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllBlocks;

import java.util.List;

import net.minecraft.class_11352;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class SmartBlockEntityTest {
    static class Counter extends Behaviour<SmartBlockEntity> {
        /**
         * One type key shared by every Counter, used to look the behaviour up on a block entity.
         */
        static final BehaviourType<Counter> TYPE = new BehaviourType<>();
        int count;

        Counter(SmartBlockEntity be) {
            super(be);
        }

        @Override
        public BehaviourType<?> getType() {
            return TYPE;
        }

        @Override
        public void write(class_11372 view) {
            view.method_71465("Count", count);
        }

        @Override
        public void read(class_11368 view) {
            // 0 is passed as the default for the read.
            count = view.method_71424("Count", 0);
        }
    }

    @Test
    void behaviourAddedOnTheFirstReadLoadsWhatItSaved() {
        class_3218 world = Host.serverWorld();
        Behaviour.FIRST_READ_REGISTRY.put(AllBlockEntityTypes.PEDESTAL, List.of(Counter::new));
        try {
            class_2338 pos = new class_2338(0, 64, 0);
            world.method_8501(pos, AllBlocks.PEDESTAL.getBlock().method_9564());
            // Nothing was read, so the first tick's initialize adds it.
            world.tick();
            SmartBlockEntity saved = (SmartBlockEntity) world.method_8321(pos);
            // Set after the tick, so the save taken below holds 7.
            saved.getBehaviour(Counter.TYPE).count = 7;

            // A new entity at the same position and state, never placed in the world, so only the
            // read below can give it a Counter holding 7.
            PedestalBlockEntity loaded = new PedestalBlockEntity(pos, saved.method_11010());
            // method_38244 with the registry lookup yields the first entity's saved data, which is
            // wrapped in a read view for the new entity; the lambda passed drops whatever it is
            // handed.
            loaded.read(new class_11352(m -> { }, saved.method_38244(class_7923.lookup())));
            assertEquals(7, loaded.getBehaviour(Counter.TYPE).count);
        } finally {
            Behaviour.FIRST_READ_REGISTRY.remove(AllBlockEntityTypes.PEDESTAL);
        }
    }
}
