// Stand-in for Minecraft's resource manager: reads data files from the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

public final class ResourceManager {
    /** The JSON file at this classpath path, or null when there is none. */
    public static JsonObject read(String path) {
        try (InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ids of the files data/<namespace>/<folder>/<path>.json in the classpath's folders. */
    public static List<Identifier> list(String folder) {
        List<Identifier> ids = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
                // Only folders on disk are scanned and entries inside jars are skipped, unlike
                // Minecraft, which reads every pack.
                if (!"file".equals(url.getProtocol())) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data, 3)) {
                    // Files in subfolders of folder are missed, where Minecraft lists them with
                    // their subpath.
                    files.map(data::relativize).filter(file -> file.getNameCount() == 3 && file.getName(1).toString().equals(folder)
                                    && file.toString().endsWith(".json"))
                            .forEach(file -> ids.add(new Identifier(file.getName(0).toString(), file.getFileName().toString().replace(".json", ""))));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }
}
