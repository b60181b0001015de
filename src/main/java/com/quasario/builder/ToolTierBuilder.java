/*
 * Holds the stats of one tool tier, all given at construction, and returns them through the Tier
 * overrides. Unlike ArmorBuilder it has no setters, so an instance cannot change after it is
 * built. The repair material sits behind a supplier and is resolved each time the repair
 * ingredient is requested.
 */
package com.quasario.builder;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

public class ToolTierBuilder implements Tier {

    private int durability;
    private float miningSpeed;
    private int harvestLevel;
    private int enchantmentValue;
    
    /**
     * The public constructors wrap either a plain item or a RegistryObject in this supplier; the
     * RegistryObject form defers get until the ingredient is built.
     */
    private Supplier<ItemLike> repairMaterial;
    
    private ToolTierBuilder(int durability, float miningSpeed, int harvestLevel, int enchantmentValue, Supplier<ItemLike> repairMaterial) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.harvestLevel = harvestLevel;
        this.enchantmentValue = enchantmentValue;
        this.repairMaterial = repairMaterial;
    }
    
    public ToolTierBuilder(int durability, float miningSpeed, int harvestLevel, int enchantmentValue, ItemLike repairMaterial) {
        this(durability, miningSpeed, harvestLevel, enchantmentValue, () -> repairMaterial);
    }
    
    public ToolTierBuilder(int durability, float miningSpeed, int harvestLevel, int enchantmentValue, RegistryObject<? extends ItemLike> repairMaterial) {
        this(durability, miningSpeed, harvestLevel, enchantmentValue, () -> repairMaterial.get());
    }
    
    @Override
    public int m_6609_() {
        return durability;
    }

    @Override
    public float m_6624_() {
        return miningSpeed;
    }

    @Override
    public int m_6604_() {
        return harvestLevel;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(repairMaterial.get());
    }

    /**
     * Returns 0 for every tier built here, since no constructor argument feeds this value.
     */
    @Override
    public float m_6631_() {
        return 0;
    }

}
