/*
 * Holds one shared Config, loads it from config/selvetor.json with Gson and writes it back
 * pretty-printed. getConfig returns the live object, so callers change its fields directly and
 * then call save to keep them.
 */
package com.selvetor.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Keeps the settings in config/selvetor.json. init writes the defaults when the file is missing.
 */
public class ConfigManager {

    private static final File CONFIG_FILE = new File("config", "selvetor.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts as the defaults, so getConfig gives usable values before init runs or when reading
     * fails.
     */
    private static Config config = new Config();

    public static class Config {
        public String command1 = "/pokeheal";
        public String command2 = "/pc";
        public int intervalSeconds = 5;
        public boolean creativeFly = false;
        public boolean sortInventoryEnabled = true;
        public boolean alarmEnabled = true;
        /** x and y of the battle HUDs. */
        public int[] weaknessHud = {5, 20};
        public int[] movesHud = {310, 20};
    }

    public static void init() {
        if (!CONFIG_FILE.exists()) {
            save();
            return;
        }
        try (Reader reader = new FileReader(CONFIG_FILE)) {
            Config loaded = GSON.fromJson(reader, Config.class);
            // An empty file parses to null and the defaults stay; fields absent from the JSON keep
            // their defaults, because Gson builds Config with its no-arg constructor.
            if (loaded != null) {
                config = loaded;
            }
        } catch (IOException e) {
            System.err.println("[SelveTor] Could not read " + CONFIG_FILE + ": " + e);
        }
    }

    public static Config getConfig() {
        return config;
    }

    public static void save() {
        // The config folder is created first so the writer can open the file.
        CONFIG_FILE.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            System.err.println("[SelveTor] Could not save " + CONFIG_FILE + ": " + e);
        }
    }
}
