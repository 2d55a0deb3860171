// Stand-in for the Bukkit server and its start; all runs on one thread.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static Bukkit server;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();

    public static Bukkit getServer() {
        return server;
    }

    /**
     * Hands back the server object itself, whose sendMessage prints the text unchanged to standard
     * output; Bukkit returns a ConsoleCommandSender here.
     */
    public static Bukkit getConsoleSender() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static Bukkit getScheduler() {
        return server;
    }

    /**
     * Runs the task at once on the calling thread and returns nothing, where Bukkit's scheduler
     * queues it for the next server tick and returns a BukkitTask.
     */
    public void runTask(JavaPlugin plugin, Runnable task) {
        task.run();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    /**
     * Unlike Bukkit's API class, this has a start method: each argument is a class folder whose
     * plugin.yml names the main class, and each plugin is built and enabled in argument order with
     * no onLoad step; standard input then drives the players until it ends.
     */
    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        List<JavaPlugin> plugins = new ArrayList<>();
        for (String arg : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(arg).toURI().toURL()}, Bukkit.class.getClassLoader());
            YamlConfiguration description = YamlConfiguration.loadConfiguration(
                    new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
            plugin.description = description;
            plugin.onEnable();
            plugins.add(plugin);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            // Splits at the first colon and one optional space, so "Bob: hi" gives Bob and hi,
            // while a bare "Alex" only makes Alex join.
            String[] parts = line.split(": ?", 2);
            Player player = server.players.get(parts[0]);
            if (player == null) {
                player = new Player(parts[0]);
                server.players.put(parts[0], player);
                PlayerJoinEvent join = new PlayerJoinEvent(player, parts[0] + " joined the game");
                server.pluginManager.callEvent(join);
                if (join.getJoinMessage() != null) {
                    System.out.println(join.getJoinMessage());
                }
            }
            if (parts.length > 1) {
                // Fired synchronously on this reading thread, and an uncancelled message is
                // printed as <name> message with no chat format, where Bukkit usually fires this
                // event off the main thread and applies the event's format.
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, parts[1]);
                server.pluginManager.callEvent(chat);
                if (!chat.isCancelled()) {
                    System.out.println("<" + parts[0] + "> " + chat.getMessage());
                }
            }
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }
}
