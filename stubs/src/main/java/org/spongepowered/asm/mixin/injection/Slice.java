// Stand-in for SpongePowered Mixin: a range of the target method, named by MixinExtras' annotations
package org.spongepowered.asm.mixin.injection;

public @interface Slice {
    String id() default "";

    At from() default @At("HEAD");

    At to() default @At("TAIL");
}
