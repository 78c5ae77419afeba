/*
 * Starts the game over a config file that is not valid JSON and checks that the defaults stay in
 * force and a lantern still makes particles.
 */
package com.dranemex.lanterntrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class MalformedConfigTest {
    @Test
    void aMalformedConfigFileLeavesTheDefaultsAndTheStartGoesOn() throws Exception {
        // The object is never closed, so the file cannot parse and its 60 must not be taken.
        class_310 client = TestGame.start("{\"particleLifetime\": 60,");

        // 40 and 1.0 are the defaults, as in StartTest's default file.
        assertEquals(40, LanternTrailsConfig.getParticleLifetime());
        assertEquals(1.0f, LanternTrailsConfig.getParticleDensity());
        client.field_1724.mainHand = new class_1799(class_1802.field_16539);
        // A standing tick with a lantern in the main hand must still spawn particles.
        assertFalse(Main.tick(client, 0).isEmpty());
    }
}
