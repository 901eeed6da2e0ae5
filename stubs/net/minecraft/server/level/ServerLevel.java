// Stand-in, not Minecraft's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ServerLevel {
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;
    public String lastSound;

    @SafeVarargs
    public ServerLevel(TagKey<Biome>... biomeTags) {
        biome = new Holder.Reference<>("biome", new Biome(), Set.of(biomeTags));
    }

    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public boolean isClientSide() { return false; }
    /**
     * Ignores pos: the level has one biome everywhere, unlike Minecraft, where biomes vary by
     * position.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * Any placed block higher in the column counts, whatever it is; Minecraft compares sky light
     * instead.
     */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(block ->
                block.getX() == pos.getX() && block.getZ() == pos.getZ() && block.getY() > pos.getY());
    }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.getX(), entity.getY(), entity.getZ()) && predicate.test(entity))
                .toList();
    }

    /**
     * Only records the sound name; nothing plays and the other arguments are ignored.
     */
    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        lastSound = sound;
    }
}
