/*
 * Lists the mob effects counted as harmful and checks a given effect against each constant's
 * effect with equals.
 */
package com.quasario.compat.jei.food;

import java.util.stream.Stream;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public enum FoodHarmfulEffects {
    
    HUNGER(MobEffects.f_19612_),
    POISON(MobEffects.f_19614_);
    
    private final MobEffect effect;
    
    FoodHarmfulEffects(MobEffect effect) {
        this.effect = effect;
    }
    
    public MobEffect effect() {
        return this.effect;
    }
    
    /**
     * A null argument throws NullPointerException when effect::equals is bound.
     */
    public static boolean isHarmful(MobEffect effect) {
        return Stream.of(values())
                .map(FoodHarmfulEffects::effect)
                .anyMatch(effect::equals);
    }
    
}
