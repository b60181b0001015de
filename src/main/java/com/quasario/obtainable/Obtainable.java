package com.quasario.obtainable;

import java.util.Objects;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;

import org.jspecify.annotations.Nullable;

/**
 * Represents an obtainable item and its recipe/effect requirements
 *
 * <p>An {@code Obtainable} defines {@link Ingredient}s that trigger the item, a {@link ObtainableType},
 * optional {@link Condition}s, experience costs, cooldowns, and resulting {@link ItemStack} outputs.</p>
 *
 * <p>Use the builder via {@link #builder(String, ObtainableType)} to construct and configure instances</p>
 */
public final class Obtainable {

    /** Internal name for this obtainable */
    private final String name;
    /** The trigger type: \{on_use, on_damage\} */
    private final ObtainableType type;
    /** The identifier for this obtainable */
    private Identifier id;
    /** The first ingredient required to use this. This ingredient is always used */
    private Ingredient ingredient1;
    /** The second ingredient required to use this. This ingredient depends on {@code isFull} */
    private Ingredient ingredient2;
    /** True if two ingredients are needed */
    private boolean isFull;
    /** True if this is a dangerous obtainable */
    private boolean isDangerous;
    /** The required XP for this recipe */
    private int xpLevels;
    /** True if the XP is consumed on use */
    private boolean consumeXp;
    /** The cooldown in ticks for this obtainable. 20 ticks = 1 second */
    private int cooldown;
    /** The damage type, only required for {@link ObtainableType#ON_DAMAGE} obtainables */
    private ResourceKey<DamageType> damage;
    /** The result item after using this obtainable */
    private ItemStackTemplate result;
    /** The sound event for the result */
    private SoundEvent soundResult;
    /** The volume of the sound result */
    private float soundVolume;
    /** The pitch of the sound result */
    private float soundPitch;
    /** The condition that must be met for this obtainable to work */
    private Condition condition;
    /** A special callback after this obtainable has performed its action. Called before an obtainable is put on cooldown */
    private ResultCallback resultCallback;

    /**
     * Constructs a new {@code Obtainable} with mandatory name and type
     *
     * @param name Internal name of the obtainable
     * @param type The trigger type
     */
    public Obtainable(final String name, final ObtainableType type) {
        // Only name and type are fixed here. Every other field keeps its Java default (null,
        // false, 0) until a setter runs, so ingredients must be set before the obtainable is
        // tested.
        this.name = name;
        this.type = type;
    }

    /**
     * Returns the internal name of this obtainable
     *
     * @return The obtainable name
     */
    public String name() {
        return this.name;
    }

    /**
     * Returns the trigger type of this obtainable
     *
     * @return The {@link ObtainableType}
     */
    public ObtainableType type() {
        return this.type;
    }

    /**
     * The identifier for this obtainable.
     *
     * @return The obtainable identifier
     */
    public @Nullable Identifier getId() {
        return this.id;
    }

    /**
     * Returns the first ingredient of this obtainable
     *
     * @return The first {@link Ingredient}
     */
    public Ingredient getFirstIngredient() {
        return this.ingredient1;
    }

    /**
     * Returns the second ingredient or {@code null} if
     * this obtainable uses one ingredient
     */
    public @Nullable Ingredient getSecondIngredient() {
        return this.ingredient2;
    }

    /**
     * Returns the XP level cost of this obtainable
     *
     * @return Experience levels required
     */
    public int getXpLevels() {
        return this.xpLevels;
    }

    /**
     * Returns the cooldown duration in ticks
     *
     * @return Cooldown time in ticks
     */
    public int getCooldown() {
        // Clamped again on read because the field stays 0 when setCooldown is never called. An
        // unset cooldown therefore reports 4 ticks (0.2 s); 2 becomes 4, while 40 stays 40.
        return Math.max(this.cooldown, 4);
    }

    /**
     * The damage type when needed
     */
    public @Nullable ResourceKey<DamageType> getDamageTypeKey() {
        return this.damage;
    }

    /**
     * Returns the optional condition for this obtainable
     *
     * @return The {@link Condition} or null if not defined
     */
    public @Nullable Condition getCondition() {
        return this.condition;
    }

    /**
     * The resulting item of this obtainables effect
     *
     * @return The resulting item
     */
    public @Nullable ItemStackTemplate getResult() {
        return this.result;
    }

    /**
     * The sound event for the result
     *
     * @return A {@link SoundEvent} or {@code null} if none is defined
     */
    public @Nullable SoundEvent getSoundResult() {
        return this.soundResult;
    }

    /**
     * The sound volume of the result
     *
     * @return The sounds volume
     */
    public float getSoundVolume() {
        return this.soundVolume;
    }

    /**
     * The sound pitch of the result
     *
     * @return The sounds pitch
     */
    public float getSoundPitch() {
        return this.soundPitch;
    }

