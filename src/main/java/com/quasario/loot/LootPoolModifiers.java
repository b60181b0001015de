/*
 * Adds extra loot pools to existing loot tables through the loot-table modify event. Modifiers are
 * built with the nested builder and appended to a static list by register. A single listener,
 * installed when the class is initialized, reads that list on each table load. For every
 * registered modifier naming the loaded table's key, it appends that modifier's pools, but only
 * when the table's source reports builtin. Each pool is produced by a function of the registry
 * lookup, so new pool instances are created on every load.
 */
package com.quasario.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Modify loot pools in tables using {@link LootTableEvents#MODIFY MODIFY}.
 *
 * <p>{@link #register(LootPoolModifier...) register()} for {@link LootPoolModifier
 * LootPoolModifier} after creating new ones with {@link
 * LootPoolModifier#builder() builder()}.
 */
@SuppressWarnings("unused")
public class LootPoolModifiers
{
    /**
     * No instances; the class is used only through its static members.
     */
    private LootPoolModifiers() {}
    
    /** Modifiers, private for safety. */
    private static final List<LootPoolModifier> MODIFIERS =
            new ArrayList<>(0);
    
    /**
     * Runs once, on class initialization, so the listener is registered exactly once however many
     * modifiers are added.
     */
    static
    {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) ->
        {
            // Because tables is a set of distinct keys, at most one present entry can equal the
            // event key, so a modifier's pools are appended at most once per table load. Empty
            // Optional entries never match. Tables whose source is not builtin are left untouched.
            for (final var modifier : MODIFIERS)
                for (final var table : modifier.tables())
                    if (table.isPresent() && key.equals(table.get()) &&
                        source.isBuiltin())
                        tableBuilder.pools(modifier.pools
                                                .stream()
                                                .map(poolFunction -> poolFunction.apply(registries))
                                                .toList());
        });
    }
    
    /** Register the list of loot pool modifiers to the game. */
    public static void register(LootPoolModifier... modifiers)
    {
        // Appends in argument order, and duplicates are kept; the same modifier registered twice
        // adds its pools twice.
        Collections.addAll(MODIFIERS, modifiers);
    }
    
    /**
     * Empty on purpose: calling it forces class initialization, which runs the static block and
     * registers the listener.
     */
    public static void init() {}
    
    /**
     * Pairs a set of target table keys with pool factories; every factory runs against the
     * registries supplied with each load.
     */
    public record LootPoolModifier(Set<Optional<ResourceKey<LootTable>>> tables,
                                   List<Function<HolderLookup.Provider,
                                                 LootPool>> pools)
    {
        /**
         * Stores the given collections as they are, with no copy or validation.
         */
        public LootPoolModifier {}
        
        public static Builder builder()
        {
            return new Builder();
        }
        
        public static final class Builder
        {
            /**
             * A HashSet, so adding the same key twice keeps one entry, since Optional equality
             * compares the wrapped key.
             */
            private final Set<Optional<ResourceKey<LootTable>>> tables =
                    new HashSet<>(0);
            
            /**
             * A list, so pool order and duplicates are kept and pools are appended in this order.
             */
            private final List<Function<HolderLookup.Provider, LootPool>>
                    pools = new ArrayList<>(0);
            
            public Builder table(ResourceKey<LootTable> table)
            {
                this.tables.add(Optional.of(table));
                return this;
            }
            
            /**
             * Accepts an empty Optional; it is stored but never matches any table.
             */
            public Builder table(Optional<ResourceKey<LootTable>> table)
            {
                this.tables.add(table);
                return this;
            }
            
            @SafeVarargs
            public final Builder tables(ResourceKey<LootTable>... tables)
            {
                for (final var table : tables)
                    this.table(table);
                return this;
            }
            
            @SafeVarargs
            public final Builder tables(Optional<ResourceKey<LootTable>>... tables)
            {
                for (final var table : tables)
                    this.table(table);
                return this;
            }
            
            public Builder pool(Function<HolderLookup.Provider, LootPool> pool)
            {
                this.pools.add(pool);
                return this;
            }
            
            @SafeVarargs
            public final Builder pools(Function<HolderLookup.Provider,
                    LootPool>... pools)
            {
                for (final var pool : pools)
                    this.pool(pool);
                return this;
            }
            
            /**
             * The record shares this builder's set and list, so further calls on the builder also
             * change the built modifier.
             */
            public LootPoolModifier build()
            {
                return new LootPoolModifier(this.tables, this.pools);
            }
        }
    }
}
