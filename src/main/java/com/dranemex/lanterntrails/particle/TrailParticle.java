package com.dranemex.lanterntrails.particle;

import com.dranemex.lanterntrails.LanternTrailsConfig;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Lantern trail particle with distinct visual styles controlled by a Style enum:
 *
 *   SPARKLE — small, bright dots that shoot upward with strong height bias,
 *             with tiny horizontal jitter. Pure vertical climb makes them easy
 *             to distinguish from the EMBER style.
 *
 *   EMBER   — larger, warm particles that float up gracefully with a slight
 *             drift. Longer-lived, like embers lifting off a fire.
 *
 * Each lantern type (regular vs soul) gets both styles = 4 total particle types.
 */
@Environment(EnvType.CLIENT)
public class TrailParticle extends class_4003 {

    public enum Style { SPARKLE, EMBER }

    private final Style style;
    private final float baseScale;
    private final Random rng = new Random();

    protected TrailParticle(class_638 world,
                            double x, double y, double z,
                            double vx, double vy, double vz,
                            Style style, float r, float g, float b) {
        super(world, x, y, z, vx, vy, vz);
        this.style = style;
        // Disable block collision so particles move freely
        this.field_3862 = false;
        this.field_3861 = r;
        this.field_3842 = g;
        this.field_3859 = b;

        float sizeMultiplier = LanternTrailsConfig.getGlowSize();

        // Per-style overrides applied after super() set defaults
        switch (style) {
            // Sparkle replaces the spawn velocity with new random values, while ember adds to it.
            case SPARKLE -> {
                // Tiny fast dots: thin vertical streaks with sideways jitter
                this.baseScale = sizeMultiplier * (0.25f + rng.nextFloat() * 0.35f);
                this.field_3847 = 8 + rng.nextInt(12);
                this.field_3844 = -0.03f;
                this.field_3852 = (rng.nextDouble() - 0.5) * 0.04;
                this.field_3869 = 0.04 + rng.nextDouble() * 0.05;
                this.field_3850 = (rng.nextDouble() - 0.5) * 0.04;
            }
            default -> {
                // Medium glowing puffs
                this.baseScale = sizeMultiplier * (0.45f + rng.nextFloat() * 0.45f);
                int baseLifetime = LanternTrailsConfig.getParticleLifetime();
                // The cast truncates. For example, a lifetime of 45 gives 36.
                this.field_3847 = (int)(baseLifetime * 0.8);
                this.field_3844 = -0.01f;  // minimal gravity
                // Keep the spawn velocity with slight horizontal jitter
                // and an upward bias of 0.01-0.035
                this.field_3852 = vx + (rng.nextDouble() - 0.5) * 0.02;
                this.field_3869 = vy + 0.01 + rng.nextDouble() * 0.025;
                this.field_3850 = vz + (rng.nextDouble() - 0.5) * 0.02;
            }
        }

        this.field_17867 = baseScale;
        // Starts invisible, and the first tick sets the real alpha.
        this.field_3841 = 0.0f;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // Age runs from 0 to 1. The divisor stays positive: sparkles last 8–19 ticks, and embers
        // last 80% of the lifetime setting, so the menu minimum of 10 gives 8.
        float age = (float) this.field_3866 / this.field_3847;

        switch (style) {
            case SPARKLE -> {
                // Quick twinkle, confident rise
                float twinkle = class_3532.method_15374(age * 15.7f) * 0.5f + 0.5f;
                this.field_3841 = twinkle * 0.9f;
                this.field_17867 = baseScale * (0.5f + twinkle);
                // Fades out over the last 20% of life. For example, age 0.9 halves the alpha and
                // age 1.0 reaches zero.
                if (age > 0.8f) this.field_3841 *= (1.0f - (age - 0.8f) / 0.2f);

                // Damping on all axes
                this.field_3852 *= 0.95;
                this.field_3869 *= 0.95;
                this.field_3850 *= 0.95;
            }
            case EMBER -> {
                // Fade in, hold, then fade out
                if (age < 0.2f) {
                    // Ramps alpha up to 0.9 over the first 20% of life and back down over the last
                    // 30%. For example, age 0.1 and age 0.85 both give 0.45.
                    this.field_3841 = (age / 0.2f) * 0.9f;
                } else if (age > 0.7f) {
                    this.field_3841 = 0.9f * (1.0f - (age - 0.7f) / 0.3f);
                } else {
                    this.field_3841 = 0.9f;
                }
                this.field_17867 = baseScale * (1.0f + class_3532.method_15374(age * 5.0f) * 0.06f);

                // Light damping on all axes
                this.field_3852 *= 0.985;
                this.field_3869 *= 0.985;
                this.field_3850 *= 0.985;
            }
        }
    }

    @Override
    public int method_3068(float tint) {
        // A constant full light value, so the trail looks the same in darkness.
        return 0xF000F0; // Maximum light emission — trail glows independently
    }

    // ---- Factories (2 variants × 2 lantern types = 4 total) ----

    @Environment(EnvType.CLIENT)
    public static abstract class BaseFactory implements class_707<class_2400> {
        protected final class_4002 sprites;
        private final Style style;
        private final float r, g, b;

        /**
         * The colors are fixed when the factory is built, so later config edits do not reach
         * particles from this factory.
         */
        protected BaseFactory(class_4002 sprites, Style style, float r, float g, float b) {
            this.sprites = sprites;
            this.style = style;
            this.r = r;
            this.g = g;
            this.b = b;
        }

        @Override
        public class_703 method_3090(class_2400 type,
                                        class_638 world,
                                        double x, double y, double z,
                                        double vx, double vy, double vz) {
            TrailParticle p = new TrailParticle(world, x, y, z, vx, vy, vz, style, r, g, b);
            p.method_18140(sprites);
            return p;
        }
    }

    @Environment(EnvType.CLIENT)
    public static class LanternSparkleFactory extends BaseFactory {
        public LanternSparkleFactory(class_4002 s) { super(s, Style.SPARKLE, LanternTrailsConfig.getLanternRed(), LanternTrailsConfig.getLanternGreen(), LanternTrailsConfig.getLanternBlue()); }
    }

    @Environment(EnvType.CLIENT)
    public static class LanternEmberFactory extends BaseFactory {
        public LanternEmberFactory(class_4002 s) { super(s, Style.EMBER, LanternTrailsConfig.getLanternRed(), LanternTrailsConfig.getLanternGreen(), LanternTrailsConfig.getLanternBlue()); }
    }

    @Environment(EnvType.CLIENT)
    public static class SoulSparkleFactory extends BaseFactory {
        public SoulSparkleFactory(class_4002 s) { super(s, Style.SPARKLE, LanternTrailsConfig.getSoulLanternRed(), LanternTrailsConfig.getSoulLanternGreen(), LanternTrailsConfig.getSoulLanternBlue()); }
    }

    @Environment(EnvType.CLIENT)
    public static class SoulEmberFactory extends BaseFactory {
        public SoulEmberFactory(class_4002 s) { super(s, Style.EMBER, LanternTrailsConfig.getSoulLanternRed(), LanternTrailsConfig.getSoulLanternGreen(), LanternTrailsConfig.getSoulLanternBlue()); }
    }
}
