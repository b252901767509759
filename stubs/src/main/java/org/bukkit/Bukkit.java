// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
    static Server server;

    public static CommandSender getConsoleSender() { return server.console; }

    public static void dispatchCommand(CommandSender sender, String line) { server.dispatchCommand(sender, line); }
}
