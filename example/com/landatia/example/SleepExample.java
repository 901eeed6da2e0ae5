// 예제: 게임 대신 모드를 싣고 플레이어를 재운다.
package com.landatia.example;

import com.landatia.neoforge.LandaTiaNeoForge;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Runs the mod against the stub game classes. The tests reuse these public helpers, so changing a
 * block, a position or a number here changes what they assert.
 */
public class SleepExample {

    public static void main(String[] args) {
        // The config goes to run/config under the working directory, because FMLPaths resolves it
        // against this path.
        loadMod(Path.of("run"));
        ServerPlayer player = hurtPlayer(bedroom(new ServerLevel(BiomeTags.IS_FOREST)));
        // The player is also the owner; the tests expect 25 XP with an own cat and 20 otherwise.
        tameCat(player, player);

        // 13000 to 24000 runs from dusk to the next morning, a full night.
        sleepAndReport("A night in bed", player, 13000L, 24000L);
        // Sleeps again right after the first night; the tests expect the cooldown to withhold XP
        // and Good Morning.
        sleepAndReport("Again at once: the cooldown", player, 24000L, 24000L);
    }

    public static void loadMod(Path gameDir) {
        FMLPaths.loadAbsolutePaths(gameDir);
        IEventBus modBus = BusBuilder.builder().build();
        new LandaTiaNeoForge(modBus);
        // Posted after construction so that listeners the mod added to its bus receive it before
        // any sleep.
        modBus.post(new RegisterEvent());
    }

    /**
     * The player stands at the origin, and the stone above it makes canSeeSky false there. A lit
     * campfire, wool, a carpet and a bookshelf sit close by. The tests show this room gives longer
     * effects and more XP than the open sky.
     */
    public static ServerLevel bedroom(ServerLevel level) {
        level.setBlockAndUpdate(new BlockPos(0, 3, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(2, 0, 0), Blocks.CAMPFIRE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(-2, 0, 0), Blocks.WHITE_WOOL.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(-2, 1, 0), Blocks.WHITE_WOOL.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(-1, 0, 2), Blocks.WHITE_CARPET.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(0, 0, 2), Blocks.BOOKSHELF.defaultBlockState());
        return level;
    }

    /**
     * Health 8 of 20, food 10 of 20 and 600 ticks of poison, so the night's healing, feeding and
     * cure each show.
     */
    public static ServerPlayer hurtPlayer(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setHealth(8.0F);
        player.getFoodData().setFoodLevel(10);
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0, false, true));
        return player;
    }

    /**
     * The cat at (1.5, 0, 0.5) stands in the block beside the player and joins the sleeper's
     * level.
     */
    public static void tameCat(ServerPlayer sleeper, Player owner) {
        Cat cat = new Cat();
        cat.setPos(1.5, 0, 0.5);
        cat.tame(owner);
        sleeper.serverLevel().addFreshEntity(cat);
    }

    /**
     * Day time is set before each event, so listeners read bedTime on the sleep check and wakeTime
     * on waking; the tests show that waking at 18000 gives nothing. A null problem means sleep was
     * allowed.
     */
    public static ServerPlayer sleep(ServerPlayer player, long bedTime, long wakeTime, Player.BedSleepingProblem problem) {
        player.serverLevel().setDayTime(bedTime);
        NeoForge.EVENT_BUS.post(new CanPlayerSleepEvent(player, problem));
        player.serverLevel().setDayTime(wakeTime);
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
        return player;
    }

    private static void sleepAndReport(String title, ServerPlayer player, long bedTime, long wakeTime) {
        System.out.println("== " + title + "\nBefore: " + status(player));
        // Cleared so that only this night's messages print; XP, effects and lastSound carry over.
        player.chatMessages.clear();
        player.actionBarMessages.clear();
        sleep(player, bedTime, wakeTime, null);
        System.out.println("After: " + status(player));
        System.out.println("XP: " + player.totalExperience);
        player.getActiveEffects().forEach(effect -> System.out.printf("Effect %s: %d ticks, amplifier %d%n",
                effect.getEffect().getRegisteredName(), effect.getDuration(), effect.getAmplifier()));
        System.out.printf("Movement speed %.3f, attack damage %.1f%n",
                player.getAttributeValue(Attributes.MOVEMENT_SPEED), player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        System.out.println("Sound: " + player.serverLevel().lastSound);
        player.actionBarMessages.forEach(message -> System.out.println("Action bar: " + message.getString()));
        player.chatMessages.forEach(message -> System.out.println("Chat: " + message.getString()));
    }

    private static String status(ServerPlayer player) {
        return String.format("health %.1f, food %d, saturation %.1f",
                player.getHealth(), player.getFoodData().getFoodLevel(), player.getFoodData().getSaturationLevel());
    }
}
