/*
 * Loads the mod once into a temporary game directory, then checks what simulated nights do to a
 * hurt player built with the SleepExample helpers. Before each test the config file is overwritten
 * with an empty object and reloaded, so each test starts from defaults and may change settings
 * through configure. The mod and the static NeoForge bus last across tests, so each test builds
 * its own player and level instead of reloading the mod.
 */
package com.landatia;

import static com.landatia.example.SleepExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.landatia.config.LandaTiaConfig;
import com.landatia.neoforge.LandaTiaNeoForge;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SleepHealingTest {

    @TempDir
    static Path gameDir;
    private static String writtenDefaults;

    @BeforeAll
    static void load() throws IOException {
        loadMod(gameDir);
        // Read before any configure call overwrites the file the mod wrote while loading.
        writtenDefaults = Files.readString(gameDir.resolve("config/landatia.json"));
    }

    @BeforeEach
    void defaultSettings() throws IOException {
        configure("{}");
    }

    @Test
    void loadingWritesDefaultsAndANightsSleepRestoresAndStrengthensThePlayer() {
        assertTrue(writtenDefaults.contains("\"healMode\": \"FULL\""));
        ServerPlayer player = hurtPlayer(bedroom(new ServerLevel()));
        tameCat(player, player);
        sleep(player, 13000L, 24000L, null);

        // A full heal takes health from 8 to 20 and food from 10 to 16. 25 XP is the amount for
        // the bedroom with an own cat, against 15 outdoors.
        assertEquals(20.0F, player.getHealth());
        assertEquals(16, player.getFoodData().getFoodLevel());
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertEquals(25, player.totalExperience);
        assertEquals(3600, player.getEffect(LandaTiaNeoForge.GOOD_MORNING).getDuration());
        assertEquals(600, player.getEffect(MobEffects.REGENERATION).getDuration());
        // The stub defaults are 0.1 and 1.0, so the raised values come from modifiers on the
        // effects granted.
        assertEquals(0.12, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(3.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertEquals("Good morning! You slept well and earned 25 XP. A luxurious room: effects last much longer, extra XP.",
                player.actionBarMessages.get(0).getString());
        assertTrue(player.chatMessages.isEmpty());
    }

    @Test
    void settingsFileIsReadAndMissingKeysKeepDefaults() throws IOException {
        configure("{\"healMode\": \"PERCENTAGE\", \"xpAmountFullSleep\": 7}");
        ServerPlayer player = night(new ServerLevel(), null);
        // Under PERCENTAGE, health rises from 8 to 14, and the XP is exactly the configured 7.
        assertEquals(14.0F, player.getHealth());
        assertEquals(7, player.totalExperience);

        configure("{\"healMode\": \"AMOUNT\", \"healAmount\": 3.0}");
        // AMOUNT adds the configured 3.0: 8 + 3 = 11.
        assertEquals(11.0F, night(new ServerLevel(), null).getHealth());

        // Malformed JSON must not throw; the settings fall back to FULL, so health heals to 20.
        configure("{");
        assertEquals(20.0F, night(new ServerLevel(), null).getHealth());
    }

    @Test
    void sleepRefusedByTheGameRecordsNoStartSoTheWakeIsPartial() {
        ServerPlayer player = night(new ServerLevel(), Player.BedSleepingProblem.NOT_POSSIBLE_NOW);

        assertEquals(5, player.totalExperience);
        assertFalse(player.hasEffect(LandaTiaNeoForge.GOOD_MORNING));
        assertEquals("You woke early: less XP and no Good Morning.", player.actionBarMessages.get(0).getString());
    }

    @Test
    void cooldownWithholdsRewardsAndNightWakingGivesNothing() {
        ServerPlayer player = night(new ServerLevel(), null);
        // Removed so the later check proves the second night grants none anew.
        player.removeEffect(LandaTiaNeoForge.GOOD_MORNING);
        // 25000 to 35000 is the next night; nothing is added and XP stays at 15.
        sleep(player, 25000L, 35000L, null);

        assertEquals(15, player.totalExperience);
        assertFalse(player.hasEffect(LandaTiaNeoForge.GOOD_MORNING));
        // Index 1, because the list still holds the first night's message at index 0.
        assertEquals("You slept recently: no XP or Good Morning.", player.actionBarMessages.get(1).getString());

        // Waking at 18000 is still night: health stays at 8, with no XP and no message.
        ServerPlayer nightOwl = sleep(hurtPlayer(new ServerLevel()), 13000L, 18000L, null);
        assertEquals(8.0F, nightOwl.getHealth());
        assertEquals(0, nightOwl.totalExperience);
        assertTrue(nightOwl.actionBarMessages.isEmpty());
    }

    @Test
    void comfortScalesRewardsByTheBedroom() {
        ServerPlayer outdoors = night(new ServerLevel(), null);
        assertEquals(1920, outdoors.getEffect(LandaTiaNeoForge.GOOD_MORNING).getDuration());
        assertTrue(outdoors.actionBarMessages.get(0).getString().endsWith("15 XP. Under the open sky, effects last less."));

        ServerPlayer guest = hurtPlayer(bedroom(new ServerLevel()));
        // The cat is owned by another player: 20 XP instead of the 25 an own cat gives.
        tameCat(guest, new ServerPlayer(guest.serverLevel()));
        assertEquals(20, sleep(guest, 13000L, 24000L, null).totalExperience);
    }

    @Test
    void jungleCuresPoisonAndGivesResistance() {
        ServerPlayer player = night(new ServerLevel(BiomeTags.IS_JUNGLE), null);

        assertFalse(player.hasEffect(MobEffects.POISON));
        assertEquals(960, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getDuration());
        assertEquals("The jungle cured poison and gave resistance.", player.chatMessages.get(0).getString());
    }

    private static void configure(String json) throws IOException {
        // The file is written first and then reloaded, so the in-memory settings match it before
        // the next night.
        Files.writeString(LandaTiaCommon.getConfigPath(), json);
        LandaTiaConfig.load(LandaTiaCommon.getConfigPath());
    }

    private static ServerPlayer night(ServerLevel level, Player.BedSleepingProblem problem) {
        return sleep(hurtPlayer(level), 13000L, 24000L, problem);
    }
}
