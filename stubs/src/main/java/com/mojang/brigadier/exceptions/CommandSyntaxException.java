// Replacement for Brigadier: error raised when command input cannot be parsed or run
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
