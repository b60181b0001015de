/*
 * Registers both loot modifier codecs under the quasario namespace, giving the ids
 * quasario:entity_loot and quasario:chest_loot that loot modifier JSON refers to.
 */
package com.quasario.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "quasario");

    /**
     * Registers the memoized supplier itself, so the codec is built only when it is first
     * requested.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ENTITY_LOOT =
            LOOT_MODIFIERS.register("entity_loot", EntityLootModifier.CODEC);

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> CHEST_LOOT =
            LOOT_MODIFIERS.register("chest_loot", ChestLootModifier.CODEC);
}
