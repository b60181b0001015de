// Stand-in for SpongePowered Mixin: injects a call to the annotated method
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method();

    At[] at();

    boolean cancellable() default false;
}
