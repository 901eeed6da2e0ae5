/*
 * Holds the mod's identifiers and its shared logger. On init it resolves the JSON config file
 * inside the given directory and loads it through LandaTiaConfig, keeping the path for later
 * lookups.
 */
package com.landatia;

import com.landatia.config.LandaTiaConfig;

import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LandaTiaCommon {

    public static final String MOD_ID = "landatia";
    public static final String MOD_NAME = "Sleep Healing";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static Path configPath;

    public static void init(Path configDir) {
        configPath = configDir.resolve("landatia.json");
        LandaTiaConfig.load(configPath);
        LOGGER.info("[LandaTia] Initialized common module for {}", MOD_NAME);
    }

    /**
     * Returns null until init has run.
     */
    public static Path getConfigPath() {
        return configPath;
    }
}
