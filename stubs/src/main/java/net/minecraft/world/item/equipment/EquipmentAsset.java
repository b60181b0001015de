// Stand-in for Minecraft: the kind of the key of an armour's look
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
