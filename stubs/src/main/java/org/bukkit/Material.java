// Stand-in for the Bukkit API: the block types of the stand-in's flat worlds.
package org.bukkit;

public enum Material
{
	AIR, GRASS
}
