// Stand-in for the Bukkit API: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld()
	{
		return world;
	}

	/** The block this point lies in. */
	public Block getBlock()
	{
		return new Block(world, getBlockX(), (int) Math.floor(y), getBlockZ());
	}

	public int getBlockX()
	{
		return (int) Math.floor(x);
	}

	public int getBlockZ()
	{
		return (int) Math.floor(z);
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}
}
