/*
 * Starts the game once over a config file with density 0.1 and its own soul-lantern colour, then
 * checks that the trail follows both and that a setter holds its value to a range and rewrites the
 * file. Both tests share the client made in start.
 */
package com.dranemex.lanterntrails;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dranemex.lanterntrails.particle.ModParticles;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_703;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigFileTest {
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        // TestGame writes this file before Main.start runs the mod's entrypoints, so these values
        // must come from the file read at start and not from a setter.
        client = TestGame.start("{\"particleDensity\": 0.1, \"soulLanternRed\": 0.9, \"soulLanternGreen\": 0.2, \"soulLanternBlue\": 0.3}");
    }

    @Test
    void aConfigFileWrittenBeforeTheStartSetsTheTrailsDensityAndColour() {
        client.field_1724.offHand = new class_1799(class_1802.field_22016);
        client.field_1724.mainHand = new class_1799(new class_1792());
        // Main.tick moves the player by the given speed, so speed 0 runs a tick with the new hands
        // without moving the player.
        Main.tick(client, 0);
        for (int i = 0; i < 5; i++) {
            // Main.tick drops every particle whose age is above 0, so the map holds only the
            // particles made in this tick.
            Map<class_703, class_2400> spawned = Main.tick(client, 1.0);
            // At density 0.1 the test expects exactly one soul sparkle per walking tick, against
            // 24 lantern sparkles at density 5 in TrailTest.
            assertEquals(1, Collections.frequency(spawned.values(), ModParticles.SOUL_SPARKLE));
            // Every particle of the tick, sparkle or ember, must carry the red, green and blue
            // from the file, in that order.
            spawned.keySet().forEach(particle ->
                    assertEquals(List.of(0.9f, 0.2f, 0.3f), List.of(particle.field_3861, particle.field_3842, particle.field_3859)));
        }
    }

    @Test
    void aSetterHoldsItsValueToItsRangeAndWritesTheFile() throws Exception {
        // 500 lies above the range: the file written by the setter, with no screen or Save
        // involved, must then hold 120, the top.
        LanternTrailsConfig.setParticleLifetime(500);
        assertEquals(120, JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject().get("particleLifetime").getAsInt());
        // 1 lies below the range and must come back as 10, the bottom.
        LanternTrailsConfig.setParticleLifetime(1);
        assertEquals(10, LanternTrailsConfig.getParticleLifetime());
    }
}
