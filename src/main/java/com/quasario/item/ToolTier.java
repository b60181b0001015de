/*
 * Defines a tool tier from constructor values and reports them back through the overridden
 * getters, with m_6631_ fixed at 0.0f. The register methods add the tier to Forge's
 * TierSortingRegistry under a given id, ordered after one tier and optionally before another, and
 * return this so registration can happen in the same expression that creates the tier.
 */
package com.quasario.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.TierSortingRegistry;

public class ToolTier implements Tier {
    private final int durability;
    private final float miningSpeed;
    private final int harvestLevel;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairMaterial;

    public ToolTier(int durability, float miningSpeed, int harvestLevel, int enchantmentValue, Supplier<Ingredient> repairMaterial) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.harvestLevel = harvestLevel;
        this.enchantmentValue = enchantmentValue;
        this.repairMaterial = repairMaterial;
    }

    @Override
    public int m_6609_() {
        return this.durability;
    }

    @Override
    public float m_6624_() {
        return this.miningSpeed;
    }

    @Override
    public float m_6631_() {
        // A constant rather than a constructor parameter; every instance returns zero here.
        return 0.0f;
    }

    @Override
    public int m_6604_() {
        return this.harvestLevel;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        // The supplier is called on each request, so the ingredient is looked up lazily.
        return this.repairMaterial.get();
    }

    public final Tier register(ResourceLocation modLoc, Object after, Object before) {
        // List.of rejects null, so passing null for after or before throws NullPointerException
        // instead of registering.
        TierSortingRegistry.registerTier(this, modLoc, List.of(after), List.of(before));
        return this;
    }

    public final Tier register(ResourceLocation modLoc, Object after) {
        TierSortingRegistry.registerTier(this, modLoc, List.of(after), List.of());
        return this;
    }

}
