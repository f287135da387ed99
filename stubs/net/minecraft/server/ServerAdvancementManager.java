// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();

    /** The advancement, or null when no data file defines it. */
    public AdvancementHolder get(Identifier id) {
        return advancements.computeIfAbsent(id, key -> {
            JsonObject json = ResourceManager.read("data/" + key.namespace() + "/advancement/" + key.path() + ".json");
            // Only the names of the criteria are read, and the rest of the file is ignored.
            return json == null ? null : new AdvancementHolder(key, Set.copyOf(json.getAsJsonObject("criteria").keySet()));
        });
    }
}
