/*
 * Covers the blood fluid's states in the world, placing a second slab into a bloodlogged one, and
 * the blood line in a stack's tooltip. The slab and tooltip tests call mixin handlers directly
 * rather than through injection. SlabMixin's handler runs on an anonymous subclass, with the
 * vanilla placement state as its input. ItemStackMixin's private handler is found by reflection
 * and invoked on an anonymous ItemStackMixin that forwards item and tag lookups to a real stack.
 * tooltipHead returns only the lines that handler adds, not the full tooltip.
 */
package dev.rbn.dismember.content.decoration.blood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.foundation.block.Bloodlogged;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllFluids;
import dev.rbn.dismember.index.AllItems;
import dev.rbn.dismember.mixin.ItemStackMixin;
import dev.rbn.dismember.mixin.bloodlogged.SlabMixin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_6862;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The blood fluid in its block, and the blood a stack holds shown in its tooltip. */
class BloodTest {
    @Test
    void bloodBlockHoldsTheBloodFluidAtItsLevel() {
        class_3218 world = Host.serverWorld();
        class_2338 pos = new class_2338(0, 64, 0);
        // The default blood block state gives a source fluid state of BLOOD, whose bucket item is
        // the bucket of blood.
        world.method_8501(pos, AllBlocks.BLOOD.getBlock().method_9564());
        class_3610 source = world.method_8316(pos);
        assertSame(AllFluids.BLOOD, source.method_15772());
        assertTrue(source.method_15771());
        assertSame(AllItems.BUCKET_OF_BLOOD.get(), source.method_15772().method_15774());

        class_3610 flowing = AllFluids.BLOOD_FLOWING.method_15785().method_11657(class_3609.field_15900, 5);
        // A flowing state at level 5 is turned into a block state through the flowing fluid, and
        // reading the fluid back gives level 5 again.
        world.method_8501(pos, ((BloodFluid) AllFluids.BLOOD_FLOWING).method_15790(flowing));
        assertSame(AllFluids.BLOOD_FLOWING, world.method_8316(pos).method_15772());
        assertEquals(5, world.method_8316(pos).method_11654(class_3609.field_15900));
        // The source fluid counts the flowing variant as the same fluid.
        assertTrue(AllFluids.BLOOD.method_15780(AllFluids.BLOOD_FLOWING));
    }

    /** ItemStackMixin's handler at the head of the stack's appendTooltip, with the stack as its target. */
    private static List<String> tooltipHead(class_1799 stack) throws Exception {
        // The anonymous target forwards the item and its tags to the real stack, so the handler
        // sees that stack's contents.
        ItemStackMixin target = new ItemStackMixin() {
            @Override
            public class_1792 method_7909() {
                return stack.method_7909();
            }

            @Override
            public Stream<class_6862<class_1792>> method_40133() {
                return stack.method_40133();
            }
        };
        // Found by name and full parameter list, so any change to the handler's signature makes
        // this lookup throw.
        Method handler = ItemStackMixin.class.getDeclaredMethod("dismember$addTooltips", class_1792.class_9635.class,
                class_10712.class, class_1657.class, class_1836.class, Consumer.class, CallbackInfo.class);
        handler.setAccessible(true);
        List<String> lines = new ArrayList<>();
        Consumer<net.minecraft.class_2561> add = line -> lines.add(line.getString());
        // The player is null, the tooltip-type lambda always returns true, and the callback info
        // is not cancellable; each added line reaches the list as plain text through add.
        handler.invoke(target, new class_1792.class_9635() { }, new class_10712(), null, (class_1836) () -> true, add,
                new CallbackInfo("method_67194", false));
        return lines;
    }

    @Test
    void secondSlabPlacedIntoABloodloggedSlabMakesADoubleSlabWithoutBlood() {
        class_3218 world = Host.serverWorld();
        // A slab whose states carry BLOODLOGGED, as SlabMixin's state handler adds it.
        class_2482 slab = new class_2482(class_4970.class_2251.method_9637()) {
            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                super.method_9515(builder);
                builder.method_11667(Bloodlogged.BLOODLOGGED);
            }
        };
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, slab.method_9564().method_11657(Bloodlogged.BLOODLOGGED, true));
        // The hit is on the top face of the block under the slab, so placement targets the slab's
        // own position.
        class_1750 context = new class_1750(Host.serverPlayer(world), class_1268.field_5808, class_1799.field_8037,
                new class_3965(class_243.method_24953(pos.method_10074()), class_2350.field_11036, pos.method_10074(), false, false));

        // SlabMixin's handler at the return of the slab's placement state, as the injection runs it.
        class_2680 placed = new SlabMixin() { }.dismember$addBloodlog(slab.method_9605(context), context);
        // The second half makes the slab a double, and BLOODLOGGED comes out false although the
        // slab already there had it true.
        assertSame(class_2771.field_12682, placed.method_11654(class_2482.field_11501));
        assertFalse(placed.method_11654(Bloodlogged.BLOODLOGGED));
    }

    @Test
    void stacksHoldingBloodShowHowMuchInTheirTooltip() throws Exception {
        Host.start();
        // The host is started before tooltips are read; a bucket of blood yields exactly one line.
        assertEquals(List.of("Blood: 500"), tooltipHead(new class_1799(AllItems.BUCKET_OF_BLOOD.get())));
        // A stack that holds no blood gets no line at all, not a zero amount.
        assertEquals(List.of(), tooltipHead(new class_1799(class_1802.field_8620)));
    }
}
