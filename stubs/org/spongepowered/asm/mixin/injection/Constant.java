// Stand-in for SpongePowered Mixin's @Constant annotation (library no registry serves): only its type, which MixinExtras' annotations name; the mod sets none.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface Constant {
}
