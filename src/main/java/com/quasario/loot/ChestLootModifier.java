/*
 * Adds a configured item to generated loot with a given probability: when the random roll passes,
 * it builds a stack of the item, optionally applies an NBT tag given as JSON, and appends either
 * one sized stack or several separate copies to the loot list. Settings and loot conditions are
 * read from JSON through the memoized CODEC, which codec() hands back to Forge's loot modifier
 * system.
 */
package com.quasario.loot;

import com.google.common.base.Suppliers;
import com.google.gson.JsonElement;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.nbt.TagParser;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class ChestLootModifier extends LootModifier {
    private Item item;
    private Optional<JsonElement> tag;
    private int min;
    private int max;
    private float chance;

    /**
     * Built once on the first get(); the JSON keys are item, an optional tag, min, max and chance,
     * alongside the conditions that codecStart reads. The same memoized supplier is what
     * LootModifiers registers.
     */
    public static final Supplier<Codec<ChestLootModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> codecStart(inst).and(inst.group(
            ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item),
            ExtraCodecs.f_252400_.optionalFieldOf("tag").forGetter(m -> m.tag),
            Codec.INT.fieldOf("min").forGetter(m -> m.min),
            Codec.INT.fieldOf("max").forGetter(m -> m.max),
            Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance)
    )).apply(inst, ChestLootModifier::new)));

    protected ChestLootModifier(LootItemCondition[] conditions, Item item, Optional<JsonElement> tag, int min, int max, float chance) {
        super(conditions);
        this.item = item;
        this.tag = tag;
        this.min = min;
        this.max = max;
        this.chance = chance;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

    @Override
    protected @Nonnull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // One roll decides the whole drop; when it fails the list is returned unchanged.
        if (context.m_230907_().m_188501_() <= this.chance) {
            int count = context.m_230907_().m_216339_(this.min, this.max + 1);
            ItemStack itemStack = new ItemStack(this.item);
            if (this.tag.isPresent()) {
                try {
                    // The JSON element is turned into a string and parsed as NBT; if parsing
                    // throws, the stack trace is printed and the item is still added, just without
                    // the tag.
                    itemStack.m_41751_(TagParser.m_129359_(GsonHelper.m_216216_(this.tag.get())));
                } catch (CommandSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // When m_41753_ is true the whole count goes on one stack; otherwise count copies are
            // added, and a count of zero or less adds nothing on that path.
            if (itemStack.m_41753_()) {
                itemStack.m_41764_(count);
                generatedLoot.add(itemStack);
            } else {
                // each unstackable drop needs its own stack instance
                for (int i = 0; i < count; i++)
                    generatedLoot.add(itemStack.m_41777_());
            }
        }
        return generatedLoot;
    }
}
