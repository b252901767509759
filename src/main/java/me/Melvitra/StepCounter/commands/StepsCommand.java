/*
 * Handles the Counter command for players. It reads the counter.message lines from the config and
 * sends each one with the caller's name and current step total filled in from the shared
 * Counter.Count map.
 */
package me.Melvitra.StepCounter.commands;

import java.util.List;
import java.util.UUID;

import me.Melvitra.StepCounter.Main;
import me.Melvitra.StepCounter.objects.Counter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class StepsCommand implements CommandExecutor, Listener {

    public Main plugin;

    public StepsCommand(Main plugin) {

        this.plugin = plugin;

        // Registering happens in the constructor, so creating this object is what enables the
        // command.
        plugin.getCommand("Counter").setExecutor(this);

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof Player)) {

            sender.sendMessage("Only players may execute this command!");

            return true;
        }

        Player p = (Player) sender;

        UUID uuid = p.getUniqueId();

        if(p.hasPermission("steps.count")) {

            List<String> list = plugin.getConfig().getStringList("counter.message");

            for(String msg : list) {

                // A player with no recorded movement yet sees %count% replaced by 0.
                msg = msg.replace("%count%", Integer.toString(Counter.Count.getOrDefault(uuid, 0)));
                msg = msg.replace("%player%", p.getName());

                p.sendMessage(applyCC(msg));

            }

            return true;

        } else {

            p.sendMessage(applyCC("&cYou do not have permission to execute this command!"));

        }

        // Reached only without permission; returning false makes Bukkit also show the command's
        // usage text.
        return false;

    }

    public String applyCC(String input) {

        return ChatColor.translateAlternateColorCodes('&', input);
    }


}
