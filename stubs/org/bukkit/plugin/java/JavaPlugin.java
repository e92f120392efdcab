// Stand-in for Bukkit's JavaPlugin: data folder plugins/<name>, config.yml, plugin.yml commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private File dataFolder;
    private boolean enabled;
    private YamlConfiguration config;
    private final Map<Object, PluginCommand> commands = new HashMap<>();

    public void init(String name, File pluginsFolder, Iterable<?> commandNames) {
        this.name = name;
        dataFolder = new File(pluginsFolder, name);
        commandNames.forEach(command -> commands.put(command, new PluginCommand()));
        Bukkit.getPluginManager().plugins.put(name, this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Fires the hook even when the state is unchanged, unlike Bukkit.
        if (enabled) onEnable();
        else onDisable();
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public YamlConfiguration getConfig() {
        // Reads only the data-folder file, while Bukkit also layers the jar's config.yml in as
        // defaults.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }
}
