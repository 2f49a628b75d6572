/*
 * Covers the lifepack on both sides. On the server, blood stored on the item moves into the placed
 * block entity, stays with the pack when it is picked back up into the chest slot, and is spent
 * through LifepackUtil. On the client side, the worn-pack render feature draws a LifepackModel
 * whose Body copies the player body's rotation. The first test's calls must run in order, since
 * each step works on the pack the previous one produced.
 */
package dev.rbn.dismember.content.logistics.lifepack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.DismemberClient;
import dev.rbn.dismember.client.models.LifepackModel;
import dev.rbn.dismember.client.render.feature.LifepackFeature;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_10055;
import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_1921;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3879;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.junit.jupiter.api.Test;

class LifepackTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void placedPackKeepsItsBloodAndIsWornBackWithItToSpend() {
        class_3218 world = Host.serverWorld();
        LifepackBlock block = (LifepackBlock) AllBlocks.LIFEPACK.getBlock();
        class_1799 pack = AllBlocks.LIFEPACK.method_8389().method_7854();
        // 300 blood is put on the item before placing; the on-placed hook is then called by hand
        // after setting the state, with this stack as the placed item.
        pack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(300));
        class_3222 player = Host.serverPlayer(world);

        world.method_8501(POS, block.method_9564());
        block.method_9567(world, POS, world.method_8320(POS), player, pack);
        assertEquals(300, ((LifepackBlockEntity) world.method_8321(POS)).getStoredBlood());

        // An empty-handed use picks the block up: the position turns to air, and the stack in the
        // chest slot is the lifepack item.
        block.method_55765(class_1799.field_8037, world.method_8320(POS), world, POS, player, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false, false));
        assertTrue(world.method_8320(POS).method_26215());
        class_1799 worn = player.method_6118(class_1304.field_6174);
        assertSame(AllBlocks.LIFEPACK.method_8389(), worn.method_7909());

        // Exactly one pack with blood is found on the player, holding the 300 carried over.
        // Spending 120 leaves 180 on the worn stack, and asking for 1000, more than the 180 left,
        // leaves no pack counted as having blood.
        List<class_1799> packs = LifepackUtil.getAllWithBlood(player);
        assertEquals(1, packs.size());
        assertEquals(300, LifepackUtil.getBlood(packs.getFirst()));
        LifepackUtil.consumeBlood(player, packs.getFirst(), 120);
        assertEquals(180, LifepackUtil.getBlood(worn));
        LifepackUtil.consumeBlood(player, worn, 1000);
        assertTrue(LifepackUtil.getAllWithBlood(player).isEmpty());
    }

    @Test
    void wornPackCopiesTheBodysPitchYawAndRoll() {
        // Host.start runs before any model or layer lookup; the LIFEPACK layer below is read from
        // EntityModelLayerRegistry's providers.
        Host.start();
        // A player model built on a part tree whose only child, "body", gets pitch 0.1, yaw 0.2
        // and roll 0.3, the values the pack must copy.
        class_630 body = new class_630(List.of(), Map.of());
        class_591 playerModel = new class_591(new class_630(List.of(), Map.of("body", body)));
        body.field_3654 = 0.1F;
        body.field_3675 = 0.2F;
        body.field_3674 = 0.3F;
        class_5607 layer = EntityModelLayerRegistry.PROVIDERS.get(DismemberClient.LIFEPACK).createModelData();
        // The feature reads the player model through the supplier and bakes the LIFEPACK layer
        // from the context's map; the context's first argument is null.
        LifepackFeature feature = new LifepackFeature(() -> playerModel, new class_5617.class_5618(null, Map.of(DismemberClient.LIFEPACK, layer)));
        class_10055 state = new class_10055();
        // WEARING is set true on the render state; the assertion below depends on the feature
        // submitting the pack model in this case.
        state.setData(LifepackFeature.WEARING, true);
        List<Object> submitted = new ArrayList<>();
        // The queue records only models passed to the plain model submission and ignores the
        // custom and sprite submissions, so the first recorded entry must be the pack model.
        feature.method_4199(new class_4587(), new class_11659() {
            @Override
            public void method_73483(class_4587 matrices, class_1921 renderLayer, class_11659.class_11660 custom) {
            }

            @Override
            public <S> void method_73489(class_3879<? super S> model, S modelState, class_4587 matrices, class_1921 renderLayer, int light, int overlay,
                    int outlineColor, class_11683.class_11792 crumblingOverlay) {
                submitted.add(model);
            }

            @Override
            public <S> void method_73490(class_3879<? super S> model, S modelState, class_4587 matrices, class_1921 renderLayer, int light, int overlay,
                    int tintColor, class_1058 sprite, int outlineColor, class_11683.class_11792 crumblingOverlay) {
            }
        }, 0, state, 0.0F, 0.0F);

        // The cast fails if anything other than a LifepackModel was submitted first; its Body part
        // must carry the three angles in the same order.
        class_630 pack = ((LifepackModel) submitted.getFirst()).Body;
        assertEquals(List.of(0.1F, 0.2F, 0.3F), List.of(pack.field_3654, pack.field_3675, pack.field_3674));
    }
}
