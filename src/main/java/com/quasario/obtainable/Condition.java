package com.quasario.obtainable;

/**
 * A {@link FunctionalInterface} that represents a condition that must be met
 * for an {@link Obtainable} to be effective
 *
 * @see #execute(ObtainableData)
 */
@FunctionalInterface
public interface Condition {

    /**
     * Executes the condition
     *
     * @param data The provided {@link ObtainableData}
     * @return {@code true} if the condition is met
     */
    boolean execute(ObtainableData data);
}
