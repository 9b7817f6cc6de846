/*
 * Exercises Config.load against the real magicmoon.json in the config folder. A missing file must
 * be created with the default entries, and a hand-written file must be read back in its own key
 * order.
 */
package com.github.mitetra.magicmoon;

import static org.junit.jupiter.api.Assertions.*;

import com.github.mitetra.magicmoon.config.CommonConfig;
import com.github.mitetra.magicmoon.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * This must name the file Config.load writes, or the tests will read and delete the wrong one.
     */
    private final Path file = Path.of("config", "magicmoon.json");

    /**
     * Deleting and reloading writes the default file again and resets CommonConfig, so the file a
     * test wrote does not reach later tests.
     */
    @AfterEach
    void restoreDefaults() throws Exception {
        Files.deleteIfExists(file);
        new Config().load();
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws Exception {
        Files.deleteIfExists(file);
        new Config().load();
        assertTrue(Files.exists(file));
        assertEquals(List.of("minecraft:witch", "minecraft:enderman"), List.copyOf(CommonConfig.magicmoon_spawnsMap.keySet()));
        assertEquals(List.of(10, 5), List.copyOf(CommonConfig.magicmoon_spawnsMap.values()));
    }

    @Test
    void ownEntriesAreReadInFileOrder() throws Exception {
        // The keys are out of alphabetical order, and a default key carries a new weight. A sorted
        // map, or one merged with the defaults, would therefore fail the checks.
        Files.writeString(file, "{\"magicmoon_spawns\": {\"minecraft:zombie\": 3, \"othermod:ghost\": 7, \"minecraft:witch\": 1}}");
        new Config().load();
        assertEquals(List.of("minecraft:zombie", "othermod:ghost", "minecraft:witch"), List.copyOf(CommonConfig.magicmoon_spawnsMap.keySet()));
        assertEquals(List.of(3, 7, 1), List.copyOf(CommonConfig.magicmoon_spawnsMap.values()));
    }
}
