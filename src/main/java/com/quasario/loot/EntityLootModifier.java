/*
 * Adds a configured item to generated loot with a given probability, optionally raised by the
 * looting level the loot context reports. Settings come from JSON through the memoized CODEC with
 * keys item, min, max, chance and an optional looting flag. The count is drawn before the chance
 * roll, even when that roll later fails.
 */
package com.quasario.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityLootModifier extends LootModifier {
    private Item item;
    private int min;
    private int max;
    private float chance;
    private Optional<Boolean> looting;

    public static final Supplier<Codec<EntityLootModifier>> CODEC = Suppliers.memoize(() -> RecordCodecBuilder.create(inst -> codecStart(inst).and(inst.group(
            ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item),
            Codec.INT.fieldOf("min").forGetter(m -> m.min),
            Codec.INT.fieldOf("max").forGetter(m -> m.max),
            Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance),
            Codec.BOOL.optionalFieldOf("looting").forGetter(m -> m.looting)
    )).apply(inst, EntityLootModifier::new)));

    public EntityLootModifier(LootItemCondition[] conditions, Item item, int min, int max, float chance, Optional<Boolean> looting) {
        super(conditions);
        this.item = item;
        this.min = min;
        this.max = max;
        this.chance = chance;
        this.looting = looting;
    }


    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

    @Override
    protected @Nonnull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        float c = chance;
        int count = context.m_230907_().m_216339_(min, max + 1);
        ItemStack itemStack = new ItemStack(item);
        // Looting applies only when the flag is present and true and the modifier is positive; an
        // absent flag behaves like false.
        if (looting.isPresent() && looting.get() && context.getLootingModifier() > 0) {
            // Each looting level adds one percentage point to the chance and one to the count:
            // with chance 0.1 and a modifier of 3, c becomes 0.13 and a drawn count of 2 becomes
            // 5.
            c += context.getLootingModifier() / 100f;
            count += context.getLootingModifier();
        }
        if (context.m_230907_().m_188501_() <= c) {
            // Same split as the chest modifier: one stack holding count when m_41753_ is true,
            // separate copies otherwise.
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
