// Stand-in for Minecraft: a named key binding that counts its presses
package net.minecraft.client;

import net.minecraft.client.input.KeyEvent;

public class KeyMapping {
    private final String name;
    private final int key;
    private final Category category;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return this.name;
    }

    public boolean matches(KeyEvent event) {
        // The scancode is ignored here, while the game checks it for unknown keys.
        return event.key() == this.key;
    }

    public void click() {
        this.clickCount++;
    }

    // One press is taken each call
    public boolean consumeClick() {
        if (this.clickCount == 0) return false;
        this.clickCount--;
        return true;
    }

    public enum Category {
        INVENTORY,
        MISC
    }
}
