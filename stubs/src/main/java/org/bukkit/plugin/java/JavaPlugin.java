// Stand-in for Bukkit's JavaPlugin: its server, the commands of its plugin.yml and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
    public final Map<String, Command> commands = new HashMap<>();
    public Server server;
    public File configFile;
    private ConfigurationSection config;

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

    public Server getServer() { return server; }

    public Command getCommand(String name) { return commands.get(name.toLowerCase()); }

    public ConfigurationSection getConfig() {
        if(config == null) reloadConfig();
        return config;
    }

    // The data folder's config.yml, else the one in the jar.
    public void reloadConfig() {
        // Unlike Bukkit, the stub does not fill keys missing from the file with defaults from the
        // jar.
        try(InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
            config = new ConfigurationSection(new Yaml().load(in));
        } catch(IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Dumps the in-memory config, where Bukkit copies the jar's config.yml as is.
     */
    public void saveDefaultConfig() { if(!configFile.exists()) saveConfig(); }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            Files.writeString(configFile.toPath(), new Yaml().dump(getConfig().map));
        } catch(IOException e) { throw new UncheckedIOException(e); }
    }
}
