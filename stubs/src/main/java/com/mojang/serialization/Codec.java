// Replacement for DataFixerUpper: turns values into gson JSON and back
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

/**
 * Tied to gson JsonElement, unlike DataFixerUpper, whose parse and encodeStart take a DynamicOps
 * for any format.
 */
public interface Codec<A> {
    Codec<String> STRING = of(s -> DataResult.success(new JsonPrimitive(s)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
                    ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json));

    DataResult<A> parse(JsonElement json);

    DataResult<JsonElement> encodeStart(A value);

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public DataResult<A> parse(JsonElement json) {
                return decoder.apply(json);
            }

            @Override
            public DataResult<JsonElement> encodeStart(A value) {
                return encoder.apply(value);
            }
        };
    }

    // Decodes with the first codec, then the alternative; encodes with the first
    static <A> Codec<A> withAlternative(Codec<A> primary, Codec<? extends A> alternative) {
        return of(primary::encodeStart, json -> {
            DataResult<A> first = primary.parse(json);
            return first.result().isPresent() ? first : alternative.parse(json).map(a -> (A) a);
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encodeStart(from.apply(b)), json -> parse(json).map(to));
    }
}
