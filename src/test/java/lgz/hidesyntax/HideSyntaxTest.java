/*
 * Runs the plugin end to end on the stub server: tests pipe chat lines through Bukkit.main or call
 * the plugin directly, then match the text captured from standard output. Tests that edit
 * config.yml rely on an earlier start having written it.
 */
package lgz.hidesyntax;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class HideSyntaxTest {
	Path config = Path.of("plugins/HideSyntax/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() throws Exception {
		// With no file, reloadConfig falls back to the bundled /config.yml, so each test begins
		// from the defaults.
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	String run(String lines, String... args) throws Exception {
		out.reset();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		// The first argument names the player; any further ones become its permissions.
		Bukkit.main(args);
		return out.toString("UTF-8");
	}

	@Test
	public void playerCommands() throws Exception {
		// Steve has no permissions here, so reload is refused; foo draws the usage line and the
		// bare command prints the version.
		String printed = run("/minecraft:tp a\n/tp a:b\n/hidesyntax reload\n/hidesyntax foo\n/hidesyntax\n", "Steve");
		assertTrue(printed.startsWith("Commands: [hidesyntax, tp, minecraft:tp]\n[to Steve] \u00a7cSteve, you may not use"
				+ " /minecraft:tp a.\nSteve issued server command: /tp a:b\n[to Steve] \u00a7cNo permission.\n"
				+ "[to Steve] \u00a7cUsage: /hidesyntax [reload]\n"));
		assertTrue(printed.contains("HideSyntax \u00a7fv1.0"));
	}

	@Test
	public void bypassOrOptionsOffHideNothing() throws Exception {
		String shown = "[hidesyntax, help, tp, minecraft:tp]\nSteve issued server command: /a:b\n";
		assertTrue(run("/a:b\n", "Steve", "hidesyntax.bypass").endsWith(shown));
		// Every true in the file becomes false, switching all its options off.
		Files.writeString(config, Files.readString(config).replace("true", "false"));
		assertTrue(run("/a:b\n", "Steve").endsWith(shown));
	}

	@Test
	public void startThenReloadEditedConfig() throws Exception {
		HideSyntax plugin = new HideSyntax();
		plugin.onEnable();
		Files.writeString(config, Files.readString(config).replace("help", "tp").replace("&aReloaded", "New"));
		plugin.onCommand(new Player("Steve", "hidesyntax.reload"), new Command("hidesyntax"), "", new String[] { "reload" });
		assertTrue(plugin.contains("tp") && !plugin.contains("help"));
		assertTrue(out.toString("UTF-8").endsWith("Reloading...\n[to Steve] New.\n"));
	}
}
