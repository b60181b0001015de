// Stand-in for Minecraft: a pool of a loot table
package net.minecraft.world.level.storage.loot;

public final class LootPool {
    private LootPool() {}

    public static Builder lootPool() {
        return new Builder();
    }

    public static final class Builder {
        public LootPool build() {
            return new LootPool();
        }
    }
}
