// Stand-in for SpongePowered Mixin: marks a class whose members are woven into its targets (no weaving here)
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
