// Stand-in for a Minecraft server, not a real one: loads a plug-in and plays its console.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, CommandSender {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final PrintStream out;

	private StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		run(new File(args[0]), new InputStreamReader(System.in, StandardCharsets.UTF_8),
				new PrintStream(System.out, true, StandardCharsets.UTF_8));
	}

	public static void run(File plugin, Reader in, PrintStream out) throws Exception {
		StandInServer server = new StandInServer(out);
		Bukkit.setServer(server);
		URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()});
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, properties) -> {
			PluginCommand command = new PluginCommand();
			server.commands.put(name, command);
			properties.getOrDefault("aliases", List.of()).forEach(alias -> server.commands.put(alias, command));
		});
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new StreamHandler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}
		});
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		main.init(new PluginDescriptionFile((String) yml.get("name"), "" + yml.get("version")), server.commands, logger);
		main.onEnable();
		BufferedReader reader = new BufferedReader(in);
		for (String line; (line = reader.readLine()) != null && !line.equals("stop");) {
			try {
				server.console(line.trim().split(" +"));
			} catch (RuntimeException | ReflectiveOperationException ex) {
				out.println("Error: " + ex);
			}
		}
		main.onDisable();
	}

	private void console(String[] words) throws ReflectiveOperationException {
		int at = words[0].startsWith("/") ? 0 : words.length > 1 && words[1].startsWith("/") ? 1 : -1;
		if (at >= 0) {
			String label = words[at].substring(1);
			PluginCommand command = commands.get(label);
			if (command == null) {
				out.println("Unknown command: /" + label);
			} else {
				command.execute(at == 0 ? this : player(words[0]), label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		} else if (words[0].equals("join")) {
			players.put(words[1], new StandInPlayer(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length))));
		} else {
			StandInPlayer player = player(words[1]);
			if (words[0].equals("damage")) {
				EntityDamageEvent event = words.length < 4 ? new EntityDamageEvent(player)
						: words[3].equals("block") ? new EntityDamageByBlockEvent(player)
						: new EntityDamageByEntityEvent(player);
				if (!fire(event)) {
					// Listeners cannot alter the amount, as Bukkit's setDamage allows; health
					// drops by it, clamped at 0.
					player.health = Math.max(0, player.health - Double.parseDouble(words[2]));
				}
			} else if (words[0].equals("hunger")) {
				if (!fire(new FoodLevelChangeEvent(player))) {
					player.food = Integer.parseInt(words[2]);
				}
			} else if (!words[0].equals("info")) {
				throw new IllegalArgumentException("unknown line");
			}
			out.println(player);
		}
	}

	private StandInPlayer player(String name) {
		return Optional.ofNullable(players.get(name)).orElseThrow(() -> new NoSuchElementException(name + " is not online"));
	}

	private boolean fire(EntityEvent event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event.isCancelled();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * Exact, case-sensitive lookup, null if not joined; Bukkit's getPlayer also matches ignoring
	 * case and by name prefix.
	 */
	@Override
	public Player getPlayer(String name) {
		return players.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	@Override
	public void sendMessage(String message) {
		out.println("[CONSOLE] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}

	private class StandInPlayer implements Player {
		private final String name;
		private final Set<String> permissions;
		private GameMode mode = GameMode.SURVIVAL;
		private boolean flight;
		private double health = 20.0;
		private int food = 20;

		StandInPlayer(String name, Set<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		@Override
		public void setAllowFlight(boolean flight) {
			this.flight = flight;
		}

		/**
		 * Stores any value; Bukkit throws IllegalArgumentException outside 0 to the maximum
		 * health.
		 */
		@Override
		public void setHealth(double health) {
			this.health = health;
		}

		@Override
		public void setFoodLevel(int food) {
			this.food = food;
		}

		@Override
		public GameMode getGameMode() {
			return mode;
		}

		@Override
		public void setGameMode(GameMode mode) {
			this.mode = mode;
		}

		@Override
		public String toString() {
			return name + " mode=" + mode + " flight=" + flight + " health=" + health + " food=" + food;
		}
	}
}
