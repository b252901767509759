/*
 * Sets up the plugin. On enable it wires up the step command and the movement listener, writes the
 * default config if it is absent, and fills the shared static step map from the config. On disable
 * it writes that map back and saves it. Step totals live in Counter.Count while the server runs.
 * They are read from the config only at load and written back only when the plugin is disabled.
 */
package me.Melvitra.StepCounter;

import java.util.List;
import java.util.UUID;

import me.Melvitra.StepCounter.commands.StepsCommand;
import me.Melvitra.StepCounter.objects.Counter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {

    public StepsCommand stepscommand;

    public Counter counter;

    @Override
    public void onEnable() {

        this.stepscommand = new StepsCommand(this);

        this.counter = new Counter(this);

        getServer().getPluginManager().registerEvents(this.counter, this);

        // Writes the bundled config.yml only if none exists on disk, so a file that already holds
        // step data is left alone.
        saveDefaultConfig();

        loadData();
    }

    @Override
    public void onDisable() {

        saveData();

    }

    private void loadData() {

        ConfigurationSection playerData = getConfig().getConfigurationSection("data.playerdata");

        if(playerData != null) {

            for (String sKey : playerData.getKeys(false)) {

                // Each key under data.playerdata must be a UUID string; a malformed key makes
                // fromString throw, which stops the load.
                UUID uuid = UUID.fromString(sKey);

                // getInt yields 0 when the value is missing or not a number.
                int steps = getConfig().getInt("data.playerdata." + sKey);

                Counter.Count.put(uuid, steps);

            }

        }

    }

    private void saveData() {

        for(UUID uuid : Counter.Count.keySet()) {
            int steps = Counter.Count.get(uuid);

            // Stores each player's total under their UUID key, the same layout loadData reads.
            getConfig().set("data.playerdata." + uuid.toString(), steps);
        }

        saveConfig();

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(label.equalsIgnoreCase("StepCounter")) {

            if(!sender.hasPermission("stepcounter.reload")) {
                sender.sendMessage(applyCC("&cYou don't have the permission to run this command."));
                return true;
            }

            // With no arguments the warning is sent and execution falls through to return false.
            if(args.length == 0) {
                sender.sendMessage(applyCC("&cIncorrect Usage!"));
            }

            if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {

                List<String> list = getConfig().getStringList("reload.message");

                for(String msg : list) {

                    sender.sendMessage(applyCC(msg));

                }

                // The message is sent before the reload, and reloading leaves Counter.Count
                // untouched, so in-memory totals survive.
                reloadConfig();

                return true;

            }

        }

        return false;

    }

    public String applyCC(String input) {

        return ChatColor.translateAlternateColorCodes('&', input);
    }

}
