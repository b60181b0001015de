// Stand-in for Minecraft: a source of random numbers
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    int nextInt(int bound);

    static RandomSource create() {
        return new Random()::nextInt;
    }
}
