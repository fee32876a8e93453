/*
 * Checks the chat bait plug-in. Each online player gets the bait, in join order, followed by 100
 * space-only line pairs. This happens on tick 400 and on /prize from an operator or the console.
 * Operators are told of each /claimprize, which config.yml records.
 */
package com.gmail.lolzdurps.plugins.nopenodus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.PluginTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NopeNodusTest extends PluginTest
{
	private static final String BAIT = "§eType \"/claimprize\" to get $5000!";
	private static final String BAIT_TO_EVERYONE = "[steve] " + BAIT + "\n[alex] " + BAIT + "\n"
			+ "[steve]             \n[alex]             \n".repeat(100);

	@BeforeEach
	void joinOperatorAndPlayer()
	{
		type("join steve", "op steve", "join alex");
	}

	@Test
	void baitComesAfter400Ticks()
	{
		// The 399 ticks print nothing, and the very next one, tick 400, prints the bait.
		assertEquals("", tick(399));
		assertEquals(BAIT_TO_EVERYONE, tick(1));
	}

	@Test
	void prizeBaitsOnlyFromAnOperatorOrTheConsole()
	{
		assertEquals("", type("alex /prize"));
		assertEquals(BAIT_TO_EVERYONE, type("steve /prize"));
		assertEquals(BAIT_TO_EVERYONE, type("/prize"));
	}

	@Test
	void claimprizeRecordsThePlayerAndReportsToOperators() throws Exception
	{
		assertEquals("[steve] alex typed /claimprize, he has nodus enabled!\n", type("alex /claimprize"));
		// Here stop runs onDisable, and start then builds a new Server on the same folder, so
		// alex's entry must outlast the restart.
		server.stop();
		start();
		type("join bob", "bob /claimprize");
		assertEquals("nodusers:\n  alex: Caught using nodus!\n  bob: Caught using nodus!\n",
				Files.readString(new File(plugins, "NopeNodus/config.yml").toPath()));
	}
}
