// Stand-in, not Minecraft's code.
package net.minecraft.world.level.biome;

public class Biome {
}
