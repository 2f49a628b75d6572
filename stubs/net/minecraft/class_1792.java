// Stand-in for Minecraft's Item (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public static final Codec<class_6880<class_1792>> field_54952 = class_7923.field_41178.method_40294();
    public static final class_9139<class_9129, class_6880<class_1792>> field_55708 = class_9135.method_56383(class_7924.field_41197);

    final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /**
     * Always passes in this stub; Minecraft's default use starts eating, drinking or equipping
     * when the stack's components call for it.
     */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /**
     * Always zero here; Minecraft takes the use time from the consumable component.
     */
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** "item.namespace.path" from the registered id ("block." when the settings ask for the block prefix). */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return (settings.blockPrefixedKey ? "block." : "item.") + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        return false;
    }

    public boolean method_31567(class_1799 stack) {
        return stack.method_7986();
    }

    public int method_31569(class_1799 stack) {
        return Math.clamp(Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936()), 0, 13);
    }

    public int method_31571(class_1799 stack) {
        float left = Math.max(0.0F, (stack.method_7936() - stack.method_7919()) / (float) stack.method_7936());
        return class_3532.method_15369(left / 3.0F, 1.0F, 1.0F);
    }

    @SuppressWarnings("unchecked")
    public class_6880.class_6883<class_1792> method_40131() {
        return (class_6880.class_6883<class_1792>) class_7923.field_41178.method_47983(this);
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_4174 food;
        boolean blockPrefixedKey;
        class_5321<class_1792> registryKey;
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Only stored in this stub; in Minecraft it also adds the food and consumable components,
         * so stacks there report them.
         */
        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_63685() {
            this.blockPrefixedKey = true;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
    }

    /** Where a tooltip is built (world, registries); nothing here reads it. */
    public interface class_9635 {
    }
}
