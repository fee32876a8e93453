// For the plug-ins' tests: starts the module's plug-in in the stand-in Server the way the server does,
// from its built classes and plugin.yml, and gives what the server prints for console lines and ticks.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class PluginTest
{
	@TempDir
	protected File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;

	/** Starts a server with the plug-in; called again, a restart on the same data folder. */
	@BeforeEach
	protected void start() throws Exception
	{
		server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8), plugins);
		server.load(new File("target/classes").toURI().toURL());
	}

	/** Types the console lines and returns what the server printed meanwhile. */
	protected String type(String... lines)
	{
		out.reset();
		for (String line : lines) server.console(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	protected String tick(int ticks)
	{
		out.reset();
		server.tick(ticks);
		return out.toString(StandardCharsets.UTF_8);
	}
}
