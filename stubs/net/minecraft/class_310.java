// Stand-in for Minecraft's MinecraftClient: the world, the player, the particle manager and the client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746();
    public final class_702 field_1713 = new class_702(field_1687);

    /** One client tick: the particles first, then the end-of-tick listeners. */
    public void tick() {
        field_1713.tick();
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }
}
