// Stand-in, not Minecraft's code.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String PLAYER_LEVELUP = "minecraft:entity.player.levelup";
}
