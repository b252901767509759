// Stand-in for Bukkit's Player: a sender with an id from its name and a location.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Location location = new Location(0, 0, 0);

    public Player(String name, Collection<String> permissions) { super(name, permissions); }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
}
