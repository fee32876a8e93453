// Stand-in for the Bukkit API: the static entry point, handing each call to the running stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
	static Server server;

	private Bukkit()
	{
	}

	public static BukkitScheduler getScheduler()
	{
		return server.getScheduler();
	}

	public static void broadcastMessage(String message)
	{
		server.broadcastMessage(message);
	}

	public static void broadcast(String message, String permission)
	{
		server.broadcast(message, permission);
	}

	public static Player[] getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name)
	{
		return server.getPlayer(name);
	}
}
