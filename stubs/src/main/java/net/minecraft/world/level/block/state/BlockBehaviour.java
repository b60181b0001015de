// Stand-in for Minecraft: the base of blocks, with their properties
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public FeatureFlagSet requiredFeatures() {
        return this.properties.requiredFeatures;
    }

    public static class Properties {
        private ResourceKey<Block> id;
        /**
         * Always empty here, while Minecraft's block properties let a block require feature flags.
         */
        private final FeatureFlagSet requiredFeatures = FeatureFlagSet.of();

        public static Properties of() {
            return new Properties();
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
