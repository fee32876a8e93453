// A plain stand-in for the Minecraft server, which is not rebuilt here. It does the host's part for
// the plug-ins: loads each plug-in jar from its plugin.yml, ticks 20 times a second, lets console
// lines act as players or as the console itself (see the README) and prints what they receive. The
// Bukkit stand-in hands its calls to it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PrintStream out;
	private final File pluginsFolder;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, World> worlds = Map.of("world", new World(World.Environment.NORMAL),
			"world_nether", new World(World.Environment.NETHER), "world_the_end", new World(World.Environment.THE_END));

	/** The console as a command sender: an operator named CONSOLE, whose replies are printed as they are. */
	private final CommandSender console = new CommandSender()
	{
		@Override
		public void sendMessage(String message)
		{
			print(message);
		}

		@Override
		public String getName()
		{
			return "CONSOLE";
		}

		@Override
		public boolean isOp()
		{
			return true;
		}
	};

	/** A server that prints on out and keeps each plug-in's data in pluginsFolder/<name>/. */
	public Server(PrintStream out, File pluginsFolder)
	{
		this.out = out;
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	/** java -jar stubs.jar <plug-in jar>...: loads the plug-ins, then ticks and reads the console until stop. */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(System.out, new File("plugins"));
		for (String jar : args) server.load(new File(jar).toURI().toURL());
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in)))
			{
				for (String line; (line = in.readLine()) != null;) lines.add(line);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			lines.add("stop");
		});
		console.setDaemon(true);
		console.start();
		while (true)
		{
			for (String line; (line = lines.poll()) != null;)
			{
				if (line.trim().equals("stop"))
				{
					server.stop();
					return;
				}
				try
				{
					server.console(line);
				}
				catch (RuntimeException e)
				{
					e.printStackTrace(server.out);
				}
			}
			server.tick(1);
			Thread.sleep(50);
		}
	}

	/** Loads a plug-in (a jar or a classes folder) the way the server does, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(URL url) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { url }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		declared.forEach((command, properties) -> commands.put(command.toLowerCase(),
				new Command(properties == null ? "/<command>" : (String) properties.getOrDefault("usage", "/<command>"), plugin)));
		plugins.add(plugin);
		plugin.onEnable();
		print("Enabled " + name + " " + description.get("version"));
	}

	/** Handles one console line: join, op, or a command typed by a player or by the console. */
	public void console(String line)
	{
		String[] words = line.trim().split(" +");
		if (words[0].equals("join") && words.length > 1)
		{
			World world = worlds.get(words.length > 2 ? words[2] : "world");
			if (world == null) throw new IllegalArgumentException("No world " + words[2]);
			players.add(new Player(this, words[1], new Location(world, 0.5, 65, 0.5)));
		}
		else if (words[0].equals("op") && words.length > 1) online(words[1]).setOp(true);
		else if (words[0].startsWith("/")) command(console, words, 0);
		else if (words.length > 1 && words[1].startsWith("/")) command(online(words[0]), words, 1);
		else throw new IllegalArgumentException("Unknown console line: " + line);
	}

	/** Runs the command words[at] (with its slash), followed by its arguments, for the sender. */
	private void command(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1);
		Command command = commands.get(label.toLowerCase());
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else if (!command.plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length)))
			sender.sendMessage(command.usage.replace("<command>", label));
	}

	private Player online(String name)
	{
		for (Player player : players) if (player.getName().equals(name)) return player;
		throw new IllegalArgumentException("No player " + name + " online");
	}

	public void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++) scheduler.tick();
	}

	public void stop()
	{
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	public void print(String line)
	{
		out.println(line);
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public void broadcastMessage(String message)
	{
		for (Player player : players) player.sendMessage(message);
	}

	public void broadcast(String message, String permission)
	{
		for (Player player : players) if (player.hasPermission(permission)) player.sendMessage(message);
	}

	public Player[] getOnlinePlayers()
	{
		return players.toArray(new Player[0]);
	}

	/** The online player of that name, ignoring case, or else the one whose name starts with it, the nearest in length. */
	public Player getPlayer(String name)
	{
		String prefix = name.toLowerCase();
		return players.stream().filter(player -> player.getName().toLowerCase().startsWith(prefix))
				.min(Comparator.comparingInt(player -> player.getName().length())).orElse(null);
	}
}
