/*
 * Adds armor behaviour through default methods: each armor tick runs a per-piece hook with the
 * piece's slot type and, when an implementation opts in, a whole-set hook once every worn piece
 * shares the material of getArmorItem(). It also builds armor texture paths from the item's
 * registry namespace and that material's m_6082_ value. Implementations supply getArmorItem() and
 * override only the hooks they need.
 */
package com.quasario.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeItem;
import net.minecraftforge.registries.ForgeRegistries;

public interface CustomArmor extends IForgeItem {
    ArmorItem getArmorItem();

    default boolean hasFullsetAction() {
        return false;
    }

    default void onTick(Player player, Level level, ItemStack itemStack, ArmorItem.Type type) {}
    default void onFullSet(Player player, Level level, ItemStack itemStack) {}

    /**
     * Returns false at the first stack from m_6168_ that is not an ArmorItem or whose m_40401_ is
     * a different reference from getArmorItem()'s; an empty sequence counts as a full set.
     */
    default boolean isFullSet(Player player) {
        for(ItemStack armorPiece : player.m_6168_())
            if (!(armorPiece.m_41720_() instanceof ArmorItem armor && armor.m_40401_() == getArmorItem().m_40401_()))
                return false;
        return true;
    }

    /**
     * onTick runs first and only for stacks holding an ArmorItem; hasFullsetAction is checked
     * before isFullSet, so the default false skips the full-set scan entirely.
     */
    default void onArmorTick(ItemStack itemStack, Level level, Player player) {
        if(itemStack.m_41720_() instanceof ArmorItem armor)
            this.onTick(player, level, itemStack, armor.m_266204_());

        if(this.hasFullsetAction() && this.isFullSet(player))
            this.onFullSet(player, level, itemStack);
    }

    @Nullable
    default String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlot slot, String type) {
        String name = this.getArmorItem().m_40401_().m_6082_();
        String base = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_()).m_135827_() + ":textures/models/armor/";
        // With namespace modid and name steel, legs resolve to
        // modid:textures/models/armor/steel_layer_2.png and head, chest and feet to
        // steel_layer_1.png; any other slot returns null.
        return switch (slot) {
            case HEAD -> base + name + "_layer_1.png";
            case CHEST -> base + name + "_layer_1.png";
            case LEGS -> base + name + "_layer_2.png";
            case FEET -> base + name + "_layer_1.png";
            default -> null;
        };
    }
}
