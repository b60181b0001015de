// Stand-in for Fabric API: the source of a client command: the client and its player
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface FabricClientCommandSource {
    void sendFeedback(Component message);

    void sendError(Component message);

    Minecraft getClient();

    Player getPlayer();
}
