// Stand-in for Minecraft's Particle: moves by its velocity and dies of age (nothing is drawn here).
package net.minecraft;

public abstract class class_703 {
    public boolean field_3862 = true;
    public float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1;
    public int field_3847, field_3866;
    public float field_3844;
    public double field_3852, field_3869, field_3850;
    public double x, y, z;
    public boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this.x = x;
        this.y = y;
        this.z = z;
        field_3852 = vx;
        field_3869 = vy;
        field_3850 = vz;
    }

    public void method_3070() {
        if (++field_3866 > field_3847) {
            dead = true;
            return;
        }
        field_3869 -= 0.04 * field_3844;
        x += field_3852;
        y += field_3869;
        z += field_3850;
    }

    public abstract class_3999 method_18122();

    /** The light the particle is drawn with: the stand-in world has none. */
    public int method_3068(float tint) {
        return 0;
    }
}
