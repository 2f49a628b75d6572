// Stand-in for Minecraft's MinecraftClient (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.jetbrains.annotations.Nullable;

/** The one client; its parts are plain fields that a run sets (world, player, screen, target, renderers). */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    @Nullable public class_638 field_1687;
    @Nullable public class_746 field_1724;
    @Nullable public class_437 field_1755;
    @Nullable public class_239 field_1765;
    public class_315 field_1690 = new class_315();
    public class_312 field_1729 = new class_312();
    public class_327 field_1772 = new class_327();
    public class_757 field_1773;
    public class_11631 field_61504 = new class_11631();
    public class_1041 window = new class_1041();
    public class_329 inGameHud = new class_329();
    public class_636 interactionManager = new class_636(this);
    public class_9779 renderTickCounter;
    public class_776 blockRenderManager;
    public class_898 entityRenderDispatcher;
    public class_824 blockEntityRenderDispatcher = new class_824();
    public class_4599 bufferBuilders = new class_4599();
    public class_10442 itemModelManager = new class_10442();
    public class_11697 atlasManager = new class_11697();

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_9779 method_61966() {
        return renderTickCounter;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_824 method_31975() {
        return blockEntityRenderDispatcher;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_10442 method_65386() {
        return itemModelManager;
    }

    public class_11697 method_72703() {
        return atlasManager;
    }

    public boolean method_74187() {
        return window.pressedKeys.contains(340) || window.pressedKeys.contains(344);
    }

    /** Runs a task on the client thread; a run has just the one thread, so it runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    public void method_1507(@Nullable class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(window.method_4486(), window.method_4502());
    }

    /** One client tick: the open screen, then the world, with Fabric's end-of-tick events. */
    public void method_1574() {
        if (field_1755 != null) field_1755.method_25393();
        if (field_1687 != null) {
            field_1687.tick();
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(field_1687);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void method_18096(@Nullable class_437 screen, boolean keepResourcePacks, boolean stopSound) {
        field_1687 = null;
        field_1724 = null;
        inGameHud.method_1747();
        method_1507(screen);
    }

    /** Attacks the targeted block, if any. */
    public boolean method_1536() {
        return field_1765 instanceof class_3965 hit && interactionManager.method_2902(hit.method_17777(), hit.method_17780());
    }

    public void method_1590(boolean breaking) {
        // Attacks the block again, never cancels; Minecraft updates breaking progress or cancels
        // it.
        if (breaking && field_1765 instanceof class_3965 hit) interactionManager.method_2902(hit.method_17777(), hit.method_17780());
    }
}
