/*
 * Restores and rewards a player after sleeping, driven by values read from LandaTiaConfig on each
 * wake. onSleepStart stores the level day time in a "LandaTia" compound in the player's persistent
 * data, and onWakeUp reads it back to measure how long the player slept. onWakeUp also checks the
 * cooldown since the last wake and, when enabled, scores the sleeping spot's comfort. The comfort
 * multiplier scales effect durations and adds bonus XP, and a biome lookup can add one more
 * effect. If onWakeUp runs without a matching onSleepStart, the slept time counts as zero.
 */
package com.landatia;

import com.landatia.config.LandaTiaConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

public class SleepManager {

    private static final String TAG_KEY = "LandaTia";
    private static final String KEY_START = "SleepStart";
    private static final String KEY_LAST_WAKE = "LastWake";

    public static void onSleepStart(ServerPlayer player) {
        // A missing compound comes back empty and unattached, so the write-back below is what
        // stores it the first time.
        CompoundTag data = player.getPersistentData().getCompound(TAG_KEY);
        data.putLong(KEY_START, player.serverLevel().getDayTime());
        player.getPersistentData().put(TAG_KEY, data);
    }

    public static void onWakeUp(ServerPlayer player, Holder<MobEffect> goodMorningEffect) {
        ServerLevel level = player.serverLevel();
        long currentTime = level.getDayTime();
        CompoundTag persistentData = player.getPersistentData().getCompound(TAG_KEY);

        long start = persistentData.getLong(KEY_START);
        // Clearing the start means a later wake with no new sleep start reads 0 and counts as an
        // unmeasured sleep.
        persistentData.remove(KEY_START);

        // An absent start gives 0, and a wake time below the start clamps to 0. Example: start
        // 13000, wake 23000 gives 10000 ticks, which beats the default 6000 threshold, so the
        // sleep is full.
        long sleptTicks = start > 0 ? Math.max(0L, currentTime - start) : 0L;

        LandaTiaConfig config = LandaTiaConfig.get();

        // With dayOnlyBonuses, a wake in the day's 13000–23999 range grants nothing and saves only
        // the removed start, so LastWake and the cooldown stay unchanged. Example: 37500 % 24000 =
        // 13500, so it returns here.
        if (config.dayOnlyBonuses && currentTime % 24000L >= 13000L) {
            player.getPersistentData().put(TAG_KEY, persistentData);
            return;
        }

        long lastWake = persistentData.getLong(KEY_LAST_WAKE);
        // Needs a positive cooldown and a recorded earlier wake. With the default 12000, a wake at
        // 30000 after a LastWake of 20000 gives 10000 < 12000, so the player is in cooldown.
        // Cooldown blocks only XP, Good Morning and biome bonuses, and it changes the message.
        boolean inCooldown = config.sleepCooldownTicks > 0
                && lastWake > 0L
                && (currentTime - lastWake < config.sleepCooldownTicks);

        // Updated even during cooldown, so waking repeatedly inside the window keeps pushing it
        // forward.
        persistentData.putLong(KEY_LAST_WAKE, currentTime);
        player.getPersistentData().put(TAG_KEY, persistentData);

        // A sleep of unknown length (0 ticks) counts as full only when dayOnlyBonuses is off.
        boolean fullSleep = (sleptTicks >= config.fullSleepThresholdTicks) || (sleptTicks == 0 && !config.dayOnlyBonuses);

        // BASIC gives multiplier 1.0 and no bonus XP, so turning comfort off leaves the durations
        // unscaled.
        ComfortScore comfort = config.enableComfortSystem ? evaluateComfort(player) : ComfortScore.BASIC;
        float multiplier = comfort.multiplier;

        if (config.restoreHealth) {
            // Modes compare case-insensitively, and any other value falls back to the flat
            // healAmount. PERCENTAGE example: max 20, health 8, missing 12 × 0.5 heals 6.
            if ("FULL".equalsIgnoreCase(config.healMode)) {
                player.setHealth(player.getMaxHealth());
            } else if ("PERCENTAGE".equalsIgnoreCase(config.healMode)) {
                float missingHealth = player.getMaxHealth() - player.getHealth();
                if (missingHealth > 0) {
                    player.heal(missingHealth * config.healPercentage);
                }
            } else {
                player.heal(config.healAmount);
            }
        }

        if (config.restoreHunger) {
            player.getFoodData().eat(config.hungerRestoreAmount, config.saturationRestoreAmount);
        }

        if (config.removeNegativeEffects) {
            player.removeEffect(MobEffects.POISON);
            player.removeEffect(MobEffects.WITHER);
            player.removeEffect(MobEffects.WEAKNESS);
            player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
            player.removeEffect(MobEffects.BLINDNESS);
            player.removeEffect(MobEffects.HUNGER);
            player.removeEffect(MobEffects.CONFUSION);
            player.removeEffect(MobEffects.UNLUCK);
        }

        int xpGiven = 0;
        // Base XP for the kind of sleep plus the comfort bonus: a full LUXURIOUS sleep gives 15 +
        // 10 = 25 and a partial EXPOSED one gives 5. The value stays 0 when XP is off or in
        // cooldown, and the full-sleep message shows it.
        if (config.grantXp && !inCooldown) {
            xpGiven = (fullSleep ? config.xpAmountFullSleep : config.xpAmountPartialSleep) + comfort.bonusXp;
            if (xpGiven > 0) {
                player.giveExperiencePoints(xpGiven);
            }
        }

        if (config.giveGoodMorning && fullSleep && goodMorningEffect != null && !inCooldown) {
            // The scaled duration is truncated to whole ticks: 2400 × 0.8 = 1920 when EXPOSED,
            // 2400 × 1.25 = 3000 when COZY.
            int scaledDuration = (int)(config.goodMorningDuration * multiplier);
            player.addEffect(new MobEffectInstance(goodMorningEffect, scaledDuration, 0, false, true, true));
        }

        // An existing effect is left alone rather than replaced, here and for night vision and
        // fire resistance below. These three depend on neither cooldown nor full sleep.
        if (config.giveRegeneration && !player.hasEffect(MobEffects.REGENERATION)) {
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
                    (int)(config.regenerationDuration * multiplier),
                    config.regenerationAmplifier, false, true));
        }

        if (config.giveNightVision && !player.hasEffect(MobEffects.NIGHT_VISION)) {
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION,
                    (int)(config.nightVisionDuration * multiplier),
                    0, false, true));
        }

        if (config.giveFireResistance && !player.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE,
                    (int)(config.fireResistanceDuration * multiplier),
                    0, false, true));
        }

        String biomeKey = null;
        // Stays null when no biome bonus applied, which also suppresses the second chat message.
        if (!inCooldown && config.enableBiomeBonuses) {
            biomeKey = applyBiomeBonus(player, multiplier);
        }

        if (config.playWakeSound) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.35F, 1.4F);
        }

        if (config.sendWakeMessage) {
            MutableComponent message;
            if (inCooldown) {
                message = Component.translatable("landatia.wake.cooldown");
            } else if (fullSleep) {
                message = Component.translatable("landatia.wake.full", xpGiven);
                // The comfort label is added only to full-sleep messages, and only for levels
                // other than BASIC, so EXPOSED is shown too.
                if (config.enableComfortSystem && comfort != ComfortScore.BASIC) {
                    message.append(" ").append(Component.translatable(comfort.langKey));
                }
            } else {
                message = Component.translatable("landatia.wake.partial");
            }

            // The flag chooses the action bar or chat for the main message only; the biome message
            // always goes to chat.
            if (config.sendToActionBar) {
                player.displayClientMessage(message, true);
            } else {
                player.sendSystemMessage(message);
            }

            if (biomeKey != null) {
                player.sendSystemMessage(Component.translatable(biomeKey));
            }
        }
    }

    /**
     * Tags are tested in a fixed order and the first match wins, so a biome carrying several tags
     * gets only the earliest bonus. Base durations are ticks scaled by the comfort multiplier,
     * though the savanna food gain is not scaled. Returns the translation key of the applied
     * bonus, or null.
     */
    private static String applyBiomeBonus(ServerPlayer player, float multiplier) {
        Holder<Biome> biome = player.serverLevel().getBiome(player.blockPosition());

        if (biome.is(BiomeTags.IS_JUNGLE)) {
            player.removeEffect(MobEffects.POISON);
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, (int)(1200 * multiplier), 0, false, true));
            return "landatia.biome.jungle";
        }
        if (biome.is(BiomeTags.IS_OCEAN)) {
            player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, (int)(3600 * multiplier), 0, false, true));
            return "landatia.biome.ocean";
        }
        if (biome.is(BiomeTags.IS_MOUNTAIN)) {
            player.removeEffect(MobEffects.DIG_SLOWDOWN);
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, (int)(1800 * multiplier), 0, false, true));
            return "landatia.biome.mountain";
        }
        if (biome.is(BiomeTags.IS_TAIGA)) {
            player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, (int)(1200 * multiplier), 0, false, true));
            return "landatia.biome.taiga";
        }
        if (biome.is(BiomeTags.IS_SAVANNA)) {
            player.getFoodData().eat(4, 2.0F);
            return "landatia.biome.savanna";
        }
        if (biome.is(BiomeTags.IS_NETHER)) {
            player.removeEffect(MobEffects.WITHER);
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, (int)(900 * multiplier), 0, false, true));
            return "landatia.biome.nether";
        }
        if (biome.is(BiomeTags.IS_END)) {
            player.removeEffect(MobEffects.LEVITATION);
            // Amplifier 1 here, one level stronger than the forest bonus below.
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, (int)(900 * multiplier), 1, false, true));
            return "landatia.biome.end";
        }
        if (biome.is(BiomeTags.IS_FOREST)) {
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, (int)(1200 * multiplier), 0, false, true));
            return "landatia.biome.forest";
        }
        return null;
    }

    /**
     * Each level carries a duration multiplier, a flat XP bonus and the translation key shown in
     * the full-sleep message.
     */
    private enum ComfortScore {
        EXPOSED(0.8F, 0, "landatia.comfort.exposed"),
        BASIC(1.0F, 0, "landatia.comfort.basic"),
        COZY(1.25F, 5, "landatia.comfort.cozy"),
        LUXURIOUS(1.5F, 10, "landatia.comfort.luxurious");

        final float multiplier;
        final int bonusXp;
        final String langKey;

        ComfortScore(float multiplier, int bonusXp, String langKey) {
            this.multiplier = multiplier;
            this.bonusXp = bonusXp;
            this.langKey = langKey;
        }
    }

    /**
     * Sky access at the player's block returns EXPOSED before any scan. Otherwise it scans a 7×4×7
     * box of 196 blocks: ±3 on x and z, and from one below to two above on y.
     */
    private static ComfortScore evaluateComfort(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = player.blockPosition();

        if (level.canSeeSky(pos)) return ComfortScore.EXPOSED;

        boolean hasLight = false;
        int decorationCount = 0;

        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -1; dy <= 2; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    mutablePos.set(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz);
                    BlockState state = level.getBlockState(mutablePos);

                    // Light checks stop once one lit block is found, but decorations are counted
                    // over the whole box, one per wool, carpet or bookshelf block.
                    if (!hasLight) {
                        if (state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT)) {
                            hasLight = true;
                        } else if (state.getBlock() instanceof CampfireBlock && state.getValue(CampfireBlock.LIT)) {
                            hasLight = true;
                        }
                    }

                    if (state.is(BlockTags.WOOL_CARPETS) || state.is(BlockTags.WOOL) ||
                        state.is(Blocks.BOOKSHELF) || state.is(Blocks.CHISELED_BOOKSHELF)) {
                        decorationCount++;
                    }
                }
            }
        }

        // Only tame cats owned by this player count, inside the player's block box grown by 3.5 on
        // every side.
        boolean petNearby = !level.getEntitiesOfClass(Cat.class,
                new AABB(pos).inflate(3.5),
                cat -> cat.isTame() && cat.isOwnedBy(player)).isEmpty();

        // An owned cat, a lit block and 4 decorations give LUXURIOUS. BASIC needs no light, no cat
        // and fewer than 2 decorations, so any single factor, such as 2 carpets alone, gives COZY.
        if (petNearby && hasLight && decorationCount >= 4) return ComfortScore.LUXURIOUS;
        if (!hasLight && decorationCount < 2 && !petNearby) return ComfortScore.BASIC;
        return ComfortScore.COZY;
    }
}
