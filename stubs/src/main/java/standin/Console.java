// The server's part for the start, beside the plain stand-in of the Bukkit server API: loads the
// plug-in as a server would, then reads lines from standard input in which a person acts as players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Loads the plug-in into a Server, then reads standard input until it ends: a line starting with
 * "/" runs as a console command, and any other non-blank line names a player, who joins on first
 * mention, followed by an action that changes that player or fires sign, interact or break events
 * to the listeners. Runtime exceptions from an action are printed and reading continues; the
 * server stops once input ends.
 */
public class Console {
	private static final String HELP = "/<command> [args] | <player> /<command> [args] | <player> op | <player> perm <node>"
			+ " | <player> at <x> <y> <z> [<yaw> <pitch>] | <player> hold <MATERIAL> | <player> wear <MATERIAL>"
			+ " | <player> sneak | <player> sign <line0> [<line1>] | <player> click | <player> swing | <player> break";

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.loadPlugin();
		CommandSender console = message -> System.out.println("[console] " + ChatColor.stripColor(message));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.startsWith("/")) {
				server.dispatchCommand(console, line);
			} else if (!line.isEmpty()) {
				try {
					act(server, line.split(" +"), line);
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		}
		server.stop();
	}

	private static void act(Server server, String[] words, String line) {
		Player player = server.getPlayerExact(words[0]);
		if (player == null) {
			player = server.join(words[0]);
		}
		String action = words.length > 1 ? words[1] : "";
		Block block = player.getWorld().getBlockAt(player.getLocation());
		if (action.startsWith("/")) {
			server.dispatchCommand(player, line.substring(words[0].length()));
		} else if (action.equals("op")) {
			player.setOp(true);
		} else if (action.equals("perm")) {
			player.addPermission(words[2]);
		} else if (action.equals("at")) {
			float yaw = words.length > 6 ? Float.parseFloat(words[5]) : 0, pitch = words.length > 6 ? Float.parseFloat(words[6]) : 0;
			player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch));
		} else if (action.equals("hold")) {
			player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
		} else if (action.equals("wear")) {
			wear(player.getInventory(), new ItemStack(Material.valueOf(words[2])));
		} else if (action.equals("sneak")) {
			player.setSneaking(!player.isSneaking());
		} else if (action.equals("sign")) {
			block.setType(Material.SIGN_POST);
			SignChangeEvent event = new SignChangeEvent(player, block, new String[] {words[2], words.length > 3 ? words[3] : "", "", ""});
			server.getPluginManager().callEvent(event);
			Sign sign = (Sign) event.getBlock().getState();
			for (int i = 0; i < 4; i++) {
				sign.setLine(i, event.getLine(i));
			}
			sign.update();
			System.out.println("[" + player.getName() + "] wrote a sign: " + ChatColor.stripColor(event.getLine(0)) + " | " + event.getLine(1));
		} else if (action.equals("click")) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		} else if (action.equals("swing")) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null));
		} else if (action.equals("break")) {
			BlockBreakEvent event = new BlockBreakEvent(block, player);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				block.setType(Material.AIR);
			}
		} else {
			System.out.println(HELP);
		}
	}

	private static void wear(PlayerInventory inventory, ItemStack piece) {
		String name = piece.getType().name();
		if (name.endsWith("_HELMET")) {
			inventory.setHelmet(piece);
		} else if (name.endsWith("_CHESTPLATE")) {
			inventory.setChestplate(piece);
		} else if (name.endsWith("_LEGGINGS")) {
			inventory.setLeggings(piece);
		} else if (name.endsWith("_BOOTS")) {
			inventory.setBoots(piece);
		}
	}
}
