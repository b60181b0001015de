// Stand-in for Minecraft: a block in one state
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock) {
    public Stream<TagKey<Block>> tags() {
        return BuiltInRegistries.BLOCK.getTags(this.getBlock);
    }
}
