// A plain stand-in of the Bukkit server API and of the server: one world, the online players, the
// plug-in loaded from plugin.yml and the commands it declares.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		worlds.put("world", new World("world"));
		// Bukkit.setServer throws once a server is set, but here it is overwritten, so a test can
		// start several servers in turn.
		Bukkit.setServer(this);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public Player join(String name) {
		Player player = new Player(this, name, new Location(getWorld("world"), 0, 64, 0));
		players.put(name.toLowerCase(), player);
		System.out.println(name + " joined");
		return player;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs "[/]name args..." as the sender; a false from the executor sends the command's usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		// Bukkit first tests the permission that plugin.yml gives the command; here the executor
		// runs with no such check.
		if (command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			return true;
		}
		sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		return false;
	}

	/** Reads plugin.yml from the class path, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			// Aliases are not registered, and a missing usage becomes the text null, where Bukkit
			// defaults to a slash and the name.
			commands.put(entry.getKey(), new PluginCommand(entry.getKey(), String.valueOf(entry.getValue().get("usage"))));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}
}
