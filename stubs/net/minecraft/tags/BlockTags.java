// Stand-in, not Minecraft's code.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> WOOL = new TagKey<>("wool");
    public static final TagKey<Block> WOOL_CARPETS = new TagKey<>("wool_carpets");
}
