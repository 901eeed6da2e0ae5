/*
 * Holds every tunable sleep setting as a public field with a default, read and written as
 * pretty-printed JSON through Gson. load replaces the shared instance only when the file parses to
 * a non-null object. A missing, empty or unreadable file falls back to fresh defaults, which are
 * then written to the path. get hands out the shared instance and holds defaults until load runs.
 */
package com.landatia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.landatia.LandaTiaCommon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class LandaTiaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Keys absent from the file keep these field defaults, because Gson builds the object through
     * the no-argument constructor.
     */
    private static LandaTiaConfig instance = new LandaTiaConfig();

    public boolean restoreHealth = true;
    /**
     * "FULL" or "PERCENTAGE" in any case; any other string heals the flat healAmount.
     */
    public String healMode = "FULL";
    public float healAmount = 6.0F;
    /**
     * Fraction of the missing health restored in PERCENTAGE mode.
     */
    public float healPercentage = 0.5F;

    public boolean restoreHunger = true;
    public int hungerRestoreAmount = 6;
    public float saturationRestoreAmount = 3.0F;

    public boolean grantXp = true;
    public int xpAmountFullSleep = 15;
    public int xpAmountPartialSleep = 5;

    /**
     * Ticks of measured sleep needed to count as full; default 6000.
     */
    public int fullSleepThresholdTicks = 6000;
    /**
     * Minimum ticks between rewarded wakes; 0 disables the cooldown.
     */
    public int sleepCooldownTicks = 12000;

    public boolean removeNegativeEffects = true;

    public boolean giveGoodMorning = true;
    public int goodMorningDuration = 2400;

    public boolean giveRegeneration = true;
    public int regenerationDuration = 400;
    public int regenerationAmplifier = 0;

    public boolean giveNightVision = false;
    public int nightVisionDuration = 1200;

    public boolean giveFireResistance = false;
    public int fireResistanceDuration = 1200;

    public boolean enableBiomeBonuses = true;
    public boolean enableComfortSystem = true;

    public boolean sendToActionBar = true;
    public boolean sendWakeMessage = true;
    public boolean playWakeSound = true;
    /**
     * When on, wakes in the 13000–23999 part of the day grant nothing.
     */
    public boolean dayOnlyBonuses = true;

    public static LandaTiaConfig get() {
        if (instance == null) {
            instance = new LandaTiaConfig();
        }
        return instance;
    }

    public static void load(Path path) {
        if (Files.exists(path)) {
            try (BufferedReader reader = Files.newBufferedReader(path)) {
                LandaTiaConfig loaded = GSON.fromJson(reader, LandaTiaConfig.class);
                if (loaded != null) {
                    instance = loaded;
                    LandaTiaCommon.LOGGER.info("[LandaTia] Config successfully loaded from {}", path);
                    return;
                }
            } catch (IOException | JsonParseException e) {
                LandaTiaCommon.LOGGER.error("[LandaTia] Failed to read config from {}, using defaults", path, e);
            }
        }
        instance = new LandaTiaConfig();
        // Writing defaults after a parse failure replaces the unreadable file with a valid one.
        save(path);
    }

    public static void save(Path path) {
        try {
            // A bare file name has no parent directory to create.
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            try (BufferedWriter writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
                LandaTiaCommon.LOGGER.info("[LandaTia] Config saved to {}", path);
            }
        } catch (IOException e) {
            LandaTiaCommon.LOGGER.error("[LandaTia] Failed to save config to {}", path, e);
        }
    }
}
