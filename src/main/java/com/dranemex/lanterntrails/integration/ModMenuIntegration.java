/*
 * Builds the client-only settings screen that ModMenu opens for this mod, using YACL to describe
 * each option and bind it to a static getter and setter pair on LanternTrailsConfig. The returned
 * factory is a lambda, so the whole option tree is rebuilt for every screen request and reads the
 * current config values through the getters at that moment. The screen has two categories: general
 * settings (toggle, density, lifetime, glow size, movement threshold), and colours split into a
 * regular group and a soul lantern group of red, green and blue floats. Changes are written
 * through the setters, and the save hook then calls LanternTrailsConfig.save.
 */
package com.dranemex.lanterntrails.integration;

import com.dranemex.lanterntrails.LanternTrailsConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.FloatFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * Provides in-game config UI via YACL + ModMenu integration.
 * Two categories: General, and Colors (regular lantern and soul lantern groups).
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    /**
     * ModMenu calls this to get a factory, and the factory takes the currently open screen as
     * parent. generateScreen(parent) makes the built screen return to that parent when it closes.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The first argument of each binding is the value YACL resets the option to, not the value
        // shown on open; the getter supplies that. The field controllers limit typed input to each
        // range, for example density 0.1 to 5.0, lifetime 10 to 120 ticks, threshold 0.001 to 0.1,
        // and every colour channel 0 to 1. formatValue changes only how a number is displayed, not
        // the stored value: density 2.36 is shown as 2.4, and a threshold of 0.005 keeps three
        // decimals. String.format uses the default locale, so the decimal separator can be a
        // comma. The colour options have no description, and both colour groups share the same
        // red, green and blue name keys, so only the group title tells them apart.
        return parent -> YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471("lanterntrails.config.title"))

                // ---- Category 1: General ----
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("lanterntrails.config.general"))
                        .tooltip(class_2561.method_43471("lanterntrails.config.general.tooltip"))
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("lanterntrails.config.general.group"))

                                // Enabled toggle
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.enabled"))
                                        .description(OptionDescription.of(
                                                class_2561.method_43471("lanterntrails.config.enabled.desc")))
                                        .binding(
                                                true,
                                                () -> LanternTrailsConfig.isEnabled(),
                                                val -> LanternTrailsConfig.setEnabled(val))
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())

                                // Particle density
                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.density"))
                                        .description(OptionDescription.of(
                                                class_2561.method_43471("lanterntrails.config.density.desc")))
                                        .binding(
                                                1.0f,
                                                () -> LanternTrailsConfig.getParticleDensity(),
                                                val -> LanternTrailsConfig.setParticleDensity(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.1f, 5.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.1f", value))))
                                        .build())

                                // Particle lifetime
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.lifetime"))
                                        .description(OptionDescription.of(
                                                class_2561.method_43471("lanterntrails.config.lifetime.desc")))
                                        .binding(
                                                40,
                                                () -> LanternTrailsConfig.getParticleLifetime(),
                                                val -> LanternTrailsConfig.setParticleLifetime(val))
                                        .controller(opt -> IntegerFieldControllerBuilder.create(opt)
                                                .range(10, 120))
                                        .build())

                                // Glow puff size
                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.glowSize"))
                                        .description(OptionDescription.of(
                                                class_2561.method_43471("lanterntrails.config.glowSize.desc")))
                                        .binding(
                                                0.35f,
                                                () -> LanternTrailsConfig.getGlowSize(),
                                                val -> LanternTrailsConfig.setGlowSize(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.1f, 1.5f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                // Movement threshold
                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.threshold"))
                                        .description(OptionDescription.of(
                                                class_2561.method_43471("lanterntrails.config.threshold.desc")))
                                        .binding(
                                                0.01f,
                                                () -> LanternTrailsConfig.getMovementThreshold(),
                                                val -> LanternTrailsConfig.setMovementThreshold(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.001f, 0.1f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.3f", value))))
                                        .build())

                                .build())
                        .build())

                // ---- Category 2: Lantern Colors ----
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("lanterntrails.config.colors"))
                        .tooltip(class_2561.method_43471("lanterntrails.config.colors.tooltip"))

                        // Regular lantern colors
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("lanterntrails.config.colors.lantern"))

                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.colors.red"))
                                        .binding(
                                                1.0f,
                                                () -> LanternTrailsConfig.getLanternRed(),
                                                val -> LanternTrailsConfig.setLanternRed(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.0f, 1.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.colors.green"))
                                        .binding(
                                                0.71f,
                                                () -> LanternTrailsConfig.getLanternGreen(),
                                                val -> LanternTrailsConfig.setLanternGreen(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.0f, 1.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.colors.blue"))
                                        .binding(
                                                0.24f,
                                                () -> LanternTrailsConfig.getLanternBlue(),
                                                val -> LanternTrailsConfig.setLanternBlue(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.0f, 1.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                .build())

                        // Soul lantern colors
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("lanterntrails.config.colors.soul"))

                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.colors.red"))
                                        .binding(
                                                0.39f,
                                                () -> LanternTrailsConfig.getSoulLanternRed(),
                                                val -> LanternTrailsConfig.setSoulLanternRed(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.0f, 1.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.colors.green"))
                                        .binding(
                                                0.71f,
                                                () -> LanternTrailsConfig.getSoulLanternGreen(),
                                                val -> LanternTrailsConfig.setSoulLanternGreen(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.0f, 1.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                .option(Option.<Float>createBuilder()
                                        .name(class_2561.method_43471("lanterntrails.config.colors.blue"))
                                        .binding(
                                                1.0f,
                                                () -> LanternTrailsConfig.getSoulLanternBlue(),
                                                val -> LanternTrailsConfig.setSoulLanternBlue(val))
                                        .controller(opt -> FloatFieldControllerBuilder.create(opt)
                                                .range(0.0f, 1.0f)
                                                .formatValue(value -> class_2561.method_30163(String.format("%.2f", value))))
                                        .build())

                                .build())
                        .build())

                .save(LanternTrailsConfig::save)
                .build()
                .generateScreen(parent);
    }
}
