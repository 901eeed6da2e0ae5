// Stand-in, not Minecraft's code.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock, Map<String, Boolean> values, Set<TagKey<Block>> tags) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean is(TagKey<Block> tag) { return tags.contains(tag); }
    public boolean hasProperty(String property) { return values.containsKey(property); }
    /**
     * A missing property throws NullPointerException here; Minecraft throws
     * IllegalArgumentException.
     */
    public boolean getValue(String property) { return values.get(property); }
}
