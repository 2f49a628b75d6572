/*
 * Calls ItemMixin's private handler by reflection with a fresh callback info, then runs the item's
 * own use only if the handler did not cancel. That is the order a head injection gives. The test
 * loads the bloodshot application recipe from the resources into the server world's recipe loader.
 * It then checks that a block the recipe does not match is left alone, and that a matching block
 * turns into the result at the cost of one crystal.
 */
package dev.rbn.dismember.content.decoration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllItems;
import dev.rbn.dismember.mixin.ItemMixin;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Application recipes: ItemMixin runs at the head of the held item's use on a block, as the injection does. */
class ApplicationTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /** Uses the player's main-hand item on POS: the mixin's handler first, the item's own use if it did not cancel. */
    private static CallbackInfoReturnable<class_1269> use(class_3222 player) throws Exception {
        class_1838 context = new class_1838(player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false, false));
        // The true flag makes the callback cancellable, so the handler can cancel it and set a
        // return value.
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<>("method_7884", true);
        // Looked up by name and parameter types, so renaming the handler or changing its
        // parameters makes this throw NoSuchMethodException.
        Method handler = ItemMixin.class.getDeclaredMethod("dismember$applicationItem", class_1838.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        // An empty anonymous subclass serves as the receiver for the reflective call.
        handler.invoke(new ItemMixin() { }, context, cir);
        // The item's own use runs only when the handler did not cancel, which is what a head
        // injection does.
        if (!cir.isCancelled()) context.method_8041().method_7909().method_7884(context);
        return cir;
    }

    @Test
    void applyingTheRecipeItemTurnsTheBlockIntoTheResult() throws Exception {
        class_3218 world = Host.serverWorld();
        // try-with-resources closes the stream; a missing resource yields null, and building the
        // reader then fails with a NullPointerException.
        try (var in = ApplicationTest.class.getResourceAsStream("/data/dismember/recipe/application/bloodshot.json")) {
            world.method_64577().load(class_2960.method_60655("dismember", "application/bloodshot"),
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        class_3222 player = Host.serverPlayer(world);
        // Three crystals, so a single consumed crystal shows up as a count of 2.
        player.method_6122(class_1268.field_5808, new class_1799(AllItems.BLOODSHOT_CRYSTAL.get(), 3));

        // Another block under the same item is left as it is and the crystal kept.
        world.method_8501(POS, AllBlocks.MARBLE.getBlock().method_9564());
        // Not cancelled means the handler passed the use on to the item's own use.
        assertFalse(use(player).isCancelled());
        assertSame(AllBlocks.MARBLE.getBlock(), world.method_8320(POS).method_26204());
        assertEquals(3, player.method_5998(class_1268.field_5808).method_7947());

        world.method_8501(POS, AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564());
        CallbackInfoReturnable<class_1269> cir = use(player);
        assertTrue(cir.isCancelled());
        // The cancelled call carries the return value the handler set, field_5812.
        assertSame(class_1269.field_5812, cir.getReturnValue());
        assertSame(AllBlocks.BLOODSHOT.getBlock(), world.method_8320(POS).method_26204());
        // One crystal was consumed: 3 became 2.
        assertEquals(2, player.method_5998(class_1268.field_5808).method_7947());
    }
}
