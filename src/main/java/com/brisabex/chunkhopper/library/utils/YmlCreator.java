/*
 * Ties a YAML file, named after the given name in the plugin's data folder, to an in-memory
 * configuration. The constructor creates the file and its folders if absent, then loads it.
 * saveResource writes the loaded configuration back, and reloadResource rereads the file, dropping
 * unsaved changes.
 */
package com.brisabex.chunkhopper.library.utils;

import com.brisabex.chunkhopper.library.WarringPlugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class YmlCreator {

    private final File file;
    private YamlConfiguration ymlFile;

    public YmlCreator(String name) {
        file = new File(WarringPlugin.getPlugin().getDataFolder(), name + ".yml");
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        reloadResource();
    }

    public YamlConfiguration getYmlFile() {
        return ymlFile;
    }

    public void saveResource() {
        try {
            ymlFile.save(file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void reloadResource() {
        ymlFile = YamlConfiguration.loadConfiguration(file);
    }
}
