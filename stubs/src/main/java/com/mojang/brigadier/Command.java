// Replacement for Brigadier: the action run when a command is executed
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    int execute(CommandContext<S> context) throws CommandSyntaxException;
}
