// Stand-in for Minecraft's SpriteBillboardParticle: a particle drawn with one sprite at a scale.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    public float field_17867;
    public class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    public void method_18140(class_4002 sprites) {
        sprite = sprites.pick();
    }
}
