// Stand-in for the Bukkit API: who types a command, a Player or the stand-in Server's console.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);

	String getName();

	boolean isOp();
}
