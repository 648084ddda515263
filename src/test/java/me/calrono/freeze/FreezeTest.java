/*
 * Drives the freeze command and its listeners end to end by starting the server, feeding it
 * console lines and comparing all printed output. Before each test, start clears the frozen set,
 * deletes the config file and sends standard output into a buffer. Ann (an op), Bob and Cat then
 * join, and Ann freezes Bob. Each run call empties the buffer first, so a test sees only the
 * output of its own lines.
 */
package me.calrono.freeze;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.*;
import me.calrono.freeze.utils.utils;
import org.bukkit.Server;
import org.junit.*;

public class FreezeTest {
	/**
	 * Bob gets this text when he is frozen and again on each block he tries to break or place.
	 */
	static final String FROZEN = "[to Bob] §cYou are frozen. TeamSpeak: §ets.example.com\n";
	final Path config = Paths.get("plugins/Freeze/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	// Ann is staff and freezes Bob; Cat is neither
	@Before
	public void start() throws Exception {
		// The static frozen set outlives a server restart, so it is cleared here to give each test
		// the same start.
		utils.frozen.clear();
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = Server.start();
		run("join Ann op", "join Bob", "join Cat", "Ann /freeze Bob");
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesConfigAndKeepsAnEdit() throws Exception {
		// start() has already written the default config, and saveDefaultConfig leaves an existing
		// file alone, so the second Server.start() reads this edited text.
		Files.write(config, new String(Files.readAllBytes(config)).replace("No permission", "Staff only").getBytes());
		server = Server.start();
		assertEquals("[to Cat] §cStaff only.\n", run("join Cat", "Cat /freeze Bob"));
	}

	@Test
	public void freezeTogglesWithEffects() throws Exception {
		// Lowercase bob still finds Bob because player lookup ignores case.
		assertEquals("[to Ann] §aBob is unfrozen.\n[to Bob] §aYou are unfrozen.\nBob loses SLOW\nBob loses JUMP\n", run("Ann /freeze bob"));
		assertEquals("[to Ann] §aBob is frozen.\n" + FROZEN + "Bob gets SLOW 1000000\nBob gets JUMP -5\n", run("Ann /freeze Bob"));
	}

	@Test
	public void frozenCannotBuild() throws Exception {
		assertEquals(FROZEN + "Bob break: cancelled\n" + FROZEN + "Bob place: cancelled\n", run("Bob break", "Bob place"));
	}

	@Test
	public void frozenCannotTeleport() throws Exception {
		assertEquals("[to Bob] §cNo teleporting while frozen.\nBob teleport: cancelled\n", run("Bob teleport"));
	}

	@Test
	public void frozenTakesAndDealsNoDamage() throws Exception {
		assertEquals("Bob damage: cancelled\nBob attack Ann: cancelled\n", run("Bob damage", "Bob attack Ann"));
	}

	@Test
	public void frozenQuitTellsStaffOnly() throws Exception {
		assertEquals("CONSOLE issued server command: /tellraw Ann [\"\",{\"text\":\"§cBob left frozen. Click to ban.\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/ban Bob Left while frozen\"}}]\nBob quit: allowed\n", run("Bob quit"));
	}

	@Test
	public void freezeRefusals() throws Exception {
		assertEquals("[to CONSOLE] §cPlayers only.\n[to Cat] §cNo permission.\n[to Ann] §cUsage: /freeze <player>\n[to Ann] §cNo such player online.\n", run("/freeze Bob", "Cat /freeze Bob", "Ann /freeze", "Ann /freeze Zed"));
	}

	@Test
	public void unfrozenIsLeftAlone() throws Exception {
		assertEquals("Cat break: allowed\nCat place: allowed\nCat teleport: allowed\nCat damage: allowed\nCat attack Ann: allowed\nCat quit: allowed\n", run("Cat break", "Cat place", "Cat teleport", "Cat damage", "Cat attack Ann", "Cat quit"));
	}
}
