// Plain stand-in for Mixin.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

/**
 * Declares fewer elements than Mixin's Inject.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    String[] method() default {};

    At[] at();

    boolean cancellable() default false;

    boolean remap() default true;

    int require() default -1;
}
