package com.gmail.lolzdurps.plugins.biometp;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

/**
 * Static helpers that find the target biome along eight straight lines from the player and then
 * move the player there.
 */
public class Methods
{
	/**
	 * Walks eight rays outward from the player's block, one block per step: east, north, west,
	 * south and the four diagonals. Only blocks on these lines are tested, so a biome lying
	 * between them is not found. Returns the first matching block's Location, or null if the
	 * player went offline or the step limit ran out. The whole scan runs on the calling thread
	 * before it returns.
	 */
	public static Location biomeSearch(Biome biome, Player p)
	{
		p.sendMessage("Searching for biome " + biome); //Prepare player for teleport
		p.sendMessage("Expect lag."); //Prepare player for teleport
		// Every ray keeps this block's Y. Only X and Z are passed to getBiome.
		Block bb = p.getLocation().getBlock(); //Initialize the first radius block to the player's location
		
		Block bbe = bb.getRelative(BlockFace.EAST); //Set first relative block east to the player's location
		Block bbn = bb.getRelative(BlockFace.NORTH); //Set first relative block north to the player's location
		Block bbs = bb.getRelative(BlockFace.SOUTH); //Set first relative block south to the player's location
		Block bbw = bb.getRelative(BlockFace.WEST); //Set first relative block west to the player's location
		
		// A diagonal step changes both X and Z by one. After n steps this block is n blocks off on
		// each axis, about 1.41 n in straight-line distance.
		Block bbne = bb.getRelative(BlockFace.NORTH_EAST); //Set first relative block northeast to the player's location
		Block bbnw = bb.getRelative(BlockFace.NORTH_WEST); //Set first relative block northwest to the player's location
		Block bbse = bb.getRelative(BlockFace.SOUTH_EAST); //Set first relative block southeast to the player's location
		Block bbsw = bb.getRelative(BlockFace.SOUTH_WEST); //Set first relative block southwest to the player's location
		
		// The limit is checked before the rays move. The rays therefore advance at most 30000
		// times, and the farthest block tested is 30001 blocks from the start along each axis.
		int counter = 0; //Counter for max radius
		//While none of the relative blocks is the target biome
		while (	!p.getWorld().getBiome(bbe.getLocation().getBlockX(),bbe.getLocation().getBlockZ()).equals(biome) &&
				(!p.getWorld().getBiome(bbn.getLocation().getBlockX(),bbn.getLocation().getBlockZ()).equals(biome)) &&
				(!p.getWorld().getBiome(bbw.getLocation().getBlockX(),bbw.getLocation().getBlockZ()).equals(biome)) &&
				(!p.getWorld().getBiome(bbs.getLocation().getBlockX(),bbs.getLocation().getBlockZ()).equals(biome)) &&
				
				(!p.getWorld().getBiome(bbne.getLocation().getBlockX(),bbne.getLocation().getBlockZ()).equals(biome)) &&
				(!p.getWorld().getBiome(bbnw.getLocation().getBlockX(),bbnw.getLocation().getBlockZ()).equals(biome)) &&
				(!p.getWorld().getBiome(bbse.getLocation().getBlockX(),bbse.getLocation().getBlockZ()).equals(biome)) &&
				(!p.getWorld().getBiome(bbsw.getLocation().getBlockX(),bbsw.getLocation().getBlockZ()).equals(biome)))
		{
			counter++; //Increment counter
			// This check runs every step, so a player who goes offline ends the scan. The rays
			// have not matched, so the checks below all fail and null is returned.
			if (!p.isOnline()) break; //If player is offline, cancel
			if (counter > 30000) { p.sendMessage("§cBiome " + biome + " not found in a 30,000 block radius."); break; } //If the counter is 30k blocks big
			
			//Setting subsequent relative blocks
			bbe = bbe.getRelative(BlockFace.EAST); //Set relative block east to be the next block east
			bbn = bbn.getRelative(BlockFace.NORTH); //Set relative block north to be the next block north
			bbw = bbw.getRelative(BlockFace.WEST); //Set relative block west to be the next block west
			bbs = bbs.getRelative(BlockFace.SOUTH); //Set relative block south to be the next block south
			
			bbne = bbne.getRelative(BlockFace.NORTH_EAST); //Set relative block northeast to be the next block northeast
			bbnw = bbnw.getRelative(BlockFace.NORTH_WEST); //Set relative block northwest to be the next block northwest
			bbse = bbse.getRelative(BlockFace.SOUTH_EAST); //Set relative block southeast to be the next block southeast
			bbsw = bbsw.getRelative(BlockFace.SOUTH_WEST); //Set relative block southwest to be the next block southwest
		}
		// The order of these checks settles ties. When several rays reach the biome on the same
		// step, east wins, then north, west, south, northeast, northwest, southeast and southwest.
		if (p.getWorld().getBiome(bbe.getLocation().getBlockX(), bbe.getLocation().getBlockZ()).equals(biome)) return bbe.getLocation(); //Label the relative block east's Location as the Location of the target biome
		if (p.getWorld().getBiome(bbn.getLocation().getBlockX(), bbn.getLocation().getBlockZ()).equals(biome)) return bbn.getLocation(); //Label the relative block north's Location as the Location of the target biome
		if (p.getWorld().getBiome(bbw.getLocation().getBlockX(), bbw.getLocation().getBlockZ()).equals(biome)) return bbw.getLocation(); //Label the relative block west's Location as the Location of the target biome
		if (p.getWorld().getBiome(bbs.getLocation().getBlockX(), bbs.getLocation().getBlockZ()).equals(biome)) return bbs.getLocation(); //Label the relative block south's Location as the Location of the target biome
		
		if (p.getWorld().getBiome(bbne.getLocation().getBlockX(), bbne.getLocation().getBlockZ()).equals(biome)) return bbne.getLocation(); //Label the relative block northeast's Location as the Location of the target biome
		if (p.getWorld().getBiome(bbnw.getLocation().getBlockX(), bbnw.getLocation().getBlockZ()).equals(biome)) return bbnw.getLocation(); //Label the relative block northwest's Location as the Location of the target biome
		if (p.getWorld().getBiome(bbse.getLocation().getBlockX(), bbse.getLocation().getBlockZ()).equals(biome)) return bbse.getLocation(); //Label the relative block southeast's Location as the Location of the target biome
		if (p.getWorld().getBiome(bbsw.getLocation().getBlockX(), bbsw.getLocation().getBlockZ()).equals(biome)) return bbsw.getLocation(); //Label the relative block southwest's Location as the Location of the target biome
		return null; //If the search was cancelled or the counter passed 30,000 blocks, return null
	}
	
