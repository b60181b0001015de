// Stand-in for Fabric API: living entity events on the server
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = EventFactory.createArrayBacked(AfterDamage.class, listeners -> (entity, source, baseDamageTaken, damageTaken, blocked) -> {
        for (AfterDamage listener : listeners) listener.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked);
    });

    private ServerLivingEntityEvents() {}

    @FunctionalInterface
    public interface AfterDamage {
        void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked);
    }
}
