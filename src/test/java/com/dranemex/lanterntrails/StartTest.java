package com.dranemex.lanterntrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dranemex.lanterntrails.particle.ModParticles;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersTheFourParticleTypesAndCreatesTheDefaultConfig() throws Exception {
        TestGame.start(null);

        assertSame(ModParticles.LANTERN_SPARKLE, class_7923.field_41180.get(LanternTrailsMod.id("lantern_sparkle")));
        assertSame(ModParticles.LANTERN_EMBER, class_7923.field_41180.get(LanternTrailsMod.id("lantern_ember")));
        assertSame(ModParticles.SOUL_SPARKLE, class_7923.field_41180.get(LanternTrailsMod.id("soul_sparkle")));
        assertSame(ModParticles.SOUL_EMBER, class_7923.field_41180.get(LanternTrailsMod.id("soul_ember")));
        assertEquals(JsonParser.parseString("{enabled: true, particleDensity: 1.0, particleLifetime: 40, glowSize: 0.35,"
                        + " movementThreshold: 0.01, lanternRed: 1.0, lanternGreen: 0.71, lanternBlue: 0.24,"
                        + " soulLanternRed: 0.39, soulLanternGreen: 0.71, soulLanternBlue: 1.0}"),
                JsonParser.parseString(Files.readString(TestGame.CONFIG)));
    }
}
