/*
 * Sends a player one message on the LMC plugin channel, made of the key and then the JSON text,
 * each written by writeString as length-prefixed UTF-8 into one buffer.
 */
package de.quabedex.Manager;

import com.google.gson.JsonObject;

import de.quabedex.LabyMod;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;

public class LabyModProtocol
{
	public static void sendLMCMessage(Player player, String key, JsonObject content)
	{
		ByteArrayOutputStream payload = new ByteArrayOutputStream();

		writeString(payload, key);
		writeString(payload, content.toString());

		player.sendPluginMessage(LabyMod.getInstance(), "LMC", payload.toByteArray());
	}

	// The UTF-8 bytes behind their count as a VarInt: seven bits a byte, lowest first.
	private static void writeString(ByteArrayOutputStream out, String text)
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		int length = bytes.length;

		// A 300-byte text writes 0xAC (44 with the high bit set) and then 0x02, while an empty
		// text writes a single 0 and no string bytes.
		while (length > 0x7F)
		{
			out.write(length & 0x7F | 0x80);
			length >>>= 7;
		}
		out.write(length);
		out.write(bytes, 0, bytes.length);
	}
}
