/*
 * Tests the config system from two sides: the mod's own server config, edited on disk and reloaded
 * through Game.withConfig, and a freshly built Config whose file is written, hand-edited and
 * reread. Each Config.init call reads the file under the game's config folder and applies each
 * value's rules: range clamping, defaults for bad input and list parsing. It then writes the file
 * back in canonical form with comments, but leaves a file it cannot decode untouched.
 */
package com.quasario;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quasario.config.Config;
import com.quasario.config.ConfigValue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest {
    static {
        Game.boot();
    }

    @Test
    void editedServerConfigIsReadBackAndRewrittenOnReload() {
        // The edit turns debug on and spreads the ignore list over two lines. withConfig reloads
        // with the server command before the action and restores and reloads the file afterwards,
        // which the final assertion confirms by seeing debug back at false.
        Game.withConfig("quasario.conf", text -> text.replace("debug=false", "debug=true")
                .replace("obtainables_to_ignore=[]", "obtainables_to_ignore=[\"a:b\",\n  \"c:d\"]"), () -> {
            assertEquals(true, ModConfig.DEBUG.get());
            assertEquals(List.of("a:b", "c:d"), ModConfig.OBTAINABLES_TO_IGNORE.get());
            String rewritten = read(Game.dir.resolve("config/quasario.conf"));
            // After the reload the file is rewritten with a Default comment above each key, and
            // the list is joined onto one line with comma-space separators.
            assertTrue(rewritten.contains("# Default: []\nobtainables_to_ignore=[\"a:b\", \"c:d\"]\n"), rewritten);
            assertTrue(rewritten.contains("# Default: false\ndebug=true\n"), rewritten);
        });
        assertEquals(false, ModConfig.DEBUG.get());
    }

    /**
     * Wraps the checked IOException so read can be called inside the Runnable given to withConfig.
     */
    private static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    void valuesAreWrittenWithCommentsAndReadWithTheirRules() throws Exception {
        // The numeric values take name, min, max, default and comment in that order. The string,
        // list and boolean values here get no comment line.
        ConfigValue.IntValue count = new ConfigValue.IntValue("count", 0, 10, 5, "How many.");
        ConfigValue.FloatValue ratio = new ConfigValue.FloatValue("ratio", 0, 1, 0.5F, "Share, 100% at 1.");
        ConfigValue.StringValue name = new ConfigValue.StringValue("name", "a b");
        ConfigValue.ListValue<Integer> numbers = new ConfigValue.ListValue<>("numbers", Integer.class, List.of(1));
        ConfigValue.BooleanValue flag = new ConfigValue.BooleanValue("flag", true);
        Config config = new Config("rules", Config.Type.MAIN)
                .add(new Config.Category("first", count, ratio), new Config.Category("second", name, numbers, flag));
        Path file = Game.dir.resolve("config/rules.conf");

        // The first init writes the file from the defaults: a bracketed header per category, then
        // each value's comment, range and default lines, then the key.
        config.init();
        String written = Files.readString(file);
        assertTrue(written.startsWith("[first]\n# How many.\n# Range: [min:0 - max:10]\n# Default: 5\ncount=5\n"), written);
        assertTrue(written.contains("# Share, 100% at 1.\n"), written);
        // Strings are written quoted, while their Default comment shows them unquoted.
        assertTrue(written.contains("[second]\n# Default: a b\nname=\"a b\"\n"), written);

        // The hand edit tests each rule. 99 is above the max of 10, -2.5 is below the min of 0,
        // there is an unknown key and a string with inner spaces, a list is split across lines
        // with a non-number x, and a boolean is written as yes.
        Files.writeString(file, """
                [first]
                count=99
                unknown=3
                ratio=-2.5
                [second]
                name="  spaced  out "
                numbers=[4,
                  5, x,
                  6]
                flag=yes
                """);
        config.init();
        // Out-of-range numbers clamp to the nearest bound, the quoted string keeps its spaces, x
        // is dropped from the list, and yes is not read as true.
        assertEquals(10, count.get());
        assertEquals(0F, ratio.get());
        assertEquals("  spaced  out ", name.get());
        assertEquals(List.of(4, 5, 6), numbers.get());
        assertEquals(false, flag.get());
        String rewritten = Files.readString(file);
        // The rewrite keeps the clamped value and the cleaned list, and it drops the unknown key.
        assertTrue(rewritten.contains("count=10\n") && rewritten.contains("numbers=[4, 5, 6]\n") && !rewritten.contains("unknown"), rewritten);

        // This file has a category that is no longer defined, its sections out of order, and a
        // count that is not a number.
        Files.writeString(file, "[gone]\nold=1\n[second]\nflag=true\n[first]\ncount=many\n");
        config.init();
        assertEquals(true, flag.get(), "categories are found in any order, past one no longer in the code");
        assertEquals(5, count.get(), "a value that is no number falls back to its default");

        // The lone byte 0xE9 is not valid UTF-8, so reading fails and init leaves the file
        // byte-for-byte unchanged.
        byte[] notUtf8 = {'[', 'f', 'i', 'r', 's', 't', ']', '\n', 'c', 'o', 'u', 'n', 't', '=', (byte) 0xE9, '\n'};
        Files.write(file, notUtf8);
        config.init();
        assertArrayEquals(notUtf8, Files.readAllBytes(file), "a file that cannot be read is left as it is");
    }
}
