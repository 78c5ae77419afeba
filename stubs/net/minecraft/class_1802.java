// Stand-in for Minecraft's Items: the two lanterns.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_16539 = new class_1792();
    public static final class_1792 field_22016 = new class_1792();
}
