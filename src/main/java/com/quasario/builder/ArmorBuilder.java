/*
 * Holds the stats of one armor material and serves them through the ArmorMaterial overrides. An
 * instance starts from a name, an equip sound and a repair material. It is then filled in through
 * the void setters, or through the chaining methods, which call those setters and return the same
 * instance. Per-piece durability and defence live in four-slot arrays indexed helmet 0, chestplate
 * 1, leggings 2 and boots 3, and both lookup overrides map an armor type onto that index. Any
 * value never set stays at zero.
 */
package com.quasario.builder;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

public class ArmorBuilder implements ArmorMaterial {

    private String name;
    
    /**
     * Both arrays are created with length four in the constructor and are only written element by
     * element afterwards, never reassigned.
     */
    private int[] durability;
    private int[] defence;
    
    private float toughness;
    private float resistance;
    
    private int enchantment;
    
    private SoundEvent equipSound;
    
    /**
     * Kept as a supplier so the repair item is looked up only when the repair ingredient is built,
     * not at construction; the RegistryObject constructor relies on this to defer its get call.
     */
    private Supplier<ItemLike> repairMaterial;
    
    private ArmorBuilder(String name, SoundEvent sound, Supplier<ItemLike> repairMaterial) {
        this.name = name;
        this.durability = new int[4];
        this.defence = new int[4];
        this.equipSound = sound;
        this.repairMaterial = repairMaterial;
    }
    
    public ArmorBuilder(String name, SoundEvent sound, ItemLike repairMaterial) {
        this(name, sound, () -> repairMaterial);
    }
    
    public ArmorBuilder(String name, SoundEvent sound, RegistryObject<? extends ItemLike> repairMaterial) {
        this(name, sound, () -> repairMaterial.get());
    }
    
    @Override
    public String m_6082_() {
        return name;
    }
    
    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Maps the armor type to its array slot; for example, after durability(13, 15, 16, 11),
        // CHESTPLATE reads index 1 and returns 15. Any type outside the four cases returns 0, and
        // a null type throws NullPointerException at the switch.
        int i;
        switch(type) {
            case HELMET: i = durability[0]; break;
            case CHESTPLATE: i = durability[1]; break;
            case LEGGINGS: i = durability[2]; break;
            case BOOTS: i = durability[3]; break;
            default: i = 0; break;
        }
        return i;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Same type-to-slot mapping as the durability lookup, reading the defence array instead.
        int i;
        switch(type) {
            case HELMET: i = defence[0]; break;
            case CHESTPLATE: i = defence[1]; break;
            case LEGGINGS: i = defence[2]; break;
            case BOOTS: i = defence[3]; break;
            default: i = 0; break;
        }
        return i;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return resistance;
    }

    @Override
    public int m_6646_() {
        return enchantment;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Builds a new Ingredient on every call from whatever the supplier yields at that moment.
        return Ingredient.m_43929_(repairMaterial.get());
    }

    public void setDurability(int helmet, int chest, int legs, int boots) {
        durability[0] = helmet;
        durability[1] = chest;
        durability[2] = legs;
        durability[3] = boots;
    }

    public void setDefence(int helmet, int chest, int legs, int boots) {
        defence[0] = helmet;
        defence[1] = chest;
        defence[2] = legs;
        defence[3] = boots;
    }

    public void setToughness(float toughness) {
        this.toughness = toughness;
    }

    public void setKnockbackResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setEnchantmentValue(int value) {
        this.enchantment = value;
    }

    public void setEquipSound(SoundEvent sound) {
        this.equipSound = sound;
    }

    /**
     * Replaces the supplier with one that always returns this item, discarding the material given
     * to the constructor.
     */
    public void setRepairMaterial(Item material) {
        this.repairMaterial = () -> material;
    }
    
    /**
     * Chaining form of setDurability; the argument order matches the array slots, helmet first.
     */
    public ArmorBuilder durability(int helmet, int chest, int legs, int boots) {
        setDurability(helmet, chest, legs, boots);
        return this;
    }
    
    public ArmorBuilder defence(int helmet, int chest, int legs, int boots) {
        setDefence(helmet, chest, legs, boots);
        return this;
    }
    
    public ArmorBuilder toughness(float toughness) {
        setToughness(toughness);
        return this;
    }
    
    public ArmorBuilder knockbackResistance(float resistance) {
        setKnockbackResistance(resistance);
        return this;
    }

    public ArmorBuilder enchantmentValue(int value) {
        setEnchantmentValue(value);
        return this;
    }
    
}
