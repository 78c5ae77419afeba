package com.dranemex.lanterntrails;

import com.dranemex.lanterntrails.particle.ModParticles;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Spawns customized particle trails around the player
 * while holding a Lantern or Soul Lantern.
 *
 * Each particle gets a UNIQUE randomized velocity so they
 * spread out in different directions and look like actual light.
 */
@Environment(EnvType.CLIENT)
public class TrailSpawner {

    private static final Random RNG = new Random();
    /**
     * NaN means there is no previous position, so the first tick after reset() measures zero
     * movement.
     */
    private static double prevX, prevY, prevZ;
    private static double trailAngle = 0;  // Rotating angle for helix trail effect
    private static int tickCounter = 0;

    static {
        // Without this, the fields would start at 0 and the first tick would measure a huge jump
        // from the world origin.
        reset();
    }

    public static void reset() {
        prevX = prevY = prevZ = Double.NaN;
        trailAngle = 0;
        tickCounter = 0;
    }

    public static void onClientTick(class_310 client) {
        if (!LanternTrailsConfig.isEnabled()) return;

        class_746 player = client.field_1724;
        if (player == null) return;

        class_1792 main = player.method_6047().method_7909();
        class_1792 off = player.method_6079().method_7909();
        boolean holdingLantern = main == class_1802.field_16539 || off == class_1802.field_16539;
        boolean holdingSoulLantern = main == class_1802.field_22016 || off == class_1802.field_22016;

        // Resetting here means picking a lantern up again starts from zero movement instead of a
        // stale position.
        if (!holdingLantern && !holdingSoulLantern) {
            reset();
            return;
        }

        float density = LanternTrailsConfig.getParticleDensity();

        // Lantern position: a bit below eye level
        double px = player.method_23317();
        double py = player.method_23318() + player.method_5751() - 0.55;
        double pz = player.method_23321();

        // Movement since the last tick
        double dx = Double.isNaN(prevX) ? 0 : px - prevX;
        double dy = Double.isNaN(prevY) ? 0 : py - prevY;
        double dz = Double.isNaN(prevZ) ? 0 : pz - prevZ;
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // speed is measured displacement and includes vertical motion. velHorizontal below uses
        // reported velocity and ignores Y.
        boolean moving = speed > LanternTrailsConfig.getMovementThreshold();

        class_243 vel = player.method_18798();
        double velHorizontal = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);

        // Animate the helix trail angle based on movement speed
        double angleStep = 0.25 + velHorizontal * 2.5;
        if (moving) {
            trailAngle += angleStep;
        }

        class_2400 sparkle = holdingSoulLantern ? ModParticles.SOUL_SPARKLE : ModParticles.LANTERN_SPARKLE;
        class_2400 ember = holdingSoulLantern ? ModParticles.SOUL_EMBER : ModParticles.LANTERN_EMBER;

