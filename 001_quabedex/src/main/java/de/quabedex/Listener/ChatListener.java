/*
 * Handles chat in two ways. A message starting with "7" is taken as a mistyped slash command: it
 * is cancelled, the sender is told of the correction, and the rest of the text runs as a command.
 * Otherwise, each space-separated word that matches an online player's name, ignoring case,
 * becomes a coloured mention built from the config, and that player hears a sound.
 */
package de.quabedex.Listener;

import de.quabedex.ChatErwaehnung;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        // For example, "7spawn" is cancelled, "/spawn" is reported, and "spawn" is performed.
        if (e.getMessage().startsWith("7")) {
            e.setCancelled(true);
            String prefix = ChatErwaehnung.getInstance().prefix;
            String nachrichtblacklist = "§7Wir haben dein §bCommand §7fehler korrigiert von, §b" + e.getMessage() + " §7zu §b/" + msg.substring(1);
            p.sendMessage(ChatColor.translateAlternateColorCodes('§', prefix) + ChatColor.translateAlternateColorCodes('§', nachrichtblacklist));
            msg.replace('7', '/');
            // The chat event is asynchronous, so runTask moves the command onto the main server
            // thread.
            Bukkit.getScheduler().runTask(ChatErwaehnung.getInstance(), () -> p.performCommand(msg.substring(1)));
            return;
        }

        String[] words = msg.split(" ");
        for (int i = 0; i < words.length; i++) {
            for (Player online : Bukkit.getOnlinePlayers()) {
                // Every word is checked against every online player. The replacement ends with the
                // message colour so that the text after a mention is coloured again.
                if (online.getName().equalsIgnoreCase(words[i])) {
                    words[i] = ChatColor.translateAlternateColorCodes('&', ChatErwaehnung.getInstance().cfg.getString("Chat.Erwaehnung") + ChatColor.translateAlternateColorCodes('&', ChatErwaehnung.getInstance().cfg.getString("Chat.NameColor") + online.getName()) + ChatColor.translateAlternateColorCodes('&', ChatErwaehnung.getInstance().cfg.getString("Chat.MessageColor")));
                    online.playSound(online.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 3, 1);
                }
            }
        }

        // Rejoining leaves a trailing space, so "hi bob" becomes "hi " + mention + " ".
        String msgnew = "";
        for (int i = 0; i < words.length; i++) {
            msgnew = msgnew + words[i] + " ";
        }
        e.setMessage(msgnew);
    }
}
