// Stand-in for the Bukkit API: the chat colours the plug-ins use, written as the game's § codes.
package org.bukkit;

public enum ChatColor
{
	DARK_AQUA('3');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "§" + code;
	}
}
