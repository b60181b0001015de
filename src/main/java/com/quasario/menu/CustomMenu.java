package com.quasario.menu;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public interface CustomMenu {

    default void createInventory(Inventory inv, Consumer<Slot> inventory) {
        // Main player inventory: three rows of nine slots, starting after the hotbar indices
        for(int i = 0; i < 3; ++i) {
            for(int column = 0; column < 9; ++column) {
                // Row 1, column 2 gives inventory index 2 + 9 + 9 = 20 at x 44, y 102. Rows are 18
                // pixels apart.
                inventory.accept(new Slot(inv, column + i * 9 + 9, 8 + column * 18, 84 + i * 18));
            }
        }
        // Hotbar
        for(int i = 0; i < 9; ++i) {
            // The hotbar takes indices 0 to 8 at y 142, below the last main row at y 120. It is
            // added after the main rows, so it comes last in slot order.
            inventory.accept(new Slot(inv, i, 8 + i * 18, 142));
        }
    }
    
}
