/*
 * Baits players into revealing chat-stacking mods. A prize offer is sent and then buried under
 * hundreds of identical filler lines, so only a client that collapses repeated lines still shows
 * it. A repeating task does this server-wide, and ops can trigger it for everyone or for one
 * player with /prize. Anyone typing /claimprize is recorded in the config and reported to admins.
 */
package com.gmail.lolzdurps.plugins.nopenodus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Start extends JavaPlugin implements Listener{
	public void onEnable() {
		// At Bukkit's 20 ticks per second, the first run comes after 400 ticks (20 s) and then
		// every 72000 ticks (one hour).
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		{
			public void run()
			{
	            Bukkit.broadcastMessage("§eType \"/claimprize\" to get $5000!");
	            blankLines(300);
			}
		}, 400L, 72000L);
	}
	public void onDisable() {
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("prize")){
			if(sender.isOp()){
				if(args.length == 1){
					String listString = "";
					for (Player player : Bukkit.getOnlinePlayers()) {
						listString += player.getName();
					}
					// The online names are joined into one string, so the substring test can pass
					// on part of a name; getPlayer must also resolve the argument.
					if(!listString.contains(args[0]) || Bukkit.getPlayer(args[0]) == null){
						sender.sendMessage("§cPlayer " + args[0] + " not found!");
						return true;
					}else{
						Player t = Bukkit.getPlayer(args[0]);
						t.sendMessage("§eType \"/claimprize\" to get $5000!");
						sendPlayerBlankLines(300, t);
						return true;
					}
				}
					// With any argument count other than one, the op's /prize goes to everyone;
					// blankLines(99) prints 100 filler lines.
					Bukkit.broadcastMessage("§eType \"/claimprize\" to get $5000!");
		            blankLines(99);
			}
			
		}
		if(label.equalsIgnoreCase("claimprize")){
			// Keyed by sender name, so repeat claims overwrite one entry, and saveConfig writes it
			// to disk at once.
			getConfig().set("nodusers."+sender.getName(), "Caught using nodus!");
			saveConfig();
			// Only senders holding bukkit.broadcast.admin receive this report.
			Bukkit.broadcast(sender.getName()+" typed /claimprize, they may have nodus, or another chat stacking mod enabled, recommend monitoring!", "bukkit.broadcast.admin");
		}
		return true;
	}
	// Floods chat with filler lines so the prize message scrolls out of view.
	public void blankLines(Integer lines){
		// The bound is inclusive, so 300 gives 301 lines. Each line names the first online player,
		// because the inner loop breaks after one.
		for(int counter = 0; counter <= lines; counter++){
            if(Bukkit.getOnlinePlayers().length != 0){
                for(final Player op : Bukkit.getOnlinePlayers()) {
                	Bukkit.broadcastMessage(ChatColor.DARK_AQUA+"§l"+op.getName() + " likes chicken very, very much!");
                	break;
                }
            }
		}
	}
	/**
	 * Same filler as blankLines, but sent only to p, leaving other players' chat untouched.
	 */
	public void sendPlayerBlankLines(Integer lines, Player p){
		for(int counter = 0; counter <= lines; counter++){
            if(Bukkit.getOnlinePlayers().length != 0){
                for(final Player op : Bukkit.getOnlinePlayers()) {
                	p.sendMessage(ChatColor.DARK_AQUA+"§l"+op.getName() + " likes chicken very, very much!");
                	break;
                }
            }
		}
	}
}
