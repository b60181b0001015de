// Stand-in for Fabric Loader: one mod found on the classpath, with its fabric.mod.json
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;

public record ModContainer(String id, JsonObject metadata) {
}
