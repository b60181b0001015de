package com.quasario.item;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public interface PlayerTooltip {

    void appendPlayerTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type, @Nullable class_1657 player);
}
