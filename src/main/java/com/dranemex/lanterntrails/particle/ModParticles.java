package com.dranemex.lanterntrails.particle;

import com.dranemex.lanterntrails.LanternTrailsMod;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

/**
 * Registers custom particle types for lantern trail effects.
 *
 * Each lantern type (regular vs soul) gets two particle styles:
 *   - SPARKLE — small dots with strong height bias + horizontal jitter
 *   - EMBER   — larger, slower rising embers with gentle drift
 */
public class ModParticles {

    // Lantern trail particles (4 unique particle types)
    public static final class_2400 LANTERN_SPARKLE =
            FabricParticleTypes.simple();
    public static final class_2400 LANTERN_EMBER =
            FabricParticleTypes.simple();
    public static final class_2400 SOUL_SPARKLE =
            FabricParticleTypes.simple();
    public static final class_2400 SOUL_EMBER =
            FabricParticleTypes.simple();

    /**
     * Binds each static instance to one id. The instances are created when the class loads, so
     * they exist before this runs. The count in the log message below is a literal and must be
     * updated if a type is added or removed.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41180,
                LanternTrailsMod.id("lantern_sparkle"), LANTERN_SPARKLE);
        class_2378.method_10230(class_7923.field_41180,
                LanternTrailsMod.id("lantern_ember"), LANTERN_EMBER);
        class_2378.method_10230(class_7923.field_41180,
                LanternTrailsMod.id("soul_sparkle"), SOUL_SPARKLE);
        class_2378.method_10230(class_7923.field_41180,
                LanternTrailsMod.id("soul_ember"), SOUL_EMBER);

        LanternTrailsMod.LOGGER.info("Lantern Trails — registered 4 particle types (2 per lantern)");
    }
}
