// Stand-in for Fabric API: adds a mod's key mapping to the client's options
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
    private KeyMappingHelper() {}

    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        // No duplicate check here; Fabric throws when a mapping or its name is registered twice.
        Minecraft.getInstance().options.keyMappings.add(keyMapping);
        return keyMapping;
    }
}