        if (moving) {
            // MOVEMENT: Helix trail of sparkles stretching behind the player
            // Scale particle count with movement speed (running = more particles)
            int count = (int) Math.ceil(density * (2.5 + velHorizontal * 5.0));
            // Density 5 at velHorizontal 0.5 would give 25, so the cap applies.
            count = Math.min(count, 24); // Cap at 24 per tick

            // Normalized movement direction
            double mx = dx / Math.max(speed, 0.001);
            double my = dy / Math.max(speed, 0.001);
            double mz = dz / Math.max(speed, 0.001);

            // Perpendicular for helix offset (XZ plane rotation)
            double perpX = -mz;
            double perpZ = mx;

            for (int i = 0; i < count; i++) {
                // t goes from 1 (trail far behind) to 0 (near player)
                double t = 1.0 - (double) i / count;

                // Trail position: behind the player along movement direction
                double trailX = px - mx * t * 1.2;
                double trailY = py - my * t * 1.2 + 0.1;
                double trailZ = pz - mz * t * 1.2;

                // Rotating helix offset for visual flair
                double angle = trailAngle + (double) i / count * 8.0;
                double helixRadius = 0.15 + t * 0.25;
                double hx = Math.cos(angle) * helixRadius;
                double hz = Math.sin(angle) * helixRadius;

                // Sparkle particle: mostly upward with slight horizontal drift
                double sparkX = trailX + perpX * hx * 1.3 + (RNG.nextDouble() - 0.5) * 0.25;
                // Subtracting 0.3 biases the spread upward, giving a range of -0.12 to +0.28.
                double sparkY = trailY + (RNG.nextDouble() - 0.3) * 0.4;
                double sparkZ = trailZ + perpZ * hz * 1.3 + (RNG.nextDouble() - 0.5) * 0.25;

                client.field_1713.method_3056(sparkle,
                        sparkX, sparkY, sparkZ,
                        (RNG.nextDouble() - 0.5) * 0.03,
                        0.04 + RNG.nextDouble() * 0.04,
                        (RNG.nextDouble() - 0.5) * 0.03);

                // Ember particle: follows same path with ~50% density, slower
                if (RNG.nextFloat() < 0.5f) {
                    double emberX = trailX + perpX * hx * 1.0 + (RNG.nextDouble() - 0.5) * 0.3;
                    double emberY = trailY + (RNG.nextDouble() - 0.2) * 0.3;
                    double emberZ = trailZ + perpZ * hz * 1.0 + (RNG.nextDouble() - 0.5) * 0.3;

                    client.field_1713.method_3056(ember,
                            emberX, emberY, emberZ,
                            (RNG.nextDouble() - 0.5) * 0.015,
                            0.012 + RNG.nextDouble() * 0.018,
                            (RNG.nextDouble() - 0.5) * 0.015);
                }
            }

        } else {
            // IDLE: Small sparkles orbit around the lantern like fireflies
            int idleCount = Math.max(1, (int) (density * 1.5));
            idleCount = Math.min(idleCount, 6);

            trailAngle += 0.08; // Very slow ambient rotation

            for (int i = 0; i < idleCount; i++) {
                // Particles are spaced evenly around the circle at 2π/idleCount apart.
                double angle = trailAngle + i * 2.0 * Math.PI / idleCount;
                double radius = 0.15 + RNG.nextDouble() * 0.35;
                double ambX = px + Math.cos(angle) * radius;
                double ambY = py + (RNG.nextDouble() - 0.3) * 0.45;
                double ambZ = pz + Math.sin(angle) * radius;

                // Gentle floating sparkle — drifts upward
                client.field_1713.method_3056(sparkle,
                        ambX + (RNG.nextDouble() - 0.5) * 0.15,
                        ambY + 0.05 + RNG.nextDouble() * 0.25,
                        ambZ + (RNG.nextDouble() - 0.5) * 0.15,
                        (RNG.nextDouble() - 0.5) * 0.02,
                        0.03 + RNG.nextDouble() * 0.03,
                        (RNG.nextDouble() - 0.5) * 0.02);

                // Occasional fire ember in the idle glow
                if (RNG.nextFloat() < 0.45f) {
                    client.field_1713.method_3056(ember,
                            ambX + (RNG.nextDouble() - 0.5) * 0.2,
                            ambY + 0.1 + RNG.nextDouble() * 0.25,
                            ambZ + (RNG.nextDouble() - 0.5) * 0.2,
                            (RNG.nextDouble() - 0.5) * 0.015,
                            0.015 + RNG.nextDouble() * 0.02,
                            (RNG.nextDouble() - 0.5) * 0.015);
                }
            }
        }

        // Saved only after spawning, so the next delta is exactly one tick's displacement. The
        // disabled-config early return skips both this and reset(), so the first delta after
        // re-enabling spans the whole gap.
        prevX = px;
        prevY = py;
        prevZ = pz;
        tickCounter++;
    }
}
