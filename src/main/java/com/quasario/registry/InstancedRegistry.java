package com.quasario.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.references.BlockItemId;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jspecify.annotations.Nullable;

/**
 * <p>Instanced registers of mod entries</p>
 * @param <T> registered type
 * @see Registry
 * @see BuiltInRegistries
 * @see Registry#register(Registry, ResourceKey, Object)
 */
public sealed class InstancedRegistry<T> permits InstancedRegistry.ItemRegistry, InstancedRegistry.BlockRegistry {
    private final String modid;
    private final Registry<T> registry;
    /**
     * Listeners run in the order they were added, once for every value registered through this
     * instance.
     */
    private final List<Consumer<T>> onRegister = new ArrayList<>(0);

    /**
     * Instantiates a registry class
     * @param modid the modid which will register items
     * @param registry static registry class
     * @see BuiltInRegistries
     * @see ItemRegistry static instanced subclass for items
     */
    public InstancedRegistry(String modid, Registry<T> registry) {
        this.modid = modid;
        this.registry = registry;
    }

    /**
     * Actual modid of the registry
     * @return actual modid
     */
    public final String modid() {
        return modid;
    }

    /**
     * Type class containing the registry
     * @return type class
     */
    public final Registry<T> type() {
        return registry;
    }

    /**
     * Get a {@link ResourceKey} for use on register functions
     * @param name value name
     * @return {@link ResourceKey} from argument
     * @see Identifier
     */
    public final ResourceKey<T> getKey(String name) {
        // The key pairs this registry's key with modid:name, e.g. modid "foo" and name "bar" give
        // foo:bar.
        return ResourceKey.create(registry.key(), Identifier.fromNamespaceAndPath(modid, name));
    }

    /**
     * This method allows to register custom objects according to the stored instance of the class
     * @param id the {@link ResourceKey} ID
     * @param v the value object supported by type
     * @return registered object (same as input)
     * @param <V> value object supported by type extending of the registered one
     * @see Registry#register(Registry, ResourceKey, Object)
     */
    public final <V extends T> V register(ResourceKey<T> id, V v) {
        // Listeners see the value only after it is in the registry; if a listener throws, the
        // entry stays registered and later listeners are skipped.
        V value = Registry.register(registry, id, v);
        onRegister.forEach(r -> r.accept(value));
        return value;
    }

    /**
     * This method allows to register custom objects according to the stored instance of the class
     * @param id the registry ID
     * @param v the value object supported by type
     * @return registered object (same as input)
     * @param <V> value object supported by type extending of the registered one
     * @see Registry#register(Registry, ResourceKey, Object)
     */
    public final <V extends T> V register(String id, V v) {
        // Same as the key overload, with the key built from this registry's modid.
        V value = Registry.register(registry, getKey(id), v);
        onRegister.forEach(r -> r.accept(value));
        return value;
    }

    /**
     * Register a consumer which will be executed on each register.
     * @param onRegister consumer to run on each register
     * @throws NullPointerException if the consumer is {@code null}
     */
    public final void onRegister(Consumer<T> onRegister) {
        // Rejecting null here keeps the forEach in register from ever calling a null listener.
        this.onRegister.add(Objects.requireNonNull(onRegister));
    }

    public static final class ItemRegistry extends InstancedRegistry<Item> {
        public ItemRegistry(String modid) {
            super(modid, BuiltInRegistries.ITEM);
        }

        /**
         * This method allows to build and register custom objects according to the stored instance of the class
         *
         * @param id   the {@link ResourceKey} ID
         * @param function the function to build the item
         * @param properties the object item properties
         * @return registered object
         * @see Registry#register(Registry, ResourceKey, Object)
         */
        public Item register(ResourceKey<Item> id, Function<Item.Properties, Item> function, Item.Properties properties) {
            // The id is set on the properties before the factory runs, so the item is built with
            // its id in place.
            return register(id, function.apply(properties.setId(id)));
        }
    }

    public static final class BlockRegistry extends InstancedRegistry<Block> {
        /**
         * Items go through this separate ItemRegistry, so listeners added to the BlockRegistry
         * only see blocks.
         */
        private InstancedRegistry.@Nullable ItemRegistry itemRegistry;

        public BlockRegistry(String modid) {
            super(modid, BuiltInRegistries.BLOCK);
        }

        /**
         * This method allows to build and register custom objects according to the stored instance of the class
         *
         * @param id   the {@link ResourceKey} ID
         * @param function the function to build the block
         * @param properties the object block properties
         * @return registered object
         * @see Registry#register(Registry, ResourceKey, Object)
         */
        public Block register(ResourceKey<Block> id, Function<BlockBehaviour.Properties, Block> function, BlockBehaviour.Properties properties) {
            return register(id, function.apply(properties.setId(id)));
        }

        /**
         * This method allows to build and register custom objects according to the stored instance of the class
         *
         * @param id   the {@link BlockItemId} ID
         * @param function the function to build the block
         * @param properties the object block properties
         * @param itemFunction the function to build item over a block and custom supplier of item properties
         * @return the registered block object
         * @see Registry#register(Registry, ResourceKey, Object)
         * @see InstancedRegistry.ItemRegistry
         */
        public Block register(BlockItemId id, Function<BlockBehaviour.Properties, Block> function, BlockBehaviour.Properties properties, BiFunction<Block, Item.Properties, BlockItem> itemFunction, Item.Properties itemProperties) {
            // Created on the first block-with-item registration and reused afterwards, always with
            // the same modid.
            if(this.itemRegistry == null) this.itemRegistry = new InstancedRegistry.ItemRegistry(modid());
            // The block must be registered first because the item factory needs the block instance
            // and its required features.
            Block block = register(id.block(), function, properties);
            // Item properties get the block description prefix and the block's required features
            // before the item is built.
            itemRegistry.register(id.item(), p -> itemFunction.apply(block, p.useBlockDescriptionPrefix().requiredFeatures(block.requiredFeatures())), itemProperties);
            return block;
        }

        /**
         * This method allows to build and register custom objects according to the stored instance of the class
         *
         * @param id   the {@link BlockItemId} ID
         * @param function the function to build the block
         * @param blockProperties the object block properties
         * @param itemProperties the item properties to build the new block item properties
         * @return the registered block object
         * @see Registry#register(Registry, ResourceKey, Object)
         * @see InstancedRegistry.ItemRegistry
         */
        public Block register(BlockItemId id, Function<BlockBehaviour.Properties, Block> function, BlockBehaviour.Properties blockProperties, Item.Properties itemProperties) {
            // Uses a plain BlockItem as the item factory.
            return register(id, function, blockProperties, BlockItem::new, itemProperties);
        }
    }
}
