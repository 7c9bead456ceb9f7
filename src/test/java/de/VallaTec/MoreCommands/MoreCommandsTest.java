/*
 * Before each test, starts a fresh StandInServer in a temporary folder and joins Alice and Bob in
 * the world named world. Each test then types command lines and checks what players were sent,
 * their state, the world's time and PvP flag, or standard output. Tests that build another server
 * fetch its players by name, since the fields keep those from start.
 */
package de.VallaTec.MoreCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import standin.StandInServer.StandInPlayer;

/**
 * Runs the plug-in on the stand-in server in stubs/, the way its main does: Alice is an op, Bob
 * has no permission unless a test grants one.
 */
class MoreCommandsTest {

	/**
	 * The labels the loops below send for the binding, console and usage checks; a label left out
	 * here is not covered by them.
	 */
	static final List<String> COMMANDS = Arrays.asList("mc", "player", "heal", "kill", "time", "day", "night", "armor", "ip", "server", "fly", "world", "pvp");
	/**
	 * ChatColor.RED prints as the section sign and c, so this is the red denial text exactly as a
	 * player's message list stores it.
	 */
	static final String DENIED = "\u00A7cYou don't have permission!";

	@TempDir
	File folder;
	StandInServer server;
	StandInPlayer alice;
	StandInPlayer bob;

	@BeforeEach
	void start() throws Exception {
		// The server constructor reads both files, so they are written before it runs; a name is
		// an op by its lower-cased line.
		Files.write(new File(folder, "ops.txt").toPath(), "Alice\n".getBytes());
		Files.write(new File(folder, "server.properties").toPath(), "server-name=Test Server\nserver-ip=127.0.0.1\nserver-port=25570\nmax-players=5\nallow-flight=true\nonline-mode=false\n".getBytes());
		server = new StandInServer(folder);
		alice = server.join("Alice", "world");
		bob = server.join("Bob", "world");
	}

	/**
	 * Collects what run prints. System.out is put back in finally, so a thrown error cannot leave
	 * later output going into the buffer.
	 */
	static String output(Executable run) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.execute();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	static String last(StandInPlayer player) {
		// An empty message list throws IndexOutOfBoundsException here, so call this only after the
		// player was sent something.
		return player.messages.get(player.messages.size() - 1);
	}

	static String all(StandInPlayer player) {
		return String.join("\n", player.messages);
	}

	@Test
	void startBindsEveryCommandAndAliasAndStops() throws Throwable {
		// A second server on the same folder replaces the one from start; it is built inside
		// output so the plug-in's start-up lines are caught.
		String started = output(() -> server = new StandInServer(folder));
		assertTrue(started.contains("Started to load plugin...") && started.contains("Finished loading plugin!"));
		bob = server.join("Bob", "world");
		for (String label : COMMANDS) {
			server.type("Bob /" + label);
			// A denial shows the label reached an executor, since an unbound label answers with
			// Unknown command instead.
			assertEquals(DENIED, last(bob), label);
		}
		for (String alias : Arrays.asList("mcmds", "morecmds", "morecommands")) {
			server.type("Bob /" + alias);
			assertEquals(DENIED, last(bob), alias);
		}
		assertTrue(output(server::stop).contains("[MoreCommands] Plugin files saved and shutted down!"));
	}

	@Test
	void infoShowsVersionFromPluginYml() {
		server.type("Alice /mc");
		assertTrue(all(alice).contains("Version: \u00A7a1.0"));
	}

	@Test
	void helpListsTheCommands() {
		server.type("Alice /mc help");
		assertEquals(18, alice.messages.size());
		assertTrue(all(alice).contains("/pvp "));
	}

