// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
    /**
     * Exact here; Minecraft reads a sine table.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