    /**
     * The result callback
     *
     * @return A {@link ResultCallback} or {@code null} if none is defined
     */
    public @Nullable ResultCallback getResultCallback() {
        return this.resultCallback;
    }

    /**
     * Sets the id for this obtainable.
     *
     * @param id The obtainable id
     */
    public void setId(final Identifier id) {
        this.id = id;
    }

    /**
     * Sets the ingredient this obtainable requires
     *
     * @param ingredient The ingredient for this obtainable
     */
    public void setIngredient(final Ingredient ingredient) {
        // Clearing the second ingredient and isFull stops an earlier two-ingredient setup from
        // still matching through isIngredient or the handler's off-hand check.
        this.ingredient1 = ingredient;
        this.ingredient2 = null;
        this.isFull = false;
    }

    /**
     * Sets the ingredients this obtainable requires
     *
     * @param ingredient1 The first ingredient for this obtainable
     * @param ingredient2 The second ingredient for this obtainable
     */
    public void setIngredients(final Ingredient ingredient1, final Ingredient ingredient2) {
        // Both ingredients must be non-null, because isIngredient and the handler test ingredient2
        // whenever isFull is true.
        this.ingredient1 = ingredient1;
        this.ingredient2 = ingredient2;
        this.isFull = true;
    }

    /**
     * Sets the required XP levels to use this obtainable
     *
     * @param levels The XP level required
     */
    public void setXpLevels(final int levels, final boolean consumed) {
        // Negative levels are clamped to 0, so xpLevels(-3, true) behaves as no XP cost: needsXp()
        // is false and the deduction removes nothing.
        this.xpLevels = Math.max(levels, 0);
        this.consumeXp = consumed;
    }

    /**
     * Sets the cooldown in ticks.<br>
     * 20 ticks = 1 second
     *
     * @param ticks Cooldown duration
     */
    public void setCooldown(final int ticks) {
        // Lower bound of 4 ticks. The getter applies the same bound for the case where this is
        // never called.
        this.cooldown = Math.max(ticks, 4);
    }

    /**
     * Sets the damage type when required and whether it is dangerous.<br>
     * A {@link ObtainableType#ON_USE} obtainable does not have a damage type
     */
    public void setDamageType(final ResourceKey<DamageType> damage, final boolean isDangerous) {
        this.damage = damage;
        this.isDangerous = isDangerous;
    }

    /**
     * Sets the required condition for this obtainable
     *
     * @param condition A {@link Condition} or {@code null} if none is defined
     */
    public void setCondition(final Condition condition) {
        this.condition = condition;
    }

    /**
     * Sets the resulting item after using this obtainable
     *
     * @param result New resulting item
     */
    public void setResult(final ItemStackTemplate result) {
        this.result = result;
    }

    /**
     * Sets the sound which will be played when effect from this obtainable
     * has finished
     */
    public void setSoundResult(final SoundEvent event, final float volume, final float pitch) {
        this.soundResult = event;
        this.soundVolume = volume;
        this.soundPitch = pitch;
    }

