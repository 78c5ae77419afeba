// Stand-in for Minecraft's ClientWorld: the world the particles live in (no blocks).
package net.minecraft;

public class class_638 {
}
