// Stand-in for Minecraft: the client's options: its key mappings
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, KeyMapping.Category.INVENTORY);
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(this.keyInventory));
}
