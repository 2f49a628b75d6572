// Stand-in for SpongePowered Mixin's @At annotation (library no registry serves; no Mixin runtime here, so it only names the injection point).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface At {
    String value();

    String target() default "";

    int opcode() default -1;
}
