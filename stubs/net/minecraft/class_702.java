// Stand-in for Minecraft's ParticleManager: builds the registered factories when it loads, then makes,
// ticks and drops the particles (nothing is drawn here).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/**
 * New particles join the live map at once, where Minecraft's manager queues them until its next
 * tick.
 */
public class class_702 {
    /** The live particles, each with its type. */
    public final Map<class_703, class_2400> particles = new LinkedHashMap<>();
    private final Map<class_2400, class_707<class_2400>> factories = new HashMap<>();
    private final class_638 world;

    public class_702(class_638 world) {
        this.world = world;
        ParticleFactoryRegistry.getInstance().pending.forEach((type, pending) -> factories.put(type, pending.create(sprites(type))));
    }

    /**
     * Read when the manager is made, not on a resource reload as in Minecraft.
     */
    private static class_4002 sprites(class_2400 type) {
        class_2960 id = class_7923.field_41180.getId(type);
        String definition = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        List<class_2960> textures = new ArrayList<>();
        try (InputStream in = class_702.class.getClassLoader().getResourceAsStream(definition)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + definition);
            for (JsonElement name : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                String[] texture = name.getAsString().split(":", 2);
                String png = "assets/" + texture[0] + "/textures/particle/" + texture[1] + ".png";
                if (class_702.class.getClassLoader().getResource(png) == null) {
                    throw new IllegalStateException("Missing particle texture " + png + " named in " + definition);
                }
                textures.add(new class_2960(texture[0], texture[1]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + definition, e);
        }
        return new class_4002(textures);
    }

    public class_703 method_3056(class_2400 effect, double x, double y, double z, double vx, double vy, double vz) {
        // An effect with no factory throws here; Minecraft's manager returns null instead.
        class_703 particle = factories.get(effect).method_3090(effect, world, x, y, z, vx, vy, vz);
        particles.put(particle, effect);
        return particle;
    }

    public void tick() {
        particles.keySet().forEach(class_703::method_3070);
        particles.keySet().removeIf(particle -> particle.dead);
    }
}