	/**
	 * Teleports the player to each given location whose biome name matches biomes, ignoring case,
	 * and sends a found message for each match. If any location is null, it does nothing. The
	 * eight checks are separate ifs, so every match moves the player again. The last match, in the
	 * order east, north, west, south, northeast, northwest, southeast, southwest, decides where
	 * the player ends up.
	 */
	public static void biomeTeleport(String biomes, Player p, Location bbe, Location bbn, Location bbs, Location bbw, Location bbse, Location bbne, Location bbnw, Location bbsw)
	{
		//A search that found nothing gives no location
		if (bbe == null || bbn == null || bbs == null || bbw == null || bbse == null || bbne == null || bbnw == null || bbsw == null) return;
		if (p.getWorld().getBiome(bbe.getBlockX(),bbe.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the east location is that biome
		{
			// Placing the player at Y 129 in the target column first makes the block lookup below
			// start in that column, one block under Y 129.
			p.teleport(new Location(p.getWorld(),bbe.getBlockX(),129,bbe.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			// The scan stops at the first block that is not air. That can be water, leaves or any
			// other non-air type.
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			// Block coordinates are whole numbers. Adding 0.5 centres the player on the block and
			// adding 1 stands them on top of it. A block at x 10, y 64, z -5 gives 10.5, 65, -4.5.
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		// These are the same steps as the east case. They run even when an earlier case has
		// already moved the player.
		if (p.getWorld().getBiome(bbn.getBlockX(),bbn.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the north location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbn.getBlockX(),129,bbn.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		if (p.getWorld().getBiome(bbw.getBlockX(),bbw.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the west location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbw.getBlockX(),129,bbw.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		if (p.getWorld().getBiome(bbs.getBlockX(),bbs.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the south location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbs.getBlockX(),129,bbs.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		if (p.getWorld().getBiome(bbne.getBlockX(),bbne.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the northeast location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbne.getBlockX(),129,bbne.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		if (p.getWorld().getBiome(bbnw.getBlockX(),bbnw.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the northwest location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbnw.getBlockX(),129,bbnw.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		if (p.getWorld().getBiome(bbse.getBlockX(),bbse.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the southeast location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbse.getBlockX(),129,bbse.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
		if (p.getWorld().getBiome(bbsw.getBlockX(),bbsw.getBlockZ()).toString().equalsIgnoreCase(biomes)) //If the southwest location is that biome
		{
			p.teleport(new Location(p.getWorld(),bbsw.getBlockX(),129,bbsw.getBlockZ())); //Teleport to that block's X and Z
			p.sendMessage("Biome " + biomes + " found."); //Tell player their biome has been found
			Block bba = p.getLocation().getBlock().getRelative(BlockFace.DOWN); //Find the first lowest solid block
			while (bba.getType().equals(Material.AIR)) //While the blocks are air
				bba = bba.getRelative(BlockFace.DOWN); //Lower block
			p.teleport(new Location(p.getWorld(),bba.getLocation().getX()+0.5,bba.getLocation().getY()+1,bba.getLocation().getZ()+0.5)); //Teleport player to center of solid block, plus 1
		}
	}
}
