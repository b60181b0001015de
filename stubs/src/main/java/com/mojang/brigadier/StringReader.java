// Replacement for Brigadier: cursor over a command string that reads words, quoted strings and ints
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }

    private CommandSyntaxException error(String what, int position) {
        return new CommandSyntaxException(what + " at position " + position + ": " + string);
    }

    /**
     * Brigadier stops at any character other than letters, digits and _ - . +, while this stub
     * reads up to the next space.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        int start = cursor;
        if (!canRead() || peek() != '"') throw error("Expected quote to start a string", start);
        skip();
        StringBuilder out = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == '"') return out.toString();
            if (c == '\\') {
                if (!canRead()) break;
                c = read();
                if (c != '"' && c != '\\') throw error("Invalid escape sequence '\\" + c + "' in quoted string", cursor - 1);
            }
            out.append(c);
        }
        cursor = start;
        throw error("Unclosed quoted string", start);
    }

    /**
     * Only a double quote starts a quoted string here; Brigadier also accepts single quotes.
     */
    public String readString() throws CommandSyntaxException {
        return canRead() && peek() == '"' ? readQuotedString() : readUnquotedString();
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String word = readUnquotedString();
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Expected integer", start);
        }
    }
}
