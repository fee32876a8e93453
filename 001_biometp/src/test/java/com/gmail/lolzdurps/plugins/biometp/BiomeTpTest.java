package com.gmail.lolzdurps.plugins.biometp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.PluginTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BiomeTpTest extends PluginTest
{
	@BeforeEach
	void joinOperator()
	{
		// bob below is not op and gets empty output, so steve is made op here for the command to
		// answer at all.
		type("join steve", "op steve");
	}

	@Test
	void biometpMovesOntoTheFirstBlockOfTheBiome()
	{
		String desert = type("steve /biometp desert");
		assertTrue(desert.startsWith("[steve] Searching for biome DESERT\n[steve] Expect lag.\n"));
		assertTrue(desert.contains("[steve] Biome DESERT found.\n"));
		// Square (1,1) has index floorMod(3+5, 7) = 1, which is DESERT, so its corner block
		// 256,256 gives 256.5. The y of 65 is the first air above ground at 64. For ocean, squares
		// (0,1) and (1,-1) both give index 5.
		assertTrue(desert.endsWith("steve teleported to 256.5 65.0 256.5\n"));
		// South and northeast reach the ocean on the same step: south wins.
		assertTrue(type("join alex", "op alex", "alex /biometp ocean").endsWith("alex teleported to 0.5 65.0 256.5\n"));
	}

	@Test
	void biometpWithoutAMatchLeavesThePlayerWhereHeIs()
	{
		String output = type("steve /biometp mushroom_island");
		// MUSHROOM_ISLAND is none of the seven square biomes of a NORMAL world, so it can never be
		// found.
		assertTrue(output.contains("[steve] §cBiome MUSHROOM_ISLAND not found in a 30,000 block radius.\n"));
		assertFalse(output.contains("teleported"));
	}

	@Test
	void biometpRefusals()
	{
		assertEquals("[steve] /biometp <biome>\n", type("steve /biometp"));
		assertEquals("[steve] Biome NARNIA does not exist\n", type("steve /biometp narnia"));
		// HELL occurs only in a NETHER world. The console's reply below has no [name] prefix.
		assertEquals("[steve] I can't do that.\n", type("steve /biometp hell"));
		assertEquals("[alex] I can't do that.\n", type("join alex world_nether", "op alex", "alex /biometp plains"));
		assertEquals("", type("join bob", "bob /biometp desert"));
		assertEquals("I can't do that.\n", type("/biometp desert"));
	}
}
