/*
 * Holds an armor material whose per-slot durability and defence, toughness, knockback resistance
 * and enchantment value are filled in after construction, either through the void setters or
 * through the chaining methods that call them and return this. The overridden methods read these
 * fields back, mapping the four armor slot types to array positions 0 to 3 in helmet, chestplate,
 * leggings, boots order. Until a setter runs, every array entry and number field stays at Java's
 * default of zero.
 */
package com.quasario.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class Armor implements ArmorMaterial {
    // the name of the armor
    private final String name;
    // the durability of the armor. HELMET, CHESTPLATE, LEGGINGS, BOOTS
    private final int[] durability;
    // the defence of the armor. HELMET, CHESTPLATE, LEGGINGS, BOOTS
    private final int[] defence;
    // the toughness of the armor
    private float toughness;
    // the knockback resistance of the armor
    private float resistance;
    // the enchantment value of the armor
    private int enchantment;
    // the equip sound
    private final SoundEvent equipSound;
    // a supplier for the repair material
    private final Supplier<Ingredient> repairMaterial;

    /**
     * Sizes both per-slot arrays to four entries; the name, sound and repair supplier are fixed
     * here, while every numeric value starts at zero.
     */
    public Armor(String name, SoundEvent equipSound, Supplier<Ingredient> repairMaterial) {
        this.name = name;
        this.durability = new int[4];
        this.defence = new int[4];
        this.equipSound = equipSound;
        this.repairMaterial = repairMaterial;
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public int m_266425_(ArmorItem.Type slot) {
        // Looks the slot up in the durability array; a slot type outside the four listed cases
        // yields 0 instead of throwing.
        return switch (slot) {
            case HELMET -> this.durability[0];
            case CHESTPLATE -> this.durability[1];
            case LEGGINGS -> this.durability[2];
            case BOOTS -> this.durability[3];
            default -> 0;
        };
    }

    @Override
    public int m_7366_(ArmorItem.Type slot) {
        // Uses the same slot-to-index mapping as the durability lookup, so after defence(3, 8, 6,
        // 3) a chestplate returns 8 and boots return 3.
        return switch (slot) {
            case HELMET -> this.defence[0];
            case CHESTPLATE -> this.defence[1];
            case LEGGINGS -> this.defence[2];
            case BOOTS -> this.defence[3];
            default -> 0;
        };
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.resistance;
    }

    @Override
    public int m_6646_() {
        return this.enchantment;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier is invoked on every call rather than once at construction, so the
        // ingredient it refers to need not exist when the material is built.
        return this.repairMaterial.get();
    }

    /**
     * Overwrites all four entries at once; the argument order matches the array order the slot
     * lookups read.
     */
    public void setDurability(int helmet, int chestplate, int leggings, int boots) {
        this.durability[0] = helmet;
        this.durability[1] = chestplate;
        this.durability[2] = leggings;
        this.durability[3] = boots;
    }

    public void setDefence(int helmet, int chestplate, int leggings, int boots) {
        this.defence[0] = helmet;
        this.defence[1] = chestplate;
        this.defence[2] = leggings;
        this.defence[3] = boots;
    }

    public void setToughness(float toughness) {
        this.toughness = toughness;
    }

    public void setKnockbackResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setEnchantmentValue(int enchantment) {
        this.enchantment = enchantment;
    }

    /**
     * Chaining form of setDurability that returns this, so a material can be configured in one
     * expression such as new Armor(...).durability(...).defence(...).
     */
    public Armor durability(int helmet, int chestplate, int leggings, int boots) {
        setDurability(helmet, chestplate, leggings, boots);
        return this;
    }

    public Armor defence(int helmet, int chestplate, int leggings, int boots) {
        setDefence(helmet, chestplate, leggings, boots);
        return this;
    }

    public Armor toughness(float toughness) {
        setToughness(toughness);
        return this;
    }

    public Armor knockbackResistance(float resistance) {
        setKnockbackResistance(resistance);
        return this;
    }

    public Armor enchantmentValue(int enchantment) {
        setEnchantmentValue(enchantment);
        return this;
    }
}
