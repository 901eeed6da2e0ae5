// Stand-in, not Minecraft's code.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = new Block(Map.of());
    public static final Block STONE = new Block(Map.of());
    public static final Block WHITE_WOOL = new Block(Map.of(), BlockTags.WOOL);
    public static final Block WHITE_CARPET = new Block(Map.of(), BlockTags.WOOL_CARPETS);
    public static final Block BOOKSHELF = new Block(Map.of());
    public static final Block CHISELED_BOOKSHELF = new Block(Map.of());
    public static final Block CAMPFIRE = new CampfireBlock();
}
