// Stand-in for SpongePowered Mixin: changes a local variable of the target method
package org.spongepowered.asm.mixin.injection;

public @interface ModifyVariable {
    String[] method();

    At at();

    int ordinal() default -1;
}
