// Stand-in for Minecraft's easing functions (host program, not rebuilt): the five curves this mod names. Which curve each
// field is could not be read from public mappings; each is a plain easing from 0 to 1.
package net.minecraft;

public interface class_12301 {
    class_12301 field_64283 = t -> t * t;
    class_12301 field_64285 = t -> 1 - (1 - t) * (1 - t);
    class_12301 field_64286 = t -> t < 0.5F ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
    class_12301 field_64288 = t -> (float) (0.5 - Math.cos(Math.PI * t) / 2);
    class_12301 field_64298 = t -> 1 - (1 - t) * (1 - t) * (1 - t);

    float apply(float t);
}
