/*
 * Declares an empty interface that only extends IForgeItem and adds no methods.
 */
package com.quasario.item;

import net.minecraftforge.common.extensions.IForgeItem;

public interface CustomTool extends IForgeItem {}
