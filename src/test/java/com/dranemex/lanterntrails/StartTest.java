/*
 * Starts the game with no config file and checks that the four particle types sit in the registry
 * under the mod's ids and that the default config file written at start holds each setting's
 * default.
 */
package com.dranemex.lanterntrails;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dranemex.lanterntrails.particle.ModParticles;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersTheFourParticleTypesAndCreatesTheDefaultConfig() throws Exception {
        TestGame.start(null);

        // getId searches by identity and gives null for a type never registered, so a missing
        // registration fails the comparison.
        assertEquals(LanternTrailsMod.id("lantern_sparkle"), class_7923.field_41180.getId(ModParticles.LANTERN_SPARKLE));
        assertEquals(LanternTrailsMod.id("lantern_ember"), class_7923.field_41180.getId(ModParticles.LANTERN_EMBER));
        assertEquals(LanternTrailsMod.id("soul_sparkle"), class_7923.field_41180.getId(ModParticles.SOUL_SPARKLE));
        assertEquals(LanternTrailsMod.id("soul_ember"), class_7923.field_41180.getId(ModParticles.SOUL_EMBER));
        // Gson parses the expected text leniently, so unquoted keys are accepted, and parsed
        // objects compare by members, so key order and layout of the written file don't matter.
        assertEquals(JsonParser.parseString("{enabled: true, particleDensity: 1.0, particleLifetime: 40, glowSize: 0.35,"
                        + " movementThreshold: 0.01, lanternRed: 1.0, lanternGreen: 0.71, lanternBlue: 0.24,"
                        + " soulLanternRed: 0.39, soulLanternGreen: 0.71, soulLanternBlue: 1.0}"),
                JsonParser.parseString(Files.readString(TestGame.CONFIG)));
    }
}
