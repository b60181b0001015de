// Stand-in for Minecraft: a world on the server; sounds played are recorded
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<String> playedSounds = new ArrayList<>();
    private final RecipeManager recipes = new RecipeManager();

    /**
     * Plays nothing; each call only appends a line to playedSounds, ignoring except.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.playedSounds.add(sound.location() + " " + source + " " + volume + " " + pitch + " at " + pos);
    }

    public RecipeManager recipeAccess() {
        return this.recipes;
    }
}
