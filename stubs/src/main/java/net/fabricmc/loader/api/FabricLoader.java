// Stand-in for Fabric Loader: finds every fabric.mod.json on the classpath and runs their entrypoints
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;
    private final List<ModContainer> mods = new ArrayList<>();

    private FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
        try {
            // Every visible fabric.mod.json becomes a mod, without the dependency checks Fabric
            // Loader makes.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    this.mods.add(new ModContainer(json.get("id").getAsString(), json));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The game directory comes from the fabric.gameDir system property, "run" when unset
    public static FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader(Path.of(System.getProperty("fabric.gameDir", "run")));
        return instance;
    }

    public Path getConfigDir() {
        return this.gameDir.resolve("config");
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableList(this.mods);
    }

    // A new instance of each class named under entrypoints.<key> in every fabric.mod.json
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (ModContainer mod : this.mods) {
            JsonObject all = mod.metadata().getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    // Each call makes new instances from plain class-name strings; Fabric Loader
                    // also accepts object entries and member references, and reuses one instance
                    // per entrypoint.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name + " of " + mod.id(), e);
                }
            }
        }
        return entrypoints;
    }
}
