// Stand-in for Minecraft's DefaultParticleType: a particle type with no options, and its own effect.
package net.minecraft;

public class class_2400 {
}
