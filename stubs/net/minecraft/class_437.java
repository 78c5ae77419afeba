// Stand-in for Minecraft's Screen: a screen the client shows (nothing is drawn here).
package net.minecraft;

public class class_437 {
}
