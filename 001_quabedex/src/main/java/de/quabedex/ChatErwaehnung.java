/*
 * Entry point of the chat plugin: on enable it stores itself as a static singleton, loads or
 * creates a YAML config with mention-formatting defaults, and then registers the chat listener.
 * The listener reads the singleton's prefix and cfg fields. Loading the config before registering
 * the listener means cfg is already set when any chat event arrives.
 */
package de.quabedex;

import de.quabedex.Listener.ChatListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatErwaehnung extends JavaPlugin implements Listener {

    /**
     * Null until onEnable runs, so getInstance must not be used before that.
     */
    private static ChatErwaehnung instance;
    public String prefix = "§b•§7● §b§lSystem §8» ";

    public File file;
    public YamlConfiguration cfg;

    @Override
    public void onEnable() {
        // Must come before loadConfig, which reads the plugin description through getInstance().
        instance = this;
        loadConfig();
        Bukkit.getServer().getPluginManager().registerEvents(new ChatListener(), this);
        Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde erfolgreich §ageladen§7!");
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§7Das Plugin konnte §cnicht geladen §7werden!");
    }

    public static ChatErwaehnung getInstance() {
        return instance;
    }

    public void loadConfig() {
        // This path is relative to the server's working directory, not the plugin's data folder.
        file = new File("plugins/Chat", "Config.yml");
        cfg = YamlConfiguration.loadConfiguration(file);
        // When the file is saved, any defaults added below that are missing from it are written
        // in, and existing values are kept.
        cfg.options().copyDefaults(true);

        cfg.addDefault("Plugin", "");
        // getAuthors returns a list, so its list form is embedded in the text.
        cfg.addDefault("Plugin.Owner", "Plugin created by " + getInstance().getDescription().getAuthors() + ".");
        cfg.addDefault("Plugin.Version", getInstance().getDescription().getVersion());
        cfg.addDefault("Chat.MessageColor", "&7");
        cfg.addDefault("Chat.Erwaehnung", "&8@");
        cfg.addDefault("Chat.NameColor", "&b");

        // A failed save only prints the trace, and cfg still works in memory.
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
