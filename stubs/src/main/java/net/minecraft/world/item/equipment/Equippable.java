// Stand-in for Minecraft: what wearing an item uses: its armour asset
package net.minecraft.world.item.equipment;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Equippable(Optional<ResourceKey<EquipmentAsset>> assetId) {
}
