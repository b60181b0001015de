// Stand-in for Minecraft: the source of a server command: its permission level and where its feedback goes
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(int permissionLevel, Consumer<Component> output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public boolean hasPermission(int level) {
        return this.permissionLevel >= level;
    }

    /**
     * broadcastToAdmins is ignored here; in the game, true also informs operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        this.output.accept(message.get());
    }

    public void sendFailure(Component message) {
        this.output.accept(Component.empty().append(message).withStyle(ChatFormatting.RED));
    }
}
