// Stand-in, not Minecraft's code.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CampfireBlock extends Block {
    public static final String LIT = BlockStateProperties.LIT;

    CampfireBlock() { super(Map.of(LIT, true)); }
}
