/*
 * Runs the trail at density 5 with one client shared by all tests, checking the spawn counts and
 * types while walking and standing, the soul colour, the idle glow's position, and how embers and
 * sparkles change with age. hold sets both hands and runs a standing tick before each test's own
 * ticks.
 */
package com.dranemex.lanterntrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dranemex.lanterntrails.particle.ModParticles;

import java.util.Collection;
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

/** At density 5 both per-tick caps are reached. */
class TrailTest {
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start("{\"particleDensity\": 5.0}");
    }

    /**
     * A fresh plain item in a hand counts as no lantern, since only the two lantern items are
     * expected to make a trail.
     */
    private static void hold(class_1792 main, class_1792 off) {
        client.field_1724.mainHand = new class_1799(main);
        client.field_1724.offHand = new class_1799(off);
        Main.tick(client, 0);
    }

    @Test
    void walkingWithALanternSpawnsLanternSparklesAndEmbersUpToTheCap() {
        hold(class_1802.field_16539, new class_1792());
        int embers = 0;
        for (int i = 0; i < 5; i++) {
            Collection<class_2400> spawned = Main.tick(client, 1.0).values();
            // Every walking tick must give exactly 24 sparkles, the sparkle cap at this density.
            assertEquals(24, Collections.frequency(spawned, ModParticles.LANTERN_SPARKLE));
            // Embers may vary from tick to tick, so only their sum over five ticks is checked to
            // be above zero.
            embers += Collections.frequency(spawned, ModParticles.LANTERN_EMBER);
            // Nothing but the two lantern types may appear while the lantern is held.
            assertTrue(List.of(ModParticles.LANTERN_SPARKLE, ModParticles.LANTERN_EMBER).containsAll(spawned));
        }
        assertTrue(embers > 0);
    }

    @Test
    void standingWithALanternSpawnsOnlyTheIdleGlowCloseToThePlayer() {
        hold(class_1802.field_16539, new class_1792());
        for (int i = 0; i < 5; i++) {
            Map<class_703, class_2400> spawned = Main.tick(client, 0);
            // A standing tick gives 6 sparkles.
            assertEquals(6, Collections.frequency(spawned.values(), ModParticles.LANTERN_SPARKLE));
            // The player's z and y stay 0, since Main.tick moves only along x, so z alone is the z
            // offset, and 1.62 - 0.55 = 1.07 is the expected height: the stub's eye height less
            // 0.55.
            spawned.keySet().forEach(particle -> assertTrue(Math.hypot(particle.x - client.field_1724.x, particle.z) < 0.7
                    && Math.abs(particle.y - (1.62 - 0.55)) < 0.7));
        }
    }

    @Test
    void aSoulLanternInTheOffHandSpawnsSoulParticlesInTheSoulColour() {
        hold(new class_1792(), class_1802.field_22016);
        Map<class_703, class_2400> spawned = Main.tick(client, 0.3);
        assertTrue(spawned.containsValue(ModParticles.SOUL_SPARKLE));
        spawned.forEach((particle, type) -> {
            assertTrue(type == ModParticles.SOUL_SPARKLE || type == ModParticles.SOUL_EMBER);
            // Every particle must carry the default soul colour, 0.39, 0.71 and 1.0, the values
            // StartTest's default file holds.
            assertEquals(List.of(0.39f, 0.71f, 1.0f), List.of(particle.field_3861, particle.field_3842, particle.field_3859));
        });
    }

    @Test
    void holdingNoLanternSpawnsNothing() {
        hold(new class_1792(), new class_1792());
        for (int i = 0; i < 5; i++) {
            assertTrue(Main.tick(client, 0.3).isEmpty());
        }
    }

    @Test
    void anEmberLivesFourFifthsOfTheLifetimeAndFadesInThenOutWhileASparkleClimbs() {
        // Both particles are made directly at y 64 with no velocity, so only their own motion and
        // fade are measured.
        class_703 ember = client.field_1713.method_3056(ModParticles.LANTERN_EMBER, 0, 64, 0, 0, 0, 0);
        class_703 sparkle = client.field_1713.method_3056(ModParticles.LANTERN_SPARKLE, 0, 64, 0, 0, 0, 0);
        // 33 slots let alpha[age] hold ages 1 to 32 directly; slot 0 stays unused.
        float[] alpha = new float[33];
        for (int age = 1; age <= 32; age++) {
            // Only the particle manager ticks here, not the client, so the end-of-tick listeners
            // don't run and no trail particles are added.
            client.field_1713.tick();
            alpha[age] = ember.field_3841;
            // With zero starting velocity, a rise of more than 0.1 by age 5 means the sparkle
            // climbs by itself.
            if (age == 5) assertTrue(sparkle.y > 64.1);
        }
        assertTrue(alpha[3] < alpha[6] && alpha[6] < alpha[10]);
        // The ember fades in to 0.9 by age 10 and fades out over ages 26 to 32.
        assertEquals(0.9f, alpha[10]);
        assertTrue(alpha[26] > alpha[29] && alpha[29] > alpha[32]);
        // Four fifths of the default lifetime 40 is a max age of 32: after the 32nd tick the age
        // is 32, not above it, so the ember is still alive.
        assertTrue(client.field_1713.particles.containsKey(ember));
        client.field_1713.tick();
        // The 33rd tick takes the age to 33, which passes 32, and the test expects the manager to
        // drop the ember.
        assertFalse(client.field_1713.particles.containsKey(ember));
    }
}
