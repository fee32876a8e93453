/*
 * Broadcasts a bait offer telling players to type /claimprize, on a repeating server timer and on
 * demand by operators, each time followed by a run of blank chat lines. Whoever runs /claimprize
 * is saved to the config under nodusers and reported to holders of the admin broadcast permission.
 */
package com.gmail.lolzdurps.plugins.nopenodus;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Start extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// The first run comes after 400 ticks, then every 72000 ticks; at 20 ticks per second that
		// is 20 seconds, then hourly.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
	
			@Override
			public void run() {
				Bukkit.broadcastMessage("§eType \"/claimprize\" to get $5000!");
				blankLines(99);
			}}, 400L, 72000L);
	}
	
	@Override
	public void onDisable() {
	   
		}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only operators can trigger the manual announcement; for others this branch does nothing.
		if (label.equalsIgnoreCase("prize") && sender.isOp() == true) {
			Bukkit.broadcastMessage("§eType \"/claimprize\" to get $5000!");
			blankLines(99);
		}
		if (label.equalsIgnoreCase("claimprize")) {
			// Anyone who runs the bait command is recorded and reported to admins.
			getConfig().set("nodusers." + sender.getName(), "Caught using nodus!");
			saveConfig();
			Bukkit.broadcast(sender.getName() + " typed /claimprize, he has nodus enabled!", "bukkit.broadcast.admin");
		}
		// Returns true for every label, so Bukkit never shows usage text.
		return true;
	}
	public void blankLines(Integer lines) {
		int counter = 0;
		// The bound is inclusive, so blankLines(99) sends 100 lines.
		while (counter <= lines) {
			Bukkit.broadcastMessage("            ");
			counter++;
		}
	}
}
