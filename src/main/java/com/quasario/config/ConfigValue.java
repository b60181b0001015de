/*
 * Defines typed config entries, each with a name, a fixed default, description lines and a current
 * value. Config passes the text after = to read and stores the result with set, and calls write
 * with a callback to emit either the current value or the default. Numeric subclasses clamp both
 * the default and every read value to their bounds. String and list subclasses add quoting and
 * bracket handling through the private helpers here. Config has already removed spaces outside
 * quotes before read is called.
 */
package com.quasario.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * For reading and writing config values
 */
public abstract class ConfigValue<T> {
    private final String name;
    private final T value;
    private final String[] comments;
    /**
     * Starts equal to the default and changes only through set.
     */
    private T current;

    private ConfigValue(String name, T value, String... comments) {
        this.name = name;
        this.value = value;
        this.comments = comments;
        this.current = value;
    }

    public final String name() {
        return this.name;
    }

    public final T value() {
        return this.value;
    }

    public final String[] comments() {
        return this.comments;
    }

    @SuppressWarnings("unchecked")
    protected final void set(Object obj) {
        if (obj != null) this.current = (T) obj;
    }

    public final T get() {
        return this.current;
    }

    /**
     * The base form writes toString of the chosen value; restore picks the current value over the
     * default.
     */
    protected void write(Consumer<String> string, boolean restore) {
        string.accept((restore ? get() : value()).toString());
    }

    protected abstract T read(String value);

    @Override
    public boolean equals(Object obj) {
        // Equality compares the name and the default, never the current value.
        return obj instanceof ConfigValue<?> value && (value.name().equals(this.name) && value.value().equals(this.value));
    }

    /**
     * Drops everything up to and including the first quote, then everything from the last quote on
     * unless that quote is escaped, so "abc" gives abc and a"b gives b. Backslash escapes are kept
     * as they are.
     */
    private static String stripQuotes(String s) {
        int start = s.indexOf("\"");
        if (start != -1) s = s.substring(start + 1);
        int end = s.lastIndexOf("\"");
        if (end != -1 && (end < 1 || s.charAt(end - 1) != '\\')) s = s.substring(0, end);
        return s;
    }

    private static String stripAllQuotes(String s) {
        return s.replace("\"", "");
    }

    /**
     * Adds a leading quote if one is missing, and a trailing one unless the text already ends in
     * an unescaped quote: abc gives "abc", an empty string gives "", and text ending in \" gets
     * one more quote.
     */
    private static String wrapInQuotes(String s) {
        if (!s.startsWith("\"")) s = "\"" + s;
        if (s.length() > 1) {
            if (!s.endsWith("\"") || s.endsWith("\\\"")) s = s + "\"";
        } else s = s + "\"";
        return s;
    }

    /**
     * Returns the text between the first [ and the last ], so [1,2] gives 1,2. Anything shorter
     * than three characters, such as [], yields an empty string, which read treats as an empty
     * list.
     */
    private static String stripBrackets(String s) {
        if (s.length() < 3) return "";
        int open = s.indexOf(Config.OPEN_BRACKET);
        if (open != -1) s = s.substring(open + 1);
        int close = s.lastIndexOf(Config.CLOSE_BRACKET);
        if (close != -1) s = s.substring(0, close);
        return s;
    }

    /**
     * The boxed bounds exist so Config.write can print the range comment; subclasses keep
     * primitive copies for clamping.
     */
    protected static abstract class RangedValue<T extends Number> extends ConfigValue<T> {
        private final T min, max;

        private RangedValue(String name, T min, T max, T value, String... comments) {
            super(name, value, comments);
            this.min = min;
            this.max = max;
        }

        public final T min() {
            return this.min;
        }

        public final T max() {
            return this.max;
        }
    }


    /**
     * An int value that can be set in config files.
     * Values are clamped at the minimum and maximum.
     */
    public static final class IntValue extends RangedValue<Integer> {
        private final int min, max;

