// Stand-in for the Bukkit API: a flat world, solid ground up to y 64 and AIR above (see Block).
// Biomes: in a NORMAL world, squares of 256x256 blocks, where the square i = floorDiv(x, 256),
// j = floorDiv(z, 256) has [PLAINS, DESERT, FOREST, TAIGA, SWAMPLAND, OCEAN, JUNGLE][floorMod(3i + 5j, 7)];
// a NETHER world is HELL everywhere and THE_END SKY everywhere.
package org.bukkit;

import org.bukkit.block.Biome;

public class World
{
	public enum Environment
	{
		NORMAL, NETHER, THE_END
	}

	private static final Biome[] SQUARES = { Biome.PLAINS, Biome.DESERT, Biome.FOREST, Biome.TAIGA, Biome.SWAMPLAND, Biome.OCEAN, Biome.JUNGLE };

	private final Environment environment;

	public World(Environment environment)
	{
		this.environment = environment;
	}

	public Environment getEnvironment()
	{
		return environment;
	}

	public Biome getBiome(int x, int z)
	{
		switch (environment)
		{
			case NETHER: return Biome.HELL;
			case THE_END: return Biome.SKY;
			default: return SQUARES[Math.floorMod(3 * Math.floorDiv(x, 256) + 5 * Math.floorDiv(z, 256), 7)];
		}
	}
}
