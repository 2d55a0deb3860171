/*
 * On each join, suppresses the join broadcast and shows the joining player the LabyMod.Prefix
 * config value, with & colour codes converted, as the LabyMod gamemode name.
 */
package de.quabedex.Listener;

import de.quabedex.LabyMod;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener
		implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		e.setJoinMessage(null);

		LabyMod.getInstance().sendCurrentPlayingGamemode(e.getPlayer(), true,
				ChatColor.translateAlternateColorCodes('&', LabyMod.getInstance().cfg.getString("LabyMod.Prefix")));
	}
}
