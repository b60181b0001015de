// Stand-in for SpongePowered Mixin: marks a target member the mixin uses
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
