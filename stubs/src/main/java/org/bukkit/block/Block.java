// Stand-in for the Bukkit API: one block of a flat world, computed from its coordinates.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face)
	{
		return new Block(world, x + face.x, y + face.y, z + face.z);
	}

	public Location getLocation()
	{
		return new Location(world, x, y, z);
	}

	/** Every world is solid ground up to y 64 and air above. */
	public Material getType()
	{
		return y <= 64 ? Material.GRASS : Material.AIR;
	}
}
