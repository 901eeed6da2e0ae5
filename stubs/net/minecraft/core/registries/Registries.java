// Stand-in, not Minecraft's code.
package net.minecraft.core.registries;

public class Registries {
    public static final String MOB_EFFECT = "minecraft:mob_effect";
}
