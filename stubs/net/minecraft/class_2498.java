// Stand-in for Minecraft's BlockSoundGroup (host program, not rebuilt): the sounds a block makes.
package net.minecraft;

public class class_2498 {
    static final class_2498 field_11544 = stone(class_3414.method_47908(class_2960.method_60656("block.stone.break")),
            class_3414.method_47908(class_2960.method_60656("block.stone.place")));

    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 stone(class_3414 breakSound, class_3414 placeSound) {
        // Step, hit and fall all reuse the break sound in this stub, while Minecraft's stone group
        // has separate step, hit and fall sounds.
        return new class_2498(1.0f, 1.0f, breakSound, breakSound, placeSound, breakSound, breakSound);
    }

    public class_3414 method_10595() {
        return breakSound;
    }

    public class_3414 method_10598() {
        return placeSound;
    }
}
