/*
 * Runs the plugin end to end through the stub server's console. Each test feeds scripted lines on
 * standard input, captures standard output, and checks that each expected string appears in that
 * output or in the config file written afterwards. Deleting the config first keeps one test's file
 * from leaking into the next. The last test instead builds the plugin by hand, to check that
 * onEnable and the reload command read whatever the file holds at that moment.
 */
package me.Andrew.setMaxSlots;

import static org.junit.Assert.*;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest{
	Path config = Path.of("plugins/SMS/config.yml");
	void run(String lines, String... shown) throws Exception{
		Files.deleteIfExists(config);
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// The console cap is 2, so with one player online it would admit b. The expected KICK_FULL
		// in slotsMode and the 3/4 in addMode must therefore come from the plugin.
		Server.main(new String[]{"2"});
		for(String s : shown){
			assertTrue(s, (out + Files.readString(config)).contains(s));
		}
	}
	@Test
	public void slotsMode() throws Exception{
		run("join a sms.admin\nban x\nban y\njoin x\na sms set 1\nping\njoin b\njoin c sms.joinfull\njoin y sms.joinfull", "Slots: 1", "1/1", "b KICK_FULL Server Is Full!", "c ALLOWED", "x KICK_BANNED", "y KICK_BANNED");
	}
	@Test
	public void addMode() throws Exception{
		run("join a sms.admin\na sms mode add\njoin b\njoin c\nping", "Mode: add", "c ALLOWED", "3/4");
	}
	@Test
	public void commandChecks() throws Exception{
		run("join a sms.admin\njoin b\nb sms set 5\na sms\na sms set x\na sms set\na sms mode x", "No Permission!", "Help END", "a number", "Usage: /sms set", "Usage: /sms mode", "Mode: slots\nSlots: 20");
	}
	@Test
	public void enableAndReload() throws Exception{
		// Starts the console once with no input so the plugin is enabled before the config is
		// overwritten by hand.
		run("");
		Files.writeString(config, "Slots: 5");
		Main m = new Main();
		m.init(new Server(), new File("plugins/SMS"));
		m.onEnable();
		assertEquals(5, m.getConfig().getInt("Slots"));
		Files.writeString(config, "Slots: 7");
		// Sends reload the way the console does: a null Command, from a sender holding sms.admin.
		m.onCommand(new Player("a", java.util.List.of("sms.admin")), null, "sms", new String[]{"reload"});
		assertEquals(7, m.getConfig().getInt("Slots"));
	}
}