    /**
     * Sets an additional callback after an obtainable has performed its action. Called before an obtainable is put on
     * cooldown
     *
     * @param callback The custom {@link ResultCallback} or {@code null} if none is defined
     */
    public void setResultCallback(final ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Returns whether two ingredient are required
     *
     * @return {@code true} if two ingredients are needed
     */
    public boolean isFull() {
        return this.isFull;
    }

    /**
     * Returns whether this obtainable is flagged as dangerous
     *
     * @return {@code true} if marked dangerous
     */
    public boolean isDangerous() {
        return this.isDangerous;
    }

    /**
     * Returns whether experience levels are required
     *
     * @return {@code true} if XP is required
     */
    public boolean needsXp() {
        return this.xpLevels > 0;
    }

    /**
     * Returns whether the XP level is consumed on use
     *
     * @return {@code true} if XP is consumed
     */
    public boolean isXpConsumed() {
        return this.consumeXp;
    }

    /**
     * Returns whether a condition is defined
     *
     * @return {@code true} if a condition is set
     */
    public boolean hasCondition() {
        return this.condition != null;
    }

    /**
     * Returns whether a sound res is defined
     *
     * @return {@code true} if a sound res is set
     */
    public boolean hasSoundResult() {
        return this.soundResult != null;
    }

    /**
     * Returns whether a result callback is defined
     *
     * @return {@code true} if a result callback is set
     */
    public boolean hasResultCallback() {
        return this.resultCallback != null;
    }

    /**
     * Checks if the player can use this item based on current cooldown
     *
     * @param player The player to check
     * @return {@code true} if the player can use this obtainable
     */
    public boolean isReady(final Player player) {
        // Checks both arms, not just the main hand. Holding an item on cooldown that matches an
        // ingredient in either hand blocks the obtainable, even in single-ingredient mode.
        for (final HumanoidArm arm : HumanoidArm.values()) {
            final ItemStack stack = player.getItemHeldByArm(arm);
            if (isIngredient(stack) && player.getCooldowns().isOnCooldown(stack)) return false;
        }

        return true;
    }

    /**
     * Checks if the provided item is an ingredient for this obtainable.
     * Checks differ based on {@link #isFull}
     *
     * @param item The item stack to test
     * @return {@code true} if the item matches the required ingredient(s)
     * @see #isFull()
     */
    public boolean isIngredient(final ItemStack item) {
        // In two-ingredient mode a stack matches if it fits either ingredient, and the caller
        // decides which hand must hold which. ingredient1 must be set before this is called.
        if (this.isFull) return this.ingredient1.test(item) || this.ingredient2.test(item);
        else return this.ingredient1.test(item);
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is name plus type only. Ingredients, costs and result are ignored, so two
        // obtainables differing only in those compare equal.
        return obj instanceof final Obtainable obtainable && (this.name.equals(obtainable.name()) && this.type == obtainable.type());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals to keep the equals/hashCode contract.
        return Objects.hash(this.name, this.type);
    }

    @Override
    public String toString() {
        return "Name: " + this.name + " Type: " + this.type;
    }

    /**
     * Creates a builder for constructing an {@link Obtainable}
     *
     * @param name The internal name
     * @param type The obtainable type
     * @return A new {@link Builder}
     */
    public static Builder builder(final String name, final ObtainableType type) {
        return new Builder(name, type);
    }

    /**
     * Builder class for {@link Obtainable} instances
     */
    public static final class Builder {
        /** The {@link Obtainable} instance to be built */
        private final Obtainable obtainable;

        /**
         * Private constructor to initialize builder with name and type
         *
         * @param name The obtainable name
         * @param type The type of obtainable
         */
        private Builder(final String name, final ObtainableType type) {
            // The builder writes straight into this one instance, and build() hands out that
            // instance without copying it.
            this.obtainable = new Obtainable(name, type);
        }

        /**
         * Sets the ingredient required for this obtainable
         *
         * @param ingredient The ingredient (item stacks or item\s)
         * @return This builder instance
         */
        public Builder ingredient(final Ingredient ingredient) {
            this.obtainable.setIngredient(ingredient);
            return this;
        }

        /**
         * Sets the two ingredients this obtainable requires
         *
         * @param ingredient1 The first ingredient
         * @param ingredient2 The second ingredient
         * @return This builder instance
         */
        public Builder ingredients(final Ingredient ingredient1, final Ingredient ingredient2) {
            this.obtainable.setIngredients(ingredient1, ingredient2);
            return this;
        }

        /**
         * Sets the experience cost to use this obtainable
         *
         * @param levels The XP level required
         * @return This builder instance
         */
        public Builder xpLevels(final int levels, final boolean consumed) {
            this.obtainable.setXpLevels(levels, consumed);
            return this;
        }

        /**
         * Sets the cooldown time for this obtainable
         *
         * @param ticks Cooldown duration in ticks
         * @return This builder instance
         */
        public Builder cooldown(final int ticks) {
            this.obtainable.setCooldown(ticks);
            return this;
        }

        /**
         * Sets the damage type and whether it is dangerous
         *
         * @return This builder instance
         */
        public Builder damageType(final ResourceKey<DamageType> damage, final boolean isDangerous) {
            this.obtainable.setDamageType(damage, isDangerous);
            return this;
        }

        /**
         * Sets a condition that must be met for this obtainable to work
         *
         * @param condition The {@link Condition}
         * @return This builder instance
         */
        public Builder condition(final Condition condition) {
            this.obtainable.setCondition(condition);
            return this;
        }

        /**
         * Sets the result item this obtainable provides
         *
         * @param result The resulting item stack
         * @return This builder instance
         */
        public Builder result(final ItemStackTemplate result) {
            this.obtainable.setResult(result);
            return this;
        }

        /**
         * Sets the sound that plays after the effect of this obtainable has expired
         *
         * @param event  The {@link SoundEvent}
         * @param volume Volume of the sound event
         * @param pitch  Pitch of the sound event
         * @return This builder instance
         */
        public Builder soundResult(final SoundEvent event, final float volume, final float pitch) {
            this.obtainable.setSoundResult(event, volume, pitch);
            return this;
        }

        /**
         * Sets an additional callback for this obtainable. Called before an obtainable is put on cooldown
         *
         * @param callback The {@link ResultCallback}
         * @return This builder instance
         */
        public Builder resultCallback(final ResultCallback callback) {
            this.obtainable.setResultCallback(callback);
            return this;
        }

        /**
         * Finalizes and returns the constructed {@link Obtainable}
         *
         * @return A fully configured {@link Obtainable}
         */
        public Obtainable build() {
            // Returns the same instance every time. Builder calls made after build() still change
            // the returned obtainable, and two build() calls yield one object.
            return this.obtainable;
        }
    }
}
