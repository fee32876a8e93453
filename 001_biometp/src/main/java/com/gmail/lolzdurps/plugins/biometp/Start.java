package com.gmail.lolzdurps.plugins.biometp;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * onEnable and onDisable do nothing. The biometp command is the plugin's only behaviour.
 */
public class Start extends JavaPlugin implements Listener
{
	@Override
	public void onEnable()
	{
	}
	
	@Override
	public void onDisable()
	{
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player)) { sender.sendMessage("I can't do that."); return true; } //The console has no place to search from
		Player p = (Player) sender; //Initialize player
		if (label.equalsIgnoreCase("biometp"))
		{
			// Senders without the biometp.* permission get no message and no search.
			if (p.hasPermission("biometp.*"))
			{
				// Returning false makes Bukkit show the command's usage text.
				if (args.length == 0) return false; //No biome name given
				Biome biome = Biome.PLAINS; //Failsafe in case of errors reading message
				// Biome constant names are upper case and valueOf needs an exact match, so
				// "plains" becomes PLAINS. Unknown names throw and are reported.
				args[0] = args[0].toUpperCase(); //Capitalize Biome name
				try { biome = Biome.valueOf(args[0]); } //Set target biome
				catch (IllegalArgumentException e) { p.sendMessage("Biome " + args[0] + " does not exist"); return true; }
				
				// In a normal world only the HELL and SKY biomes are refused. In the End or the
				// Nether every biome is refused.
				if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) //if player world is normal
				{
					if (biome.equals(Biome.HELL)) { p.sendMessage("I can't do that."); return true; } //If they attempt to go to hell
					if (biome.equals(Biome.SKY)) { p.sendMessage("I can't do that."); return true; } //If they attempt to go to the sky
				}
				if (p.getWorld().getEnvironment().equals(World.Environment.THE_END)) { p.sendMessage("I can't do that."); return true; } //If in the end
				if (p.getWorld().getEnvironment().equals(World.Environment.NETHER)) { p.sendMessage("I can't do that."); return true; } //If in the nether
				
				String biomes = biome.toString(); //Name of the target biome
				Methods.biomeSearch(biome, p);
				
				// The player does not move between these calls, so every search starts from the
				// same block and sends its own searching messages. If any result is null,
				// biomeTeleport does nothing.
				Location bbe = Methods.biomeSearch(biome, p); //Search for the target biome
				Location bbn = Methods.biomeSearch(biome, p); //Search for the target biome
				Location bbw = Methods.biomeSearch(biome, p); //Search for the target biome
				Location bbs = Methods.biomeSearch(biome, p); //Search for the target biome
				
				Location bbsw = Methods.biomeSearch(biome, p); //Search for the target biome
				Location bbnw = Methods.biomeSearch(biome, p); //Search for the target biome
				Location bbne = Methods.biomeSearch(biome, p); //Search for the target biome
				Location bbse = Methods.biomeSearch(biome, p); //Search for the target biome
				
				Methods.biomeTeleport(biomes, p, bbe, bbn, bbw, bbs, bbsw, bbnw, bbne, bbse);
			}
		}
		return true;
	}
}
