package com.dranemex.lanterntrails;

import com.dranemex.lanterntrails.particle.ModParticles;
import com.dranemex.lanterntrails.particle.TrailParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/**
 * Client-side bootstrap for Lantern Trails.
 *
 * Registers particle factories and the tick handler that drives the trail effect.
 */
@Environment(EnvType.CLIENT)
public class LanternTrailsClient implements ClientModInitializer {

    /**
     * Registration and the tick hook happen once at client start; TrailSpawner never runs before
     * its particle factories exist.
     */
    @Override
    public void onInitializeClient() {
        LanternTrailsMod.LOGGER.info("Lantern Trails — registering particle factories...");

        // Register particle factories for all four particle types
        ParticleFactoryRegistry reg = ParticleFactoryRegistry.getInstance();
        reg.register(ModParticles.LANTERN_SPARKLE, TrailParticle.LanternSparkleFactory::new);
        reg.register(ModParticles.LANTERN_EMBER,   TrailParticle.LanternEmberFactory::new);
        reg.register(ModParticles.SOUL_SPARKLE,    TrailParticle.SoulSparkleFactory::new);
        reg.register(ModParticles.SOUL_EMBER,      TrailParticle.SoulEmberFactory::new);

        // Register the client-tick handler that drives particle spawning
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // TrailSpawner runs only while both client fields are non-null, so its own null check
            // on field_1724 cannot fail from this path.
            if (client.field_1724 != null && client.field_1687 != null) {
                TrailSpawner.onClientTick(client);
            }
        });

        LanternTrailsMod.LOGGER.info("Lantern Trails Client — ready!");
    }
}
