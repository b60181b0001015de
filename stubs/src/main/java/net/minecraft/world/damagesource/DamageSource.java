// Stand-in for Minecraft: one hit of damage, of one type
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public record DamageSource(ResourceKey<DamageType> type) {
    public boolean is(ResourceKey<DamageType> key) {
        return this.type.equals(key);
    }
}
