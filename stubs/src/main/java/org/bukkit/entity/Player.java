// Stand-in for the Bukkit API: a player of the stand-in Server, typed in on its console. What the
// player receives and each teleport are printed on the server's output.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final Server server;
	private final String name;
	private Location location;
	private boolean op;

	public Player(Server server, String name, Location location)
	{
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void sendMessage(String message)
	{
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	/** Nobody declares permissions here, so, as in Bukkit, only an operator has them. */
	public boolean hasPermission(String permission)
	{
		return op;
	}

	public boolean isOnline()
	{
		return Arrays.asList(server.getOnlinePlayers()).contains(this);
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public void teleport(Location to)
	{
		location = to;
		server.print(name + " teleported to " + to.getX() + " " + to.getY() + " " + to.getZ());
	}
}
