/*
 * Sets up a Bukkit plugin: on enable it stores itself as a static instance, writes default entries
 * into a YAML config, then registers the join listener. Other classes read the public cfg field
 * and call sendCurrentPlayingGamemode, which wraps a show flag and name in JSON for
 * LabyModProtocol.
 */
package de.quabedex;

import com.google.gson.JsonObject;

import de.quabedex.Listener.PlayerJoinListener;
import de.quabedex.Manager.LabyModProtocol;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LabyMod
		extends JavaPlugin
		implements Listener
{
	/**
	 * Set in onEnable; getInstance returns null before that runs.
	 */
	private static LabyMod instance;

	public File file;
	public YamlConfiguration cfg;

	public void onEnable()
	{
		instance = this;
		loadConfig();
		registerAll();

		Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde erfolgreich §ageladen§7!");
	}

	private void registerAll()
	{
		PluginManager pm = getServer().getPluginManager();

		pm.registerEvents(new PlayerJoinListener(), this);
	}

	public void loadConfig()
	{
		this.file = new File("plugins/LabyMod", "Config.yml");
		this.cfg = YamlConfiguration.loadConfiguration(this.file);
		// With copyDefaults on, save writes each default whose key is missing from the file, while
		// values already in the file are kept.
		this.cfg.options().copyDefaults(true);

		this.cfg.addDefault("Plugin", "");
		this.cfg.addDefault("Plugin.Owner", "Plugin created by " + getDescription().getAuthors() + ".");
		this.cfg.addDefault("Plugin.Version", getDescription().getVersion());

		this.cfg.addDefault("LabyMod.Prefix", "&7");

		try
		{
			this.cfg.save(this.file);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage("§7Das Plugin konnte §cnicht geladen §7werden!");
	}

	public void sendCurrentPlayingGamemode(Player receiver, boolean show, String gamemodename)
	{
		JsonObject object = new JsonObject();

		object.addProperty("show_gamemode", show);
		object.addProperty("gamemode_name", gamemodename);

		// The JSON goes out under the message key server_gamemode.
		LabyModProtocol.sendLMCMessage(receiver, "server_gamemode", object);
	}

	public static LabyMod getInstance()
	{
		return instance;
	}
}
