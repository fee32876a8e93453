// Stand-in for the Bukkit API: a command declared in a plug-in's plugin.yml, with the plug-in it goes to.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command
{
	public final String usage;
	public final JavaPlugin plugin;

	public Command(String usage, JavaPlugin plugin)
	{
		this.usage = usage;
		this.plugin = plugin;
	}
}
