/*
 * Runs the plug-in's commands and listeners end to end. Before each test a new Server is started
 * on a temporary plugins folder and alice joins as an op at 0, 64, 0 in world. Each test then
 * dispatches command lines or fires events, and checks the chat kept on each Player, positions,
 * sign lines, inventories and the world's recorded effects. Players who are not ops get single
 * permission nodes so that refusals can be tested. One test restarts the server on the same folder
 * to check that saved dests are read back.
 */
package me.velbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test loads the plug-in from plugin.yml into a stand-in server, as the console does. */
public class MoreCommandsTest {
	/**
	 * A new folder for each test, so a dest saved by one test is never seen by another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Player alice;

	@Before
	public void start() throws Exception {
		server = startServer(folder.getRoot());
		alice = server.join("alice");
		// Op makes hasPermission true for every node on this Player, so alice may run every
		// command while other players are refused unless given nodes.
		alice.setOp(true);
	}

	private static Server startServer(File plugins) throws Exception {
		Server server = new Server(plugins);
		server.loadPlugin();
		return server;
	}

	/**
	 * The latest message with colour codes removed; it fails with an index error if the player has
	 * had no message yet.
	 */
	private static String last(Player player) {
		return ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
	}

	private void at(Player player, double x, double y, double z, float yaw, float pitch) {
		player.teleport(new Location(server.getWorld("world"), x, y, z, yaw, pitch));
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	private static void assertAt(Player player, double x, double y, double z, float yaw, float pitch) {
		Location l = player.getLocation();
		assertEquals("world", l.getWorld().getName());
		// Compared as one string so that a mismatch shows all five values; both sides use the same
		// double and float formatting, so 3 and 3.0 match.
		assertEquals(x + " " + y + " " + z + " " + yaw + " " + pitch, l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch());
	}

	@Test
	public void setdestThenDestThenDeldest() {
		at(alice, 3, 70, -5, 90, 15);
		// dispatchCommand strips the leading slash. The dest is created as Home but listed and
		// found as home, so names are matched without case.
		assertTrue(server.dispatchCommand(alice, "/setdest Home"));
		assertTrue(alice.messages.contains(ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + ChatColor.BOLD + "Home" + ChatColor.DARK_AQUA + " created!"));
		at(alice, 0, 64, 0, 0, 0);
		assertTrue(server.dispatchCommand(alice, "dest"));
		assertTrue(alice.messages.contains(ChatColor.GREEN + "Dest: " + ChatColor.DARK_AQUA + "[home]"));
		assertTrue(server.dispatchCommand(alice, "dest HOME"));
		assertAt(alice, 3, 70, -5, 90, 15);
		assertTrue(server.dispatchCommand(alice, "deldest home"));
		alice.messages.clear();
		server.dispatchCommand(alice, "dest");
		assertEquals("Dest: []", ChatColor.stripColor(alice.messages.get(0)));
		server.dispatchCommand(alice, "dest home");
		assertEquals("[Dest] home does not exist!", last(alice));
	}

	@Test
	public void destKeptInConfigIsFoundByNewServer() throws Exception {
		at(alice, 1.5, 80, 2.5, 45, -10);
		server.dispatchCommand(alice, "setdest spawn");
		// Stopping calls onDisable. A second server on the same folder must find spawn for a
		// different op, so the dest is read from config.yml, not kept in memory.
		server.stop();
		server = startServer(folder.getRoot());
		Player bob = server.join("bob");
		bob.setOp(true);
		server.dispatchCommand(bob, "dest spawn");
		assertAt(bob, 1.5, 80, 2.5, 45, -10);
		server.stop();
		File config = new File(folder.getRoot(), "MoreCommands/config.yml");
		// Moves spawn to a world named nether, which the new server does not have, so the plug-in
		// must refuse and leave carol at the join point 0, 64, 0.
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath()), "UTF-8").replace("world: world", "world: nether").getBytes("UTF-8"));
		server = startServer(folder.getRoot());
		Player carol = server.join("carol");
		carol.setOp(true);
		server.dispatchCommand(carol, "dest spawn");
		assertEquals("[Dest] The world of spawn is not loaded!", last(carol));
		assertAt(carol, 0, 64, 0, 0, 0);
	}

	@Test
	public void destSignsAreWrittenClickedAndBroken() {
		at(alice, 10, 64, 10, 180, 30);
		server.dispatchCommand(alice, "setdest home");
		at(alice, 0, 64, 0, 0, 0);
		Block block = server.getWorld("world").getBlockAt(alice.getLocation());
		block.setType(Material.SIGN_POST);
		Player carol = server.join("carol");
		// A sign with no dest tag is ignored: carol, who has no permissions, gets no message.
		call(new PlayerInteractEvent(carol, Action.RIGHT_CLICK_BLOCK, block));
		assertTrue(carol.messages.isEmpty());
		SignChangeEvent change = new SignChangeEvent(alice, block, new String[] {"[dest]", "Home", "", ""});
		call(change);
		String green = ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "Dest" + ChatColor.DARK_GRAY + "] ";
		assertEquals(green, change.getLine(0));
		SignChangeEvent missing = new SignChangeEvent(alice, block, new String[] {"[Dest]", "nowhere", "", ""});
		call(missing);
		String red = ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Dest" + ChatColor.DARK_GRAY + "] ";
		assertEquals(red, missing.getLine(0));

		// An event changes only its own array, so the written lines are copied onto the block
		// through Sign.update, as the game would do after the edit.
		Sign sign = (Sign) block.getState();
		sign.setLine(0, change.getLine(0));
		sign.setLine(1, change.getLine(1));
		sign.update();
		Player bob = server.join("bob");
		// Using this sign needs both the general sign node and the node for the dest named on it.
		bob.addPermission("mcc.use.destsign");
		bob.addPermission("mcc.can.dest.home");
		call(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_BLOCK, block));
		assertAt(bob, 10, 64, 10, 180, 30);
		call(new PlayerInteractEvent(carol, Action.RIGHT_CLICK_BLOCK, block));
		assertEquals("Sorry you do not have permisson to use a dest sign!", last(carol));

		// bob may use the sign but has no break node, so the break is cancelled.
		BlockBreakEvent refused = new BlockBreakEvent(block, bob);
		call(refused);
		assertTrue(refused.isCancelled());
		assertEquals("Sorry you do not have permisson to break dest signs!", last(bob));

		server.dispatchCommand(alice, "deldest home");
		call(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_BLOCK, block));
		assertEquals("[Dest] home does not exist!", last(bob));
		// Read from the block, so the plug-in itself writes the red tag back once the dest is
		// gone.
		assertEquals(red, ((Sign) block.getState()).getLine(0));

		// A right click by a sneaking op removes the sign and gives the sign item back.
		alice.setSneaking(true);
		call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, block));
		assertEquals(Material.AIR, block.getType());
		assertTrue(alice.getInventory().contains(Material.SIGN));
	}

	@Test
	public void powercommandBindsRunsAndUnbinds() {
		alice.setItemInHand(new ItemStack(Material.STICK));
		assertTrue(server.dispatchCommand(alice, "powercommand setdest here"));
		// A left click in the air has no block, so the event carries null; with the stick bound,
		// it runs setdest here as alice.
		call(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR, null));
		server.dispatchCommand(alice, "dest");
		assertTrue(alice.messages.contains(ChatColor.GREEN + "Dest: " + ChatColor.DARK_AQUA + "[here]"));
		// With no arguments the binding is removed, so the next click runs nothing and prints
		// nothing.
		server.dispatchCommand(alice, "powercommand");
		alice.messages.clear();
		call(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR, null));
		assertTrue(alice.messages.isEmpty());
	}

	@Test
	public void seearmorShowsAndCleararmorEmpties() {
		Player bob = server.join("bob");
		Material[] armor = {Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS};
		bob.getInventory().setHelmet(new ItemStack(armor[0]));
		bob.getInventory().setChestplate(new ItemStack(armor[1]));
		bob.getInventory().setLeggings(new ItemStack(armor[2]));
		bob.getInventory().setBoots(new ItemStack(armor[3]));
		// Typed as BOB, yet the view is titled bob, so the target is found without case. Slots 0
		// to 3 hold helmet, chestplate, leggings and boots.
		assertTrue(server.dispatchCommand(alice, "seearmor BOB"));
		Inventory view = alice.getOpenInventory();
		assertEquals("bob", view.getTitle());
		for (int slot = 0; slot < 4; slot++) {
			assertEquals(armor[slot], view.getItem(slot).getType());
		}
		assertTrue(server.dispatchCommand(alice, "cleararmor bob"));
		assertNull(bob.getInventory().getHelmet());
		assertNull(bob.getInventory().getChestplate());
		assertNull(bob.getInventory().getLeggings());
		assertNull(bob.getInventory().getBoots());
	}

	@Test
	public void explodeStrikesAndExplodesAtTheTarget() {
		Player bob = server.join("bob");
		at(bob, 5, 64, 5, 0, 0);
		assertTrue(server.dispatchCommand(alice, "explode bob"));
		List<String> effects = server.getWorld("world").effects;
		// Effects are kept in order, lightning first. The expected lightning Location has yaw and
		// pitch 0, and its text includes both.
		assertEquals("lightning at " + new Location(server.getWorld("world"), 5, 65, 6), effects.get(0));
		assertEquals("explosion of power 5.0 at " + bob.getLocation(), effects.get(1));
	}

	@Test
	public void flyTogglesAndNearbyReplies() {
		assertTrue(server.dispatchCommand(alice, "fly"));
		assertEquals("Fly has been enabled, alice", last(alice));
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		server.dispatchCommand(alice, "fly");
		assertEquals("Fly has been disabled, alice", last(alice));
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		server.dispatchCommand(alice, "nearby");
		assertTrue(alice.messages.contains(ChatColor.YELLOW + "Not done yet!"));
	}

	@Test
	public void refusalsAndErrors() {
		List<String> console = new ArrayList<String>();
		// A method reference to List.add works as a CommandSender because that interface has one
		// method; the sender is not a Player, so explode refuses it.
		server.dispatchCommand(console::add, "/explode alice");
		assertEquals(ChatColor.BOLD + "You are not a player console!", console.get(0));

		Player bob = server.join("bob");
		for (String command : new String[] {"explode alice", "dest", "setdest a", "deldest a", "seearmor alice", "cleararmor alice", "fly"}) {
			bob.messages.clear();
			server.dispatchCommand(bob, command);
			assertEquals(command, "Sorry you do not have permisson to use this command!", last(bob));
		}

		// explode reports an offline target as an error, while cleararmor for an offline player
		// ends with only its usage line.
		server.dispatchCommand(alice, "explode carol");
		assertTrue(alice.messages.contains(ChatColor.RED + "Error: " + ChatColor.DARK_RED + "carol is not online."));
		server.dispatchCommand(alice, "cleararmor carol");
		assertEquals("/cleararmor <player>", last(alice));

		assertFalse(server.dispatchCommand(alice, "setdest a b"));
		// dispatchCommand returned false, so the usage line comes last and the error is the
		// message before it.
		assertEquals("[Dest] Too many arguments!", ChatColor.stripColor(alice.messages.get(alice.messages.size() - 2)));
		assertEquals("/setdest <dest>", last(alice));
		server.dispatchCommand(alice, "deldest nowhere");
		assertEquals("[Dest] nowhere does not exist!", last(alice));

		server.dispatchCommand(alice, "setdest vault");
		// The command node alone is not enough: without mcc.can.dest.vault, bob is refused and
		// stays at the join point.
		bob.addPermission("mcc.can.dest");
		server.dispatchCommand(bob, "dest vault");
		assertEquals("Sorry you do not have permisson to use this dest!", last(bob));
		assertAt(bob, 0, 64, 0, 0, 0);
	}
}
