/*
 * Keeps the mod's settings in static fields that start at built-in defaults and are shared by
 * every caller. load reads the JSON file in the Fabric config directory, or writes one with the
 * defaults when none exists. Each setter clamps its value into a fixed range and then rewrites the
 * whole file, so settings persist after each change. Values read by load are applied as written,
 * without the setters' ranges.
 */
package com.dranemex.lanterntrails;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Simple JSON-based configuration for Lantern Trails.
 * Config file is saved at: config/lantern-trails.json
 */
public class LanternTrailsConfig {

    /**
     * Pretty printing writes the JSON with one key per line, which makes the saved file readable
     * when edited by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class is first loaded, against the loader's config directory.
     */
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("lantern-trails.json");

    // --- Config fields with defaults ---
    private static boolean enabled = true;
    private static float particleDensity = 1.0f;       // Multiplier for particle spawn rate (0.1 - 5.0)
    private static int particleLifetime = 40;           // Ticks per particle life
    private static float glowSize = 0.35f;              // Base glow particle size
    private static float movementThreshold = 0.01f;     // Min distance moved per tick to spawn trail
    /**
     * Colour channels are fractions from 0 to 1, which is the range the colour setters clamp to.
     */
    private static float lanternRed = 1.0f;             // Lantern color RGB
    private static float lanternGreen = 0.71f;
    private static float lanternBlue = 0.24f;
    private static float soulLanternRed = 0.39f;        // Soul lantern color RGB
    private static float soulLanternGreen = 0.71f;
    private static float soulLanternBlue = 1.0f;

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
                // A key is read only if it is present, so a file that lacks some keys keeps the
                // defaults for those fields. If a later key has the wrong type, the fields
                // assigned before it keep their new values when the catch below runs.
                if (obj.has("enabled")) enabled = obj.get("enabled").getAsBoolean();
                if (obj.has("particleDensity")) particleDensity = obj.get("particleDensity").getAsFloat();
                if (obj.has("particleLifetime")) particleLifetime = obj.get("particleLifetime").getAsInt();
                if (obj.has("glowSize")) glowSize = obj.get("glowSize").getAsFloat();
                if (obj.has("movementThreshold")) movementThreshold = obj.get("movementThreshold").getAsFloat();
                if (obj.has("lanternRed")) lanternRed = obj.get("lanternRed").getAsFloat();
                if (obj.has("lanternGreen")) lanternGreen = obj.get("lanternGreen").getAsFloat();
                if (obj.has("lanternBlue")) lanternBlue = obj.get("lanternBlue").getAsFloat();
                if (obj.has("soulLanternRed")) soulLanternRed = obj.get("soulLanternRed").getAsFloat();
                if (obj.has("soulLanternGreen")) soulLanternGreen = obj.get("soulLanternGreen").getAsFloat();
                if (obj.has("soulLanternBlue")) soulLanternBlue = obj.get("soulLanternBlue").getAsFloat();
                LanternTrailsMod.LOGGER.info("Lantern Trails config loaded from {}", CONFIG_PATH);
            } catch (IOException | RuntimeException e) {
                // Malformed JSON or wrong value types must not crash startup
                LanternTrailsMod.LOGGER.error("Failed to load config, using defaults", e);
            }
        } else {
            // With no file yet, the fields still hold their defaults, so save writes all eleven
            // default values to disk.
            save(); // Create default config file
            LanternTrailsMod.LOGGER.info("Lantern Trails default config created at {}", CONFIG_PATH);
        }
    }

    /**
     * Builds a new JsonObject from the current value of every field and overwrites the file. It
     * runs from load and from every setter, so each setter call costs one disk write.
     */
    public static void save() {
        JsonObject obj = new JsonObject();
        obj.addProperty("enabled", enabled);
        obj.addProperty("particleDensity", particleDensity);
        obj.addProperty("particleLifetime", particleLifetime);
        obj.addProperty("glowSize", glowSize);
        obj.addProperty("movementThreshold", movementThreshold);
        obj.addProperty("lanternRed", lanternRed);
        obj.addProperty("lanternGreen", lanternGreen);
        obj.addProperty("lanternBlue", lanternBlue);
        obj.addProperty("soulLanternRed", soulLanternRed);
        obj.addProperty("soulLanternGreen", soulLanternGreen);
        obj.addProperty("soulLanternBlue", soulLanternBlue);
        try {
            // Creates the config directory if it is missing, so the write below does not fail on a
            // fresh install.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(obj));
        } catch (IOException e) {
            // A failed write is only logged, and the in-memory values stay in effect for this
            // session.
            LanternTrailsMod.LOGGER.error("Failed to save config", e);
        }
    }

    // --- Getters ---
    public static boolean isEnabled() { return enabled; }
    public static float getParticleDensity() { return particleDensity; }
    public static int getParticleLifetime() { return particleLifetime; }
    public static float getGlowSize() { return glowSize; }
    public static float getMovementThreshold() { return movementThreshold; }
    public static float getLanternRed() { return lanternRed; }
    public static float getLanternGreen() { return lanternGreen; }
    public static float getLanternBlue() { return lanternBlue; }
    public static float getSoulLanternRed() { return soulLanternRed; }
    public static float getSoulLanternGreen() { return soulLanternGreen; }
    public static float getSoulLanternBlue() { return soulLanternBlue; }

    // --- Setters (clamp and save) ---
    public static void setEnabled(boolean val) { enabled = val; save(); }
    /**
     * Clamps to [0.1, 5.0]. For example, 7 becomes min(5.0, 7) = 5.0, and 0 becomes max(0.1, 0) =
     * 0.1.
     */
    public static void setParticleDensity(float val) { particleDensity = Math.max(0.1f, Math.min(5.0f, val)); save(); }
    /**
     * Lifetime is clamped to 10 to 120 ticks, so a request of 200 stores 120.
     */
    public static void setParticleLifetime(int val) { particleLifetime = Math.max(10, Math.min(120, val)); save(); }
    public static void setGlowSize(float val) { glowSize = Math.max(0.1f, Math.min(1.5f, val)); save(); }
    /**
     * Clamps the minimum per-tick movement to [0.001, 0.1].
     */
    public static void setMovementThreshold(float val) { movementThreshold = Math.max(0.001f, Math.min(0.1f, val)); save(); }
    /**
     * Each colour setter clamps to [0, 1]. For example, 1.4 stores 1.0 and -0.2 stores 0.
     */
    public static void setLanternRed(float val) { lanternRed = Math.max(0f, Math.min(1f, val)); save(); }
    public static void setLanternGreen(float val) { lanternGreen = Math.max(0f, Math.min(1f, val)); save(); }
    public static void setLanternBlue(float val) { lanternBlue = Math.max(0f, Math.min(1f, val)); save(); }
    public static void setSoulLanternRed(float val) { soulLanternRed = Math.max(0f, Math.min(1f, val)); save(); }
    public static void setSoulLanternGreen(float val) { soulLanternGreen = Math.max(0f, Math.min(1f, val)); save(); }
    public static void setSoulLanternBlue(float val) { soulLanternBlue = Math.max(0f, Math.min(1f, val)); save(); }
}
