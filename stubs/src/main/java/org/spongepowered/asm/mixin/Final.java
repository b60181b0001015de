// Stand-in for SpongePowered Mixin: marks a shadowed final member
package org.spongepowered.asm.mixin;

public @interface Final {
}
