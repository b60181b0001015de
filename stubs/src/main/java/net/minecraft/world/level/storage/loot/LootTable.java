// Stand-in for Minecraft: a loot table: its pools
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A record here, so pools() is public; Minecraft's LootTable keeps pools private.
 */
public record LootTable(List<LootPool> pools) {
    public static Builder lootTable() {
        return new Builder();
    }

    public static final class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder pools(Collection<LootPool> pools) {
            this.pools.addAll(pools);
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(this.pools));
        }
    }
}
