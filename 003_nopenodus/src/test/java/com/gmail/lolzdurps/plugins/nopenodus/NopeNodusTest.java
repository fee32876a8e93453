/*
 * Checks the chat bait plug-in. The bait is followed by chicken lines naming steve, the first to
 * join. Timed on tick 400 it reaches everyone, and /prize from an operator or the console sends it
 * to everyone or to one named player. /claimprize is reported to operators and saved.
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
	private static final String CHICKEN = "§3§lsteve likes chicken very, very much!";

	@BeforeEach
	void joinOperatorAndPlayer()
	{
		type("join steve", "op steve", "join alex");
	}

	/** The bait to everyone, then that many lines naming the first player online. */
	private static String baitToEveryone(int lines)
	{
		return "[steve] " + BAIT + "\n[alex] " + BAIT + "\n" + ("[steve] " + CHICKEN + "\n[alex] " + CHICKEN + "\n").repeat(lines);
	}

	@Test
	void baitComesAfter400Ticks()
	{
		assertEquals("", tick(399));
		// The timed bait carries 301 chicken pairs, whereas /prize to everyone below carries 100.
		assertEquals(baitToEveryone(301), tick(1));
	}

	@Test
	void prizeFromAnOperatorOrTheConsoleToEveryoneOrOnePlayer()
	{
		assertEquals("", type("alex /prize"));
		assertEquals(baitToEveryone(100), type("steve /prize"));
		assertEquals(baitToEveryone(100), type("/prize"));
		// Aimed at alex, only alex receives anything, again with 301 chicken lines. A name that
		// matches nobody gets a red error.
		assertEquals("[alex] " + BAIT + "\n" + ("[alex] " + CHICKEN + "\n").repeat(301), type("steve /prize alex"));
		assertEquals("[steve] §cPlayer nobody not found!\n", type("steve /prize nobody"));
	}

	@Test
	void claimprizeRecordsThePlayerAndReportsToOperators() throws Exception
	{
		assertEquals("[steve] alex typed /claimprize, they may have nodus, or another chat stacking mod enabled, recommend monitoring!\n",
				type("alex /claimprize"));
		// The entry is in config.yml straight after the command, with no stop or restart.
		assertEquals("nodusers:\n  alex: Caught using nodus!\n", Files.readString(new File(plugins, "NopeNodus/config.yml").toPath()));
	}
}
