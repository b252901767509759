/*
 * Counts steps by listening to player movement and raising a per-player total held in a static map
 * shared with Main and StepsCommand. When a total reaches the configured stepcommands.steps value,
 * each configured command runs as the console with %player% and %count% replaced.
 */
package me.Melvitra.StepCounter.objects;

import java.util.HashMap;
import java.util.UUID;

import me.Melvitra.StepCounter.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Counter implements Listener {

    public Main plugin;

    public Counter(Main plugin) {

        this.plugin = plugin;

    }

    @EventHandler
    public void move(PlayerMoveEvent e) {

        Player player = e.getPlayer();

        UUID uuid = player.getUniqueId();

        // A step counts only when the block coordinates change. For example, x moving from 10.2 to
        // 10.8 stays in block 10 and is ignored, while 10.9 to 11.1 counts; turning the head never
        // counts.
        if(e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockY() != e.getTo().getBlockY() || e.getFrom().getBlockZ() != e.getTo().getBlockZ()) {

            IncrementSteps(uuid, 1);

            // The equality check fires the commands on the single move whose total matches the
            // threshold exactly.
            if(Count.get(uuid) == plugin.getConfig().getInt("stepcommands.steps")) {

                plugin.getConfig().getStringList("stepcommands.commands").forEach(o -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(),

                        o.replace("%player%", e.getPlayer().getName())
                                .replace("%count%", Integer.toString(Count.get(uuid)))

                ));

            }

        }

    }

    public static final HashMap<UUID, Integer> Count = new HashMap<>();

    public void IncrementSteps(UUID uuid, int amount) {

        // A player's first step stores amount directly, since there is no existing value to add
        // to.
        if(!Count.containsKey(uuid)) {

            Count.put(uuid, amount);

            return;

        }

        Count.put(uuid, Count.get(uuid) + amount);

    }

    public String applyCC(String input) {

        return ChatColor.translateAlternateColorCodes('&', input);
    }


}
