/*
 * Three heat requirements that each test a HeatLevel, pick a level to display, and supply a
 * lower-case serialized name, a translation key and a fixed color. CODEC and PACKET_CODEC
 * serialize the constants.
 */
package dev.rbn.dismember.foundation;

import com.mojang.serialization.Codec;

import dev.rbn.dismember.foundation.heartbeat.CodecControl;

import io.netty.buffer.ByteBuf;

import java.util.Locale;

import net.minecraft.class_3542;
import net.minecraft.class_9139;

import org.jspecify.annotations.NonNull;

public enum HeatCondition implements class_3542 {
    IDLE(0xffffffff),
    ACTIVE(0xffe88300),
    CRITICAL(0xff5c93e8),
    ;

    public static final Codec<HeatCondition> CODEC = class_3542.method_28140(HeatCondition::values);
    public static final class_9139<ByteBuf, HeatCondition> PACKET_CODEC = CodecControl.ofEnum(HeatCondition.class);

    private final int color;

    HeatCondition(int color) {
        this.color = color;
    }

    /**
     * CRITICAL accepts only VOLCANO, ACTIVE accepts COZY and SPICY, and IDLE accepts every level.
     */
    public boolean test(HeatLevel level) {
        if (this == CRITICAL) return level == HeatLevel.VOLCANO;
        if (this == ACTIVE) return level != HeatLevel.NONE && level != HeatLevel.VOLCANO;

        return true;
    }

    public HeatLevel visualize() {
        if (this == CRITICAL) return HeatLevel.VOLCANO;
        if (this == ACTIVE) return HeatLevel.SPICY;

        return HeatLevel.NONE;
    }

    @Override
    public @NonNull String method_15434() {
        // For ACTIVE this gives "active", so getTranslationKey returns "recipe.heat.active".
        return this.name().toLowerCase(Locale.ROOT);
    }

    public String getTranslationKey() {
        return "recipe.heat." + this.method_15434();
    }

    public int getColor() {
        return color;
    }
}
