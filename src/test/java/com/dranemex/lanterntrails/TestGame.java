package com.dranemex.lanterntrails;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** Starts the game as Main does, in target/ as the game directory. */
final class TestGame {
    /**
     * Relative, so it matches the stub loader's config dir under the working directory.
     */
    static final Path CONFIG = Path.of("config", "lantern-trails.json");

    /** Writes the config file first, or leaves none when config is null. */
    static class_310 start(String config) throws Exception {
        // Cleared first, so no earlier test's file leaks in.
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        return Main.start();
    }
}
