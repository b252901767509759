// Stand-in for a Bukkit server: loads one plugin jar through its plugin.yml and reads console lines.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final CommandSender console = new CommandSender("CONSOLE", null);
    public final Map<String, Player> players = new HashMap<>();
    public final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();

    public Server(String jar, File pluginsFolder) throws Exception {
        Bukkit.server = this;
        var loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader());
        var yml = new ConfigurationSection(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.configFile = new File(pluginsFolder, yml.get("name") + "/config.yml");
        for(String name : yml.getConfigurationSection("commands").getKeys(false)) plugin.commands.put(name.toLowerCase(), new Command(plugin));
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command cmd = plugin.getCommand(words[0]);
        // When the executor returns false, the stub sends "/" plus the label and ignores any
        // plugin.yml usage text, which Bukkit would send instead.
        if(cmd == null) sender.sendMessage("Unknown command: " + line);
        else if(!cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage("/" + words[0]);
    }

    public void line(String line) throws ReflectiveOperationException {
        String[] w = line.split(" ");
        switch(w[0]) {
            case "join" -> players.put(w[1], new Player(w[1], List.of(w).subList(2, w.length)));
            case "as" -> dispatchCommand(players.get(w[1]), line.substring(w[1].length() + 4));
            case "move" -> {
                var p = players.get(w[1]);
                var to = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                var event = new PlayerMoveEvent(p, p.location, to);
                for(Listener listener : listeners) for(var m : listener.getClass().getMethods())
                    if(m.isAnnotationPresent(EventHandler.class)) m.invoke(listener, event);
                p.location = to;
            }
            default -> dispatchCommand(console, line);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args[0], new File("plugins"));
        Scanner in = new Scanner(System.in);
        for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) server.line(line);
        server.plugin.onDisable();
    }
}
