// Stand-in for Minecraft: whether advanced tooltips are on
package net.minecraft.world.item;

@FunctionalInterface
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    boolean isAdvanced();
}
