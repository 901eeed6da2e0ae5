// Stand-in, not Minecraft's code.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final String LIT = "lit";
}
