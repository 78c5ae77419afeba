// Stand-in for Minecraft's ClientPlayerEntity: position, velocity and the two hands.
package net.minecraft;

public class class_746 {
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public class_1799 mainHand = new class_1799(new class_1792());
    public class_1799 offHand = new class_1799(new class_1792());

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Fixed at 1.62 in this stub; in Minecraft sneaking lowers the eye height.
     */
    public float method_5751() { return 1.62f; }
    public class_243 method_18798() { return velocity; }
}
