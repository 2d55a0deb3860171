// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.plugin.java.JavaPlugin;

public class Player {

    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * Only prints the command, where Bukkit dispatches it as if the player typed it and returns
     * whether it succeeded; this returns nothing.
     */
    public void performCommand(String command) {
        System.out.println(name + " issued server command: /" + command);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[sound to " + name + "] " + sound + " " + volume + " " + pitch);
    }

    /**
     * Prints the bytes, one character per byte through ISO-8859-1, rather than sending them, and
     * skips Bukkit's check that the source plugin registered the channel for outgoing messages.
     */
    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        System.out.println("[" + channel + " to " + name + "] " + new String(message, StandardCharsets.ISO_8859_1));
    }
}