        /**
         * The default is clamped as well, so IntValue("n", 0, 10, 15) stores 10 as both default
         * and current value; a min above max makes Math.clamp throw.
         */
        public IntValue(String name, int min, int max, int value, String... comments) {
            super(name, min, max, Math.clamp(value, min, max), comments);
            this.min = min;
            this.max = max;
        }

        public IntValue(String name, int value, String... comments) {
            // The full int range is used, so only text that fails parsing falls back to the
            // default.
            this(name, Integer.MIN_VALUE, Integer.MAX_VALUE, value, comments);
        }

        @Override
        protected Integer read(String value) {
            // Text beyond the int range makes parseInt throw NumberFormatException, which Config
            // catches to restore the default; with bounds 0 to 10, text 42 is read as 10.
            return Math.clamp(Integer.parseInt(value), this.min, this.max);
        }
    }


    /**
     * A float value that can be set in config files.
     * Values are clamped at the minimum and maximum.
     */
    public static final class FloatValue extends RangedValue<Float> {
        private final float min, max;

        public FloatValue(String name, float min, float max, float value, String... comments) {
            super(name, min, max, Math.clamp(value, min, max), comments);
            this.min = min;
            this.max = max;
        }

        public FloatValue(String name, float value, String... comments) {
            // The lower bound is -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive
            // float, not the most negative one.
            this(name, -Float.MAX_VALUE, Float.MAX_VALUE, value, comments);
        }

        @Override
        protected Float read(String value) {
            return Math.clamp(Float.parseFloat(value), this.min, this.max);
        }
    }


    /**
     * A double value that can be set in config files.
     * Values are clamped at the minimum and maximum.
     */
    public static final class DoubleValue extends RangedValue<Double> {
        private final double min, max;

        public DoubleValue(String name, double min, double max, double value, String... comments) {
            super(name, min, max, Math.clamp(value, min, max), comments);
            this.min = min;
            this.max = max;
        }
        
        public DoubleValue(String name, double value, String... comments) {
            // Uses the same full-range bounds as FloatValue, with -Double.MAX_VALUE as the lower
            // end.
            this(name, -Double.MAX_VALUE, Double.MAX_VALUE, value, comments);
        }


        @Override
        protected Double read(String value) {
            return Math.clamp(Double.parseDouble(value), this.min, this.max);
        }
    }


    /**
     * A boolean value that can be set in config files.
     * Non-true values return false.
     */
    public static final class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(String name, boolean value, String... comments) {
            super(name, value, comments);
        }

