// Stand-in for SpongePowered Mixin: where in the target method an injector applies
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();

    String target() default "";

    int ordinal() default -1;
}
