/*
 * Drives a blood network from a generator. Every 20 ticks it collects all connected positions,
 * zeroes their flow, spreads its generated flow outward, and writes the resulting pressure usage
 * and capacity() into every member. Flows are zeroed first because propagation keeps the larger of
 * the old and new values. Pressure is summed afterward because it reads the fresh flows.
 */
package dev.rbn.dismember.content.power.base;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class GeneratingBloodBlockEntity extends BloodBlockEntity {

    public GeneratingBloodBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    public abstract int capacity();

    public abstract float getGeneratedFlow();

    @Override
    public void tick() {
        super.tick();
        // Nothing runs without a level or when method_8608() is true. The 20-tick period stays
        // inside the 30-tick reset armed by setFlow, so members keep their flow between refreshes.
        if(field_11863 == null || field_11863.method_8608()) return;
        var time = field_11863.method_75260();
        if(time % 20 == 0) {
            updateGeneratedFlow();
        }
    }

    // Update the generated flow for the current network
    public void updateGeneratedFlow() {
        if(field_11863 == null) return;
        var network = collectNetwork();

        // The generator's own position is in the set, so its flow is zeroed here and propagation
        // never sets it again, which leaves its pressure contribution at 0.
        for(var pos : network) {
            var be = field_11863.method_8321(pos);
            if(be instanceof BloodBlockEntity) {
                ((BloodBlockEntity)be).setFlow(0);
            }
        }

        propagateFlow();

        // Calculate the pressure usage and total available pressure
        var pressureUsage = calculatePressureUsage(network);
        var pressureCapacity = capacity();


        updateNetworkStats(network, pressureUsage, pressureCapacity);
    }

    /**
     * Breadth-first search from this position. A neighbour joins when its block is IBlood and
     * reports isConnected and canPassThrough on method_10153 of the step. Positions without a
     * block entity still join. Only the neighbour is asked, not the block being expanded from, and
     * the visited set stops cycles.
     */
    private Set<class_2338> collectNetwork() {
        // Perform a BFS to collect all connected pipes/blocks in the blood network
        var visited = new HashSet<class_2338>();
        var queue = new ArrayDeque<class_2338>();

        visited.add(method_11016());
        queue.add(method_11016());

        while (!queue.isEmpty()) {
            var current = queue.poll();

            for (var dir : class_2350.values()) {
                var neighbourPos = current.method_10093(dir);
                if (!visited.contains(neighbourPos)) {
                    var neighbourState = field_11863.method_8320(neighbourPos);
                    if (neighbourState.method_26204() instanceof IBlood blood &&
                            blood.isConnected(field_11863, neighbourPos, neighbourState, dir.method_10153()) &&
                            blood.canPassThrough(field_11863, neighbourPos, neighbourState, dir.method_10153())) {
                        visited.add(neighbourPos);
                        queue.add(neighbourPos);
                    }
                }
            }
        }

        return visited;
    }

    /**
     * Checks only the six adjacent block entities, counting any BloodBlockEntity that is neither
     * this one nor a generator.
     */
    public boolean hasConsumers() {
        //check blockposes around it
        if(field_11863 == null) return false;
        for(var dir : class_2350.values()) {
            var neighbourPos = method_11016().method_10093(dir);
            var be = field_11863.method_8321(neighbourPos);
            if(be instanceof BloodBlockEntity bbe && bbe != this && !(bbe instanceof GeneratingBloodBlockEntity)) {
                return true;
            }
        }
        return false;
    }

    private int calculatePressureUsage(Set<class_2338> network) {
        float pressure = 0;

        for (var pos : network) {
            var state = field_11863.method_8320(pos);
            if (state.method_26204() instanceof IBlood blood) {
                var be = field_11863.method_8321(pos);
                float flow = 64f;

                if (be instanceof BloodBlockEntity) {
                    flow = ((BloodBlockEntity) be).getTheoreticalFlow(); // Get the stored flow from the block entity
                }
                pressure += blood.pressureCost() * (flow / 64f);
            }
        }
        // A member without a BloodBlockEntity is charged at the full 64. Example: pipes costing 2
        // with flows 32 and 64 add 1 and 2, and a cost-1 block with no entity adds 1, for a total
        // of 4. A total such as 2.1 rounds up to 3.
        return (int) Math.ceil(pressure);
    }

    private void updateNetworkStats(
            Set<class_2338> network,
            int pressureUsage,
            int pressureCapacity) {
        // Every member gets the same usage and capacity, so isOverpressured gives one verdict for
        // the whole network. Usage 4 against capacity 4 zeroes every getFlow.
        for (var pos : network) {
            var be = field_11863.method_8321(pos);
            if (be instanceof BloodBlockEntity) {
                ((BloodBlockEntity)be).setPressure(pressureUsage);
                ((BloodBlockEntity)be).setCapacity(pressureCapacity);
            }
        }
    }

    private void disableNetwork(Set<class_2338> network) {
        for (var pos : network) {
            var be = field_11863.method_8321(pos);
            if (be instanceof BloodBlockEntity) {
                ((BloodBlockEntity)be).setFlow(0);
            }
        }
    }

    /**
     * Unlike collectNetwork, a neighbour is entered only if it has a BloodBlockEntity other than
     * this one, so blocks without an entity stop the spread. A manipulator scales the flow it
     * passes on. Example: 64 through a 1.2 pump gives 76.8, and a 0.5 valve after that gives 38.4.
     */
    private void propagateFlow()
    {
        // Perform a BFS to propagate the blood flow through the network
        var visited = new HashSet<class_2338>();
        var queue = new ArrayDeque<Flow>();

        visited.add(method_11016());
        queue.add(new Flow(method_11016(), getGeneratedFlow()));


        while (!queue.isEmpty()) {
            var current = queue.poll();

            for (var dir : class_2350.values()) {
                var neighbourPos = current.pos().method_10093(dir);
                if (!visited.contains(neighbourPos)) {
                    var neighbourState = field_11863.method_8320(neighbourPos);
                    if (neighbourState.method_26204() instanceof IBlood blood &&
                            blood.isConnected(field_11863, neighbourPos, neighbourState, dir.method_10153()) &&
                            blood.canPassThrough(field_11863, neighbourPos, neighbourState, dir.method_10153())) {
                        var be = field_11863.method_8321(neighbourPos);
                        if (be instanceof BloodBlockEntity && !be.method_11016().equals(this.method_11016())) {
                            float flow = current.flow();
                            if (be instanceof BloodManipulatorBlockEntity manip)
                                flow *= manip.bloodMultiplier();
                            ((BloodBlockEntity)be).setFlow(Math.max(((BloodBlockEntity)be).getFlow(), flow));
                            visited.add(neighbourPos);
                            queue.add(new Flow(neighbourPos, flow));
                        }
                    }
                }
            }
        }
    }
}
