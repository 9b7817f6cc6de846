/*
 * Loads the magic moon spawn list from a JSON file in the Fabric config folder into CommonConfig.
 * When the file is missing, it first writes the defaults held by Data, then reads that file back
 * the same way as one a user edited, so defaults and user values follow one path. An IOException
 * on either step is only logged, and CommonConfig keeps the map it had before.
 */
package com.github.mitetra.magicmoon.config;

import com.github.mitetra.magicmoon.MagicMoon;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads magicmoon.json from the config folder, writing it with the defaults first when it is
 * missing.
 */
public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Gson shape of the file: the field name is the JSON key, and the constructor's entries are
     * the defaults written for a missing file.
     */
    private static class Data {
        Map<String, Integer> magicmoon_spawns = new LinkedHashMap<>();

        Data() {
            magicmoon_spawns.put("minecraft:witch", 10);
            magicmoon_spawns.put("minecraft:enderman", 5);
        }
    }

    public void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(MagicMoon.MOD_ID + ".json");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(new Data()));
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                // Copies into a fresh LinkedHashMap, so entries keep the file's order and each
                // load replaces the old map rather than merging into it.
                CommonConfig.magicmoon_spawnsMap = new LinkedHashMap<>(GSON.fromJson(reader, Data.class).magicmoon_spawns);
            }
        } catch (IOException e) {
            // CommonConfig keeps its previous map, which is empty on a first start.
            MagicMoon.LOGGER.error("Could not read {}", file, e);
        }
    }
}
