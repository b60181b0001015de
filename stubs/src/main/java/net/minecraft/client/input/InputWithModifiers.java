// Stand-in for Minecraft: an input with its modifier keys
package net.minecraft.client.input;

@FunctionalInterface
public interface InputWithModifiers {
    int modifiers();
}
