/*
 * Press block entity that runs a PressingBehaviour and supplies its Pressing callbacks: whether a
 * stack can be pressed, pressing a dropped item entity, and pressing the stack held by a pedestal
 * at method_10087(2) from the press. Recipes are found by wrapping a single stack in class_9696
 * and querying the server level's recipe manager. NITRON_PLUSHIE and ERROR stacks are handled
 * before any recipe lookup. Each recipe press uses up one input item and grants the flateconomy
 * advancement to the players tracking the press.
 */
package dev.rbn.dismember.content.power.machines.press;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlock;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.foundation.block_entity.behaviour.Behaviour;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllBlocks;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5362;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jspecify.annotations.NonNull;

public class PressBlockEntity extends BloodBlockEntity implements PressingBehaviour.Pressing {
    /**
     * Null until addBehaviours runs. The renderer reads it through getBehaviour.
     */
    public PressingBehaviour behaviour;

    public PressBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.PRESS, blockPos, blockState);
    }

    @Override
    public void addBehaviours(List<Behaviour<?>> behaviours) {
        super.addBehaviours(behaviours);
        // A reference is kept as well as registered, so getBehaviour returns the same instance the
        // behaviour list holds.
        behaviour = new PressingBehaviour(this);
        behaviours.add(behaviour);
    }

    public PressingBehaviour getBehaviour() {
        return behaviour;
    }

    /**
     * Does nothing unless the level is a class_3218. Each player that PlayerLookup.tracking
     * returns for this position is granted the in_code criterion of dismember:flateconomy.
     */
    private void addAdvancement(class_1937 level) {
        if (level instanceof class_3218 serverLevel) {
            for (class_1657 player : PlayerLookup.tracking(serverLevel, this.method_11016())) {
                Dismember.grantAdvancement(player, class_2960.method_60655("dismember", "flateconomy"), "in_code");
            }
        }
    }

    @Override
    protected void method_11007(@NonNull class_11372 valueOutput) {
        super.method_11007(valueOutput);
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);
    }

    @Override
    public boolean shouldBePedestal() {
        // Pedestal mode is chosen whenever pedestalBelow finds a PedestalBlock.
        return pedestalBelow();
    }

    @Override
    public boolean tryProcessInWorld(class_1542 entity) {
        class_1799 item = entity.method_6983();
        // The plushie is checked before any recipe lookup: one item is removed and a sound plays
        // at the press, with no output.
        if (item.method_31574(AllBlocks.NITRON_PLUSHIE.method_8389()) && field_11863 != null) {
            item.method_7934(1);
            field_11863.method_8396(null, method_11016(), class_3417.field_18059, class_3419.field_15245, 1, 1);
            return true;
        }
        class_9696 input = new class_9696(item);
        Optional<class_8786<PressingRecipe>> recipe = getRecipe(input);
        if (recipe.isEmpty()) {
            return false;
        }
        if (field_11863 == null) {
            return false;
        }
        // itemCreated starts as field_8037 and then takes a copy of the output, so the advancement
        // below is granted whenever that copy is not empty by method_7960.
        class_1799 itemCreated = class_1799.field_8037;
        class_1799 output = recipe.get().comp_1933().getOutput().method_7972();
        if (itemCreated.method_7960()) itemCreated = output.method_7972();
        // The result spawns at the input entity's coordinates, with its velocity set to
        // class_243.field_1353 before it joins the level.
        class_1542 created = new class_1542(field_11863, entity.method_23317(), entity.method_23318(), entity.method_23321(), output);
        created.method_6988();
        created.method_18799(class_243.field_1353);
        field_11863.method_8649(created);
        // One input item is removed per press even when the entity holds more, so a stack of 5
        // needs 5 presses.
        item.method_7934(1);
        if (!itemCreated.method_7960()) addAdvancement(field_11863);
        return true;
    }

    public boolean pedestalBelow() {
        if (field_11863 != null) {
            // Looks at the block at method_10087(2) from the press. Without a level it reports
            // false.
            return field_11863.method_8320(this.method_11016().method_10087(2)).method_26204() instanceof PedestalBlock;
        }
        return false;
    }

    @Override
    public boolean checkPossible(class_1799 stack) {
        // Both special items count as possible without a recipe; any other stack needs a matching
        // pressing recipe.
        if (stack.method_31574(AllBlocks.NITRON_PLUSHIE.method_8389())) return true;
        if (stack.method_31574(AllBlocks.ERROR.method_8389())) return true;
        class_9696 input = new class_9696(stack);
        Optional<class_8786<PressingRecipe>> recipe = getRecipe(input);
        return recipe.isPresent();
    }

    @Override
    public boolean tryProcessOnPedestal(class_1799 stack) {
        // Nothing happens unless that position holds both a PedestalBlock and a
        // PedestalBlockEntity. Otherwise the method returns false and leaves the stack unchanged.
        if (pedestalBelow() && field_11863 != null && field_11863.method_8321(this.method_11016().method_10087(2)) instanceof PedestalBlockEntity pedestal) {
            if (stack.method_31574(AllBlocks.NITRON_PLUSHIE.method_8389())) {
                stack.method_7934(1);
                // Once the stack count reaches 0 or below, method_5434(0, 0) is called on the
                // pedestal before the update packet is sent.
                if (stack.method_7947() <= 0) pedestal.method_5434(0, 0);
                pedestal.sendPacket();
                field_11863.method_8396(null, method_11016(), class_3417.field_18059, class_3419.field_15245, 1, 1);
                if(field_11863 instanceof class_3218 serverLevel) {
                    serverLevel.method_20290(2001, method_11016().method_10087(2), class_2248.method_9507(field_11863.method_8320(method_11016().method_10087(2))));
                }
                return true;
            }
            if (stack.method_31574(AllBlocks.ERROR.method_8389())) {
                stack.method_7934(1);
                if (stack.method_7947() <= 0) pedestal.method_5434(0, 0);
                pedestal.sendPacket();
                if(field_11863 instanceof class_3218 serverLevel) {
                    // The explosion uses the x and z of the press's method_46558 point and that
                    // point's y minus 1.1, with power 2.0 and false for fire. It happens only on a
                    // class_3218.
                    serverLevel.method_55117(null, null, new class_5362(), method_11016().method_46558().field_1352, method_11016().method_46558().field_1351 - 1.1, method_11016().method_46558().field_1350, 2.0f, false, class_1937.class_7867.field_40888);
                    serverLevel.method_20290(2001, method_11016().method_10087(2), class_2248.method_9507(field_11863.method_8320(method_11016().method_10087(2))));
                }
                return true;
            }
            // Ordinary stacks go through a recipe lookup; without a match, the method returns
            // false before the pedestal changes.
            class_9696 input = new class_9696(stack);
            Optional<class_8786<PressingRecipe>> recipe = getRecipe(input);
            if (recipe.isEmpty()) {
                return false;
            }
            class_1799 itemCreated = class_1799.field_8037;
            class_1799 output = recipe.get().comp_1933().getOutput().method_7972();
            if (itemCreated.method_7960()) itemCreated = output.method_7972();
            class_1799 other = pedestal.getOtherStack();
            // The output goes into the pedestal's second slot when that slot is empty, or merges
            // into it when the items and components match and the total stays within the max stack
            // size. For example, 60 plus 4 of a 64 stack merges, but 62 plus 4 is dropped above the
            // pedestal.
            if (other.method_7960()) {
                pedestal.setOtherItem(output);
            } else if (class_1799.method_31577(other, output) && other.method_7947() + output.method_7947() <= other.method_7914()) {
                pedestal.setOtherItem(other.method_46651(other.method_7947() + output.method_7947()));
            } else {
                // The drop spawns at the pedestal's method_46558 point raised by 0.5, with the
                // same field_1353 velocity as in-world presses.
                class_1542 created = new class_1542(field_11863, pedestal.method_11016().method_46558().method_10216(), pedestal.method_11016().method_46558().method_10214() + 0.5, pedestal.method_11016().method_46558().method_10215(), output);
                created.method_6988();
                created.method_18799(class_243.field_1353);
                field_11863.method_8649(created);
            }
            // Level event 2001 at the pedestal position, with that block's state id, follows every
            // pedestal press but only on a class_3218.
            if(field_11863 instanceof class_3218 serverLevel) {
                serverLevel.method_20290(2001, method_11016().method_10087(2), class_2248.method_9507(field_11863.method_8320(method_11016().method_10087(2))));
            }
            // The input is shrunk after the output is placed, so one sendPacket covers both
            // changes.
            stack.method_7934(1);
            if(stack.method_7947() <= 0) pedestal.method_5434(0, 0);
            pedestal.sendPacket();
            if (!itemCreated.method_7960()) addAdvancement(field_11863);
            return true;
        }
        return false;
    }

    public Optional<class_8786<PressingRecipe>> getRecipe(class_9696 input) {
        // Works only on a server level: a null level throws from requireNonNull, and any other
        // level fails the cast.
        return ((class_3218) Objects.requireNonNull(field_11863)).method_64577().method_8132(PressingRecipe.Type.INSTANCE, input, field_11863);
    }

    @Override
    public boolean canProcessInBulk() {
        // Reports false, so the behaviour treats each press as one item at a time.
        return false;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public int particles() {
        return 0;
    }

    @Override
    public float flowSpeed() {
        // Flow speed comes straight from the blood network value that getFlow returns.
        return getFlow();
    }

}
