/*
 * Common entry point. On initialize it registers the particle types and then loads the config. It
 * also provides the mod id, a shared logger, and an id helper.
 */
package com.dranemex.lanterntrails;

import com.dranemex.lanterntrails.particle.ModParticles;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanternTrailsMod implements ModInitializer {
    public static final String MOD_ID = "lanterntrails";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Lantern Trails by Example Author - Initializing...");
        ModParticles.register();
        LanternTrailsConfig.load();
        LOGGER.info("Lantern Trails - Ready to light up your path!");
    }

    /** Helper to create identifiers under our namespace */
    public static class_2960 id(String path) {
        // Builds a class_2960 with MOD_ID as its namespace and the given path.
        return new class_2960(MOD_ID, path);
    }
}
