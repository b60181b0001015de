// Replacement for DataFixerUpper: a decoded or encoded value, or the error that stopped it
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // The message is built at once here; DataFixerUpper keeps the supplier until the message
        // is read.
        return new DataResult<>(null, message.get());
    }

    public Optional<R> result() {
        return this.error == null ? Optional.of(this.result) : Optional.empty();
    }

    public Optional<String> error() {
        return Optional.ofNullable(this.error);
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return this.error == null ? success(function.apply(this.result)) : new DataResult<>(null, this.error);
    }

    public R getOrThrow() {
        if (this.error != null) throw new IllegalStateException(this.error);
        return this.result;
    }
}
