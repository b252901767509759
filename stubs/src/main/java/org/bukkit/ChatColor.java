// Stand-in for Bukkit's ChatColor: turns colour codes such as &a into the game's section-sign codes.
package org.bukkit;

public class ChatColor {
    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(alt + "(?=(?i)[0-9a-fk-orx])", "\u00a7");
    }
}
