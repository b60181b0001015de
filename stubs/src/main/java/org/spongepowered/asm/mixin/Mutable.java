// Stand-in for SpongePowered Mixin: marks a shadowed final field the mixin writes
package org.spongepowered.asm.mixin;

public @interface Mutable {
}
