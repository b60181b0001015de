/*
 * Maps a file in Fabric's config directory to named categories of typed values and keeps the two
 * in sync. Categories are registered with add before init or reload is called. init either loads
 * an existing file and rewrites it, or writes the defaults first and reads them back. load drops
 * comment lines and unquoted spaces, joins multi-line lists and groups lines under their
 * [category] header, then hands each name=value text to the matching ConfigValue's read and set.
 * write emits each value with its comments, range, default and value, so every rewrite regenerates
 * the whole file.
 */
package com.quasario.config;

import com.quasario.command.ReloadConfigsCommand;
import com.quasario.command.client.ReloadClientConfigsCommand;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entrypoint for creating config files
 */
public final class Config {
    /**
     * Only decides whether reload dumps every value to the log; it is true when Fabric reports a
     * development environment.
     */
    private static final boolean DEBUG = FabricLoader.getInstance().isDevelopmentEnvironment();
    static final Logger LOGGER = LoggerFactory.getLogger(Config.class);
    /**
     * ConfigValue shares these markers and uses the bracket pair to wrap and strip list values.
     */
    public static final String EXTENSION = ".conf", COMMENT = "#", EQUALS = "=", OPEN_BRACKET = "[", CLOSE_BRACKET = "]";

    private final Path configFile;
    private final Type type;
    /**
     * Insertion-ordered, so categories are written in the order they were added; membership is
     * decided by category name alone, per Category.equals.
     */
    private final Set<Category> wrappedValues;

    /**
     * Registering with the client or server reload command under the final file name lets that
     * command call reload on this instance later; the file itself is not touched until init.
     */
    public Config(String file, Type type) {
        String fileName = getFileName(file, type);
        this.configFile = FabricLoader.getInstance().getConfigDir().resolve(fileName);
        this.type = type;
        this.wrappedValues = new LinkedHashSet<>(0);
        if (type == Type.CLIENT) ReloadClientConfigsCommand.add(fileName, this);
        else ReloadConfigsCommand.add(fileName, this);
    }

    /**
     * The client suffix is added before the extension check, so "mymod" becomes
     * "mymod_client.conf" for CLIENT and "mymod.conf" for MAIN.
     */
    private String getFileName(String file, Type type) {
        if (type == Type.CLIENT) file = file + "_client";
        if (!file.endsWith(EXTENSION)) file = file + EXTENSION;
        return file;
    }

    /**
     * Categories must already be added, since load and write only walk wrappedValues. After a
     * successful load of an existing file, the file is rewritten with current values, which
     * restores missing entries and comments and stores clamped numbers; a failed load leaves the
     * file as is. A new file gets defaults written first, and the load that follows sets each
     * current value from them.
     */
    public void init() {
        if (Files.exists(this.configFile)) {
            if (load()) write(true);
        } else {
            write(false);
            load();
        }
    }

