// Replacement for Brigadier: argument that reads a single word or a "quoted phrase"
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}

    public static StringArgumentType string() { return new StringArgumentType(); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Input that is empty or has a space at the cursor throws here, while Brigadier's
        // readString would give an empty string.
        if (!reader.canRead() || reader.peek() == ' ')
            throw new CommandSyntaxException("Expected string at position " + reader.getCursor() + ": " + reader.getString());
        return reader.readString();
    }
}
