package de.quabedex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerTest
{
	private static String output;

	@BeforeClass
	public static void runBothPlugins() throws Exception
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("Alex\nBob: hi ALEX and bob, alex\nBob: 7spawn now\n".getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try
		{
			Bukkit.main(new String[] { "../001_quabedex/target/classes", "target/classes" });
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		output = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void mentionsAreColouredAndHeard()
	{
		assertTrue(output.contains("\n<Bob> hi §8@§bAlex§7 and bob, §8@§bAlex§7 \n"));
		assertTrue(output.contains("[sound to Alex] ENTITY_EXPERIENCE_ORB_PICKUP 3.0 1.0"));
		assertFalse(output.contains("[sound to Bob]"));
	}

	@Test
	public void sevenRunsTheRestAsCommand()
	{
		assertTrue(output.contains("[to Bob] §b•§7● §b§lSystem §8» §7Wir haben dein §bCommand §7fehler korrigiert von, §b7spawn now §7zu §b/spawn now\n"));
		assertTrue(output.contains("\nBob issued server command: /spawn now\n"));
		assertFalse(output.contains("<Bob> 7"));
	}

	@Test
	public void joiningPlayerIsToldTheGamemode()
	{
		byte[] json = "{\"show_gamemode\":true,\"gamemode_name\":\"§7\"}".getBytes(StandardCharsets.UTF_8);
		assertTrue(output.contains("[LMC to Bob] \u000fserver_gamemode" + (char) json.length + new String(json, StandardCharsets.ISO_8859_1) + "\n"));
		assertFalse(output.contains("joined the game"));
	}
}
