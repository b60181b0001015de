// Replacement for Brigadier: source, input and parsed argument values handed to a command
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    /**
     * Holds plain parsed values by name, where Brigadier keeps parsed arguments with their input
     * ranges.
     */
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = new java.util.HashMap<>(arguments); // copy that allows null values
    }

    public S getSource() { return source; }
    public String getInput() { return input; }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Class<?> boxed = clazz.isPrimitive() ? java.lang.invoke.MethodType.methodType(clazz).wrap().returnType() : clazz;
        if (!boxed.isInstance(value))
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
        @SuppressWarnings("unchecked") V result = (V) boxed.cast(value);
        return result;
    }
}
