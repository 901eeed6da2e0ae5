// Stand-in, not Minecraft's code.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> IS_JUNGLE = new TagKey<>("is_jungle");
    public static final TagKey<Biome> IS_OCEAN = new TagKey<>("is_ocean");
    public static final TagKey<Biome> IS_MOUNTAIN = new TagKey<>("is_mountain");
    public static final TagKey<Biome> IS_TAIGA = new TagKey<>("is_taiga");
    public static final TagKey<Biome> IS_SAVANNA = new TagKey<>("is_savanna");
    public static final TagKey<Biome> IS_NETHER = new TagKey<>("is_nether");
    public static final TagKey<Biome> IS_END = new TagKey<>("is_end");
    public static final TagKey<Biome> IS_FOREST = new TagKey<>("is_forest");
}
