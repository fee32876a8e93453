// Stand-in for the Bukkit API: who types a command (in the stand-in server, always a Player).
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
}