        @Override
        protected Boolean read(String value) {
            // Only a case-insensitive "true" yields true. Any other text becomes false instead of
            // failing, so the default is never restored here.
            return Boolean.parseBoolean(value);
        }
    }


    /**
     * A string value that can be set in config files.
     * Strings will be wrapped in quotes.
     */
    public static final class StringValue extends ConfigValue<String> {
        public StringValue(String name, String value, String... comments) {
            super(name, value, comments);
        }

        @Override
        protected String read(String value) {
            // Unquoted text is kept, but its spaces were already removed, so name = hello world
            // reads as helloworld; quoted text keeps its spaces.
            return stripQuotes(value);
        }

        @Override
        protected void write(Consumer<String> string, boolean restore) {
            // Always writes quotes, so spaces survive the next load.
            string.accept(wrapInQuotes(restore ? get() : value()));
        }
    }


    /**
     * A list value that can be set in config files.
     *
     * @param <T> The type of elements in the list
     */
    public static final class ListValue<T> extends ConfigValue<List<T>> {
        /**
         * Picks the parser in read and the quoting in write.
         */
        private final Class<T> type;

        /**
         * @param name     The name of the value
         * @param type     The type of elements in the list
         *                 If the type is a String, all strings must be wrapped with speech marks
         *                 If the type is a Boolean, all booleans must be 'true' or 'false' (non-true values return false)
         * @param value    The default list for the value
         * @param comments A description of the value
         * @throws RuntimeException If the type is not a Number, Boolean or String
         */
        public ListValue(String name, Class<T> type, List<T> value, String... comments) {
            super(name, value, comments);
            if (!Number.class.isAssignableFrom(type) && type != Boolean.class && type != String.class) {
                throw new RuntimeException("Invalid type %s. Only Number, Boolean and String are allowed.".formatted(type));
            }
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected List<T> read(String value) {
            List<T> result = new ArrayList<>(0);

            // These will remove any quotes and then parse

            if (Number.class.isAssignableFrom(this.type)) {
                // Number lists lose all quotes before the brackets are stripped, so ["1","2"]
                // reads like [1,2], and [] gives an empty list.
                String toRead = stripBrackets(stripAllQuotes(value));
                if (toRead.isEmpty()) return List.of();

                // Elements are parsed one by one: a bad element is logged and dropped while the
                // others are kept, so [1,x,3] reads as [1, 3]. A Number class with no branch here
                // adds nothing.
                for (String val : toRead.split(",")) {
                    try {
                        if (this.type == Byte.class) result.add((T) Byte.valueOf(val));
                        else if (this.type == Short.class) result.add((T) Short.valueOf(val));
                        else if (this.type == Integer.class) result.add((T) Integer.valueOf(val));
                        else if (this.type == Float.class) result.add((T) Float.valueOf(val));
                        else if (this.type == Double.class) result.add((T) Double.valueOf(val));
                        else if (this.type == Long.class) result.add((T) Long.valueOf(val));
                    } catch (NumberFormatException e) {
                        Config.LOGGER.error("Failed to read list {}<{}>: [{}]", name(), this.type.getName(), val);
                    }
                }
                // The result is an unmodifiable copy.
                return List.copyOf(result);
            }

            if (this.type == Boolean.class) {
                String toRead = stripBrackets(stripAllQuotes(value));
                if (toRead.isEmpty()) return List.of();

                // Each element follows Boolean.valueOf, so [true,no] reads as [true, false].
                for (String val : toRead.split(",")) result.add((T) Boolean.valueOf(val));
                return List.copyOf(result);
            }

            if (this.type == String.class) {
                // Quotes are kept here so that commas inside them don't split elements.
                String toRead = stripBrackets(value);
                StringBuilder str = new StringBuilder();

                boolean insideString = false;
                if (toRead.isEmpty()) return List.of();

                // Splits on commas outside unescaped quotes, then strips each piece's quotes, so
                // ["a,b","c"] gives a,b and c.
                for (int i = 0; i < toRead.length(); i++) {
                    char ch = toRead.charAt(i);
                    if (ch == '\"' && (i == 0 || toRead.charAt(i - 1) != '\\')) {
                        insideString = !insideString;
                    } else if (!insideString && ch == ',') {
                        result.add((T) stripQuotes(str.toString()));
                        str = new StringBuilder();
                        continue;
                    }
                    str.append(ch);
                }
                // The piece after the last comma has no trailing comma to trigger the add inside
                // the loop.
                result.add((T) stripQuotes(str.toString()));
                return List.copyOf(result);
            }

            return List.of();
        }

        @Override
        protected void write(Consumer<String> string, boolean restore) {
            // Joins elements with a comma and a space inside brackets, quoting strings, e.g. [1,
            // 2] or ["a", "b"]; load removes those spaces again.
            List<T> values = restore ? get() : value();
            StringBuilder list = new StringBuilder();

            for (int i = 0; i < values.size(); i++) {
                T value = values.get(i);
                if (i > 0) list.append(", ");

                if (this.type == String.class) {
                    list.append(wrapInQuotes(value.toString()));
                } else {
                    list.append(value.toString());
                }
            }

            string.accept(Config.OPEN_BRACKET + list + Config.CLOSE_BRACKET);
        }
    }

}