    private boolean load() {
        try (BufferedReader reader = Files.newBufferedReader(this.configFile)) {
            String line;
            StringBuilder lines = new StringBuilder();
            // Joins a list value spread over several lines into a single line
            boolean stack = false;
            while ((line = reader.readLine()) != null) {
                // A line counts as a comment only when # is its very first character; blank lines
                // are skipped as well.
                if (line.isBlank() || line.startsWith(COMMENT)) continue;

                StringBuilder str = new StringBuilder();
                boolean insideString = false;
                // Removes every space outside double quotes, and a quote preceded by a backslash
                // does not toggle the state, so name = "a b" becomes name="a b".
                for (int i = 0; i < line.length(); i++) {
                    char ch = line.charAt(i);
                    if (ch == '\"' && (i == 0 || line.charAt(i - 1) != '\\')) {
                        insideString = !insideString;
                    }
                    if (!insideString && ch == ' ') continue;
                    str.append(ch);
                }
                line = str.toString();

                int eq = line.indexOf(EQUALS), br = line.indexOf(OPEN_BRACKET);
                // A line whose = is directly followed by [ but which lacks a closing ] opens a
                // multi-line list. Joined lines get no separator until a line ending in ] closes
                // the list, so ids = [1, then 2] become ids=[1,2]. A category header also ends in
                // ] and so resets the flag.
                if (eq != -1 && br != -1 && eq == br - 1 && !line.endsWith(CLOSE_BRACKET)) {
                    stack = true;
                } else if (line.endsWith(CLOSE_BRACKET)) {
                    stack = false;
                }

                if (stack) lines.append(line);
                else lines.append(line).append(System.lineSeparator());
            }

            // Collects, for each category, the lines after its header up to the next header. A
            // category with no header in the file gets no entry, so its values keep their current
            // state.
            List<String> toProcess = lines.toString().lines().toList();
            Map<String, List<String>> toRead = new HashMap<>(0);
            for (var category : this.wrappedValues) {
                for (String ln : toProcess) {
                    if (ln.equals(category.wrapped())) {
                        toRead.put(category.name(), new ArrayList<>(category.values().length));
                        continue;
                    }
                    List<String> list = toRead.get(category.name());
                    if (ln.startsWith(OPEN_BRACKET) && ln.endsWith(CLOSE_BRACKET)) {
                        // The first header after this category's own section ends the scan;
                        // headers seen before the section are skipped.
                        if (list != null) break;
                        continue;
                    }
                    if (list != null) list.add(ln);
                }
            }

            for (Category category : this.wrappedValues) {
                List<String> values = toRead.get(category.name());
                if (values == null) continue;

                for (String value : values) {
                    for (ConfigValue<?> val : category.values()) {
                        // Lines are matched by the text before the first =, so a line for an
                        // undeclared name is ignored and a later line for the same name overwrites
                        // an earlier one.
                        int i = value.indexOf(EQUALS);
                        if (i != -1 && value.substring(0, i).equals(val.name())) {
                            try {
                                val.set(val.read(value.substring(i + 1)));
                            } catch (NumberFormatException e) {
                                LOGGER.error("Failed to read {}: {}", val.name(), value.substring(i + 1));
                                val.set(val.value());
                            }
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Returning false makes init skip the rewrite.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * With restore true each value writes its current state, otherwise its default. Parent
     * directories are created first, and the file is rebuilt from the categories alone, so
     * comments or keys they don't produce do not survive a rewrite.
     */
    private void write(boolean restore) {
        try (BufferedWriter writer = Files.newBufferedWriter(Files.createDirectories(this.configFile.getParent()).resolve(this.configFile.getFileName()))) {

            for (Category category : this.wrappedValues) {
                writer.write(category.wrapped());
                writer.newLine();

                for (ConfigValue<?> value : category.values()) {
                    for (String c : value.comments()) {
                        writer.write(makeComment(c));
                        writer.newLine();
                    }

                    // Ranged values also get their bounds, e.g. # Range: [min:0 - max:10].
                    if (value instanceof ConfigValue.RangedValue<?> ranged) {
                        writer.write(makeComment("Range: [min:%s - max:%s]", ranged.min(), ranged.max()));
                        writer.newLine();
                    }

                    writer.write(makeComment("Default: %s", value.value()));
                    writer.newLine();

                    writer.write(value.name() + EQUALS);
                    // A failure inside the callback is only logged, and the rest of the file is
                    // still written.
                    value.write(val -> {
                        try {
                            writer.write(val);
                        } catch (IOException e1) {
                            LOGGER.error("Unable to write value for " + value.name());
                        }
                    }, restore);
                    writer.newLine();
                    writer.newLine();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the file through init; in a development environment it then logs each header and
     * each name=current value.
     */
    public void reload() {
        LOGGER.info("Reloading \"{}\"", this.configFile.toString());
        init();
        if (DEBUG) {
            for (Category category : this.wrappedValues) {
                LOGGER.info(category.wrapped());
                for (ConfigValue<?> value : category.values()) {
                    LOGGER.info(value.name() + EQUALS + value.get());
                }
            }
        }
    }

    public Type type() {
        return this.type;
    }

    /**
     * Duplicates are found by name alone, so a second category with the same name but other values
     * is rejected with a RuntimeException.
     */
    public Config add(Category category) {
        if (this.wrappedValues.contains(category)) throw new RuntimeException("Already have config category " + category.name());
        this.wrappedValues.add(category);
        return this;
    }

    /**
     * Categories ahead of a rejected duplicate stay added.
     */
    public Config add(Category... categories) {
        for (var category : categories) add(category);
        return this;
    }

    /**
     * Adds the "# " prefix when missing and formats only when arguments are given, so
     * makeComment("Default: %s", 5) gives "# Default: 5" while a plain comment containing % is
     * written unchanged.
     */
    private String makeComment(String comment, Object... args) {
        if (!comment.startsWith(COMMENT + " ")) comment = COMMENT + " " + comment;
        return args.length == 0 ? comment : comment.formatted(args);
    }

    @Override
    public boolean equals(Object obj) {
        // Two configs are equal when they resolve to the same path and have the same type.
        return obj instanceof Config config && (config.configFile.equals(this.configFile) && config.type == this.type);
    }

    public enum Type {CLIENT, MAIN}

    /**
     * Duplicate value names inside one category throw at construction, because load assigns lines
     * to values by name.
     */
    public record Category(String name, ConfigValue<?>... values) {
        public Category {
            List<String> found = new ArrayList<>(values.length);
            for (ConfigValue<?> val : values) {
                String v = val.name();
                if (found.contains(v)) throw new RuntimeException("Duplicate value %s in category %s".formatted(v, name));
                found.add(v);
            }
            found.clear();
        }

        public String wrapped() {
            return OPEN_BRACKET + name + CLOSE_BRACKET;
        }

        /**
         * Hashing and equality look only at the name, which is what lets add reject a same-named
         * category.
         */
        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Category category && category.name.equals(this.name);
        }
    }
}
