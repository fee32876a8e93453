// Stand-in for the Bukkit API: the base of a plug-in's main class. The stand-in Server creates it,
// gives it its data folder, and calls onEnable, onCommand and onDisable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	private File configFile;
	private FileConfiguration config;

	public final void init(File dataFolder)
	{
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	/** config.yml in the data folder, read on the first call. */
	public FileConfiguration getConfig()
	{
		if (config == null) config = FileConfiguration.load(configFile);
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Could not save " + configFile, e);
		}
	}
}
