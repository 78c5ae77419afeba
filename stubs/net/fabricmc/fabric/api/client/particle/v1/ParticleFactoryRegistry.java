// Stand-in for Fabric API's ParticleFactoryRegistry: keeps each particle type's pending factory until the
// particle manager loads and builds it with the type's sprites.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_707;

public class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    public final Map<class_2400, PendingParticleFactory> pending = new LinkedHashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public void register(class_2400 type, PendingParticleFactory factory) {
        pending.put(type, factory);
    }

    public interface PendingParticleFactory {
        class_707<class_2400> create(class_4002 sprites);
    }
}
