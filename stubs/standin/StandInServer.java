/*
 * Stand-in for a Bukkit server (stubs/), to run and test the plug-in without one. It reads
 * server.properties and ops.txt from its folder, loads the plug-in named by plugin.yml on the class
 * path, lets players join, and delivers the commands they type, one line "NAME /command args" at a
 * time ("console" as NAME sends from the console).
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	private final Properties properties = new Properties();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandInWorld> worlds = new HashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final JavaPlugin plugin;

	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Starts the server in the given folder and enables the plug-in. */
	public StandInServer(File folder) throws Exception {
		File propertiesFile = new File(folder, "server.properties");
		if (propertiesFile.exists()) {
			try (FileReader in = new FileReader(propertiesFile)) {
				properties.load(in);
			}
		}
		File opsFile = new File(folder, "ops.txt");
		if (opsFile.exists()) {
			for (String line : Files.readAllLines(opsFile.toPath())) {
				ops.add(line.trim().toLowerCase());
			}
		}
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), (String) entry.getValue().get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			@SuppressWarnings("unchecked")
			List<String> aliases = (List<String>) entry.getValue().getOrDefault("aliases", new ArrayList<String>());
			for (String alias : aliases) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.type(line);
			}
		}
		server.stop();
	}

	/**
	 * Delivers one typed line, "NAME /label args", to the command whose name or alias is the label;
	 * a NAME seen for the first time joins first.
	 */
	public void type(String line) {
		String[] words = line.trim().split(" +");
		String name = words[0];
		CommandSender sender = name.equalsIgnoreCase("console") ? console : getPlayer(name);
		if (sender == null) {
			sender = join(name, properties.getProperty("level-name", "world"));
		}
		String label = words.length > 1 ? words[1].replaceFirst("^/", "") : "";
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command /" + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, Math.min(2, words.length), words.length));
		}
	}

	/** A player joins the named world at its spawn. */
	public StandInPlayer join(String name, String worldName) {
		StandInWorld world = worlds.computeIfAbsent(worldName, StandInWorld::new);
		StandInPlayer player = new StandInPlayer(name, new Location(world, 0, 64, 0), ops.contains(name.toLowerCase()));
		players.put(name.toLowerCase(), player);
		return player;
	}

	public void stop() {
		plugin.onDisable();
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	@Override
	public StandInPlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public String getIp() {
		return properties.getProperty("server-ip", "");
	}

	@Override
	public int getPort() {
		return Integer.parseInt(properties.getProperty("server-port", "25565"));
	}

	@Override
	public String getServerName() {
		return properties.getProperty("server-name", "Unknown Server");
	}

	@Override
	public int getMaxPlayers() {
		return Integer.parseInt(properties.getProperty("max-players", "20"));
	}

	@Override
	public boolean getAllowFlight() {
		return Boolean.parseBoolean(properties.getProperty("allow-flight", "false"));
	}

	@Override
	public boolean getOnlineMode() {
		return Boolean.parseBoolean(properties.getProperty("online-mode", "true"));
	}

	@Override
	public String getBukkitVersion() {
		// A fixed text, unlike Bukkit, which returns the version of the running API.
		return "stand-in";
	}

	@Override
	public int broadcastMessage(String message) {
		// Every joined player gets the message and only players are counted; Bukkit also sends a
		// broadcast to the console.
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	public static class StandInWorld implements World {

		private final String name;
		private long time;
		private boolean pvp = true;

		StandInWorld(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public long getTime() {
			return time;
		}

		public void setTime(long time) {
			this.time = time;
		}

		public boolean getPVP() {
			return pvp;
		}

		public void setPVP(boolean pvp) {
			this.pvp = pvp;
		}
	}

	/** A player, and the armor slots of its inventory. */
	public static class StandInPlayer implements Player, PlayerInventory {

		/** What the player was sent, in order. */
		public final List<String> messages = new ArrayList<>();
		/** The permission nodes granted to a player who is no op, in lower case. */
		public final Set<String> permissions = new HashSet<>();
		private final String name;
		private final Location location;
		private final boolean op;
		private double health = 20;
		private int foodLevel = 20;
		private boolean allowFlight;
		private boolean flying;
		private ItemStack[] armor = new ItemStack[4];

		StandInPlayer(String name, Location location, boolean op) {
			this.name = name;
			this.location = location;
			this.op = op;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			messages.add(message);
			// Also printed to standard output, which Bukkit does not do for a player's messages.
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String name) {
			return op || permissions.contains(name.toLowerCase());
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return location.getWorld();
		}

		public double getHealth() {
			return health;
		}

		public void setHealth(double health) {
			this.health = health;
		}

		public int getFoodLevel() {
			return foodLevel;
		}

		public void setFoodLevel(int value) {
			foodLevel = value;
		}

		public GameMode getGameMode() {
			// Always SURVIVAL here, where Bukkit gives the player's actual game mode.
			return GameMode.SURVIVAL;
		}

		public int getLevel() {
			// Always 0, unlike Bukkit, which gives the player's experience level.
			return 0;
		}

		public ItemStack getItemInHand() {
			// Always a new AIR stack, whatever the player holds, unlike Bukkit.
			return new ItemStack(Material.AIR);
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public ItemStack[] getArmorContents() {
			return armor.clone();
		}

		public void setArmorContents(ItemStack[] items) {
			armor = items.clone();
		}

		public boolean getAllowFlight() {
			return allowFlight;
		}

		public void setAllowFlight(boolean flight) {
			allowFlight = flight;
		}

		public boolean isFlying() {
			return flying;
		}

		public void setFlying(boolean value) {
			flying = value;
		}
	}
}