	@Test
	void reloadReadsConfigAgain() throws Exception {
		// No config.yml exists yet, so the first getConfig loads an empty map and the key is null.
		assertNull(server.getPlugin().getConfig().get("greeting"));
		File config = new File(folder, "plugins/MoreCommands/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "greeting: hello\n".getBytes());
		server.type("Alice /mc reload");
		assertEquals("hello", server.getPlugin().getConfig().get("greeting"));
		assertTrue(last(alice).contains("Reload complete!"));
	}

	@Test
	void aliasesAreListed() {
		server.type("Alice /morecmds aliases");
		assertTrue(all(alice).contains("/mcmds\n\u00A7a/morecmds\n\u00A7a/morecommands"));
	}

	@Test
	void playerShowsTheTarget() {
		// Health 7 must show as 3.5, so the command prints half the stored health.
		bob.setHealth(7);
		server.type("Alice /player bob");
		String shown = all(alice);
		assertTrue(shown.contains("Health: \u00A7a3.5") && shown.contains("GameMode: \u00A7aSURVIVAL") && shown.contains("World: \u00A7aworld"));
		assertTrue(shown.contains("Location Y: \u00A7a64.0") && shown.contains("Item in Hand: \u00A7aItemStack{AIR}"));
	}

	@Test
	void healSelfAndOther() {
		alice.setHealth(5);
		alice.setFoodLevel(3);
		bob.setHealth(1);
		server.type("Alice /heal");
		server.type("Alice /heal Bob");
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		assertEquals(20, bob.getHealth());
		assertTrue(last(bob).contains("You have been healed by"));
	}

	@Test
	void killSelfAndOther() {
		server.type("Alice /kill Bob");
		assertEquals(0, bob.getHealth());
		server.type("Alice /kill");
		assertEquals(0, alice.getHealth());
	}

	@Test
	void timeShowsTicks() {
		alice.getWorld().setTime(1234);
		server.type("Alice /time");
		assertEquals("\u00A7aThe time in \u00A76'world' \u00A7ais now \u00A761234 ticks", last(alice));
	}

	@Test
	void nightAndDaySetTimeAndBroadcast() {
		server.type("Alice /night");
		assertEquals(14000, alice.getWorld().getTime());
		// Bob's last message is checked, not Alice's, so this proves the change was broadcast to
		// other players.
		assertTrue(last(bob).contains("night"));
		server.type("Alice /day");
		assertEquals(0, alice.getWorld().getTime());
		assertTrue(last(bob).contains("day"));
	}

	@Test
	void armorSetAndClear() {
		server.type("Alice /armor set");
		ItemStack[] armor = alice.getInventory().getArmorContents();
		// Slot 0 holds the boots and slot 3 the helmet, the order PlayerInventory gives.
		assertEquals(Material.DIAMOND_BOOTS, armor[0].getType());
		assertEquals(Material.DIAMOND_HELMET, armor[3].getType());
		server.type("Alice /armor clear");
		assertTrue(Arrays.stream(alice.getInventory().getArmorContents()).allMatch(item -> item == null));
	}

	@Test
	void ipShowsAddressAndPort() throws Exception {
		server.type("Alice /ip");
		assertTrue(last(alice).endsWith("127.0.0.1:25570"));
		// Without server-ip the address falls back to the empty text, and the reply must then hold
		// no gold colon.
		Files.write(new File(folder, "server.properties").toPath(), "server-port=25570\n".getBytes());
		server = new StandInServer(folder);
		server.type("Alice /ip");
		// Alice joins the new server inside type, so she is looked up by name; the alice field is
		// the old server's player.
		assertFalse(last(server.getPlayer("Alice")).contains("\u00A76:"));
	}

	@Test
	void serverShowsProperties() {
		server.type("Alice /server");
		String shown = all(alice);
		assertTrue(shown.contains("Name: \u00A7aTest Server") && shown.contains("Max-Players: \u00A7a5"));
		assertTrue(shown.contains("Allow Flight: \u00A7atrue") && shown.contains("Onlinemode: \u00A7afalse"));
	}

	@Test
	void flyToggles() {
		server.type("Alice /fly");
		assertTrue(alice.getAllowFlight());
		// Set by hand so the second /fly has to end a flight in progress, not just withdraw the
		// permit.
		alice.setFlying(true);
		server.type("Alice /fly");
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertTrue(last(alice).contains("disabled"));
	}

	@Test
	void worldShowsTheSendersWorld() {
		// Carol is no op. The lower-case node suffices because hasPermission lowers the asked name
		// before the lookup.
		server.join("Carol", "nether").permissions.add("morecmds.world");
		server.type("Carol /world");
		assertEquals("\u00A7aYou are in world \u00A76'nether'", last(server.getPlayer("Carol")));
	}

	@Test
	void pvpShowsAndSetsOnlyTheSendersWorld() {
		StandInPlayer carol = server.join("Carol", "nether");
		server.type("Alice /pvp off");
		assertFalse(alice.getWorld().getPVP());
		assertTrue(carol.getWorld().getPVP());
		server.type("Alice /pvp");
		assertTrue(all(alice).contains("is \u00A76false"));
		server.type("Alice /pvp on");
		assertTrue(alice.getWorld().getPVP());
	}

	@Test
	void consoleIsRefusedByEveryCommand() throws Throwable {
		String out = output(() -> COMMANDS.forEach(label -> server.type("console /" + label)));
		// With limit -1, split keeps trailing empty pieces, so pieces minus one counts every
		// occurrence; 13 refusals give 14 pieces.
		assertEquals(COMMANDS.size(), out.split("You are the console. You can't do this command!", -1).length - 1);
	}

	@Test
	void withoutTheNodeNothingChanges() {
		bob.setHealth(5);
		alice.getWorld().setTime(100);
		for (String line : Arrays.asList("Bob /heal", "Bob /kill", "Bob /day", "Bob /pvp off", "Bob /fly", "Bob /armor set", "Bob /mc reload")) {
			server.type(line);
			assertEquals(DENIED, last(bob), line);
		}
		assertEquals(5, bob.getHealth());
		// Bob shares Alice's world, so this proves Bob's /day left the time of 100 alone.
		assertEquals(100, bob.getWorld().getTime());
		assertTrue(bob.getWorld().getPVP());
		assertFalse(bob.getAllowFlight());
		assertNull(bob.getInventory().getArmorContents()[3]);
	}

	@Test
	void namedTargetNeedsTheOtherNode() {
		// Bob gets the base nodes only, so a named target must still be denied until the .other
		// node is added.
		bob.permissions.addAll(Arrays.asList("morecmds.heal", "morecmds.kill"));
		alice.setHealth(5);
		server.type("Bob /heal Alice");
		assertEquals(DENIED, last(bob));
		server.type("Bob /kill Alice");
		assertEquals(DENIED, last(bob));
		assertEquals(5, alice.getHealth());
		bob.permissions.add("morecmds.heal.other");
		server.type("Bob /heal Alice");
		assertEquals(20, alice.getHealth());
	}

	@Test
	void unknownNameIsNotFound() {
		for (String label : Arrays.asList("player", "heal", "kill")) {
			server.type("Alice /" + label + " Nobody");
			assertEquals("\u00A7cCan't find player Nobody", last(alice), label);
		}
		assertEquals(20, alice.getHealth());
	}

	@Test
	void extraArgumentsGiveTheUsage() {
		for (String label : COMMANDS) {
			server.type("Alice /" + label + " a b");
			// The error is the second-to-last message and the usage the last, so the two must be
			// sent in that order.
			assertEquals("\u00A7cToo many arguments!", alice.messages.get(alice.messages.size() - 2), label);
			assertTrue(last(alice).startsWith("\u00A7cUsage: /" + label), label);
		}
	}
}
