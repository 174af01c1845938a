/*
 * Describes a box-shaped mine area between two corners in one world, normalized so each axis runs
 * from a minimum to a maximum corner. Block counts are filled through Tools when the region is
 * built, and can be refreshed or overridden later; the percentage methods read those counts.
 * Membership tests and the block walk use inclusive block coordinates, and the corners and world
 * name round-trip through JSON.
 */
package it.dado997.MineMania.Objects;

import com.google.gson.JsonObject;

import it.dado997.MineMania.Storage.Serializable.JsonSerializable;
import it.dado997.MineMania.Utils.Tools;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class MineRegion implements JsonSerializable<MineRegion>
{
    private int totalBlocksInMine;
    private int blocksMinedInMine;
	private final World world;
	// The world's name as stored, kept for saving while that world is not loaded.
	private String worldName;
	private final Vector minLocation;
	private final Vector maxLocation;
	
	/**
	 * Corners may be given in any order; for example (5,10,2) and (1,20,8) give minimum (1,10,2)
	 * and maximum (5,20,8). Counts are computed last because Tools receives this region only after
	 * both corners are set.
	 */
	public MineRegion(World world, Vector position1, Vector position2)
	{
		this.world = world;
		
		double x = Math.min(position1.getX(), position2.getX());
        double y = Math.min(position1.getY(), position2.getY());
        double z = Math.min(position1.getZ(), position2.getZ());
        minLocation = new Vector(x, y, z);

        x = Math.max(position1.getX(), position2.getX());
        y = Math.max(position1.getY(), position2.getY());
        z = Math.max(position1.getZ(), position2.getZ());
        maxLocation = new Vector(x, y, z);
        updateBlocksInMine();
	}
	
	public Vector getMinLocation()
	{
		return minLocation;
	}

	public Vector getMaxLocation()
	{
		return maxLocation;
	}

	public World getWorld()
	{
		return  world;
	}

	public ArrayList<Location> getLocationOfBlocksInMine()
	{
		ArrayList<Location> output = new ArrayList<>();
		// A world that is not loaded has no blocks to walk.
		if (world == null)
			return output;
		
		// Walks from the top layer down, and within each layer by x then z, with both ends
		// included. A span from (0,0,0) to (1,1,1) yields 8 locations, starting at y 1.
		for(int y = maxLocation.getBlockY(); y>= minLocation.getBlockY(); y--)
			for(int x = minLocation.getBlockX(); x<=maxLocation.getBlockX();x++)
				for(int z = minLocation.getBlockZ(); z<=maxLocation.getBlockZ();z++)
					output.add(new Location(world, x,y,z));
		
		return output;
	}
	
    public int getTotalBlocksInMine()
    {
    	return totalBlocksInMine;
    }

    public int getBlocksMinedInMine()
    {
    	return blocksMinedInMine;
    }
    
    public float getBlocksLeftPercentage()
    {
    	int mined = getBlocksMinedInMine();
    	int total = getTotalBlocksInMine();
    	// A region with nothing mined returns the full 100 without dividing; otherwise, say with
    	// 25 mined of 200, the result is 87.5.
    	if(mined == 0)
    		return 100;
    	return 100 - (((float)mined/total)*100);
    }
    
    public float getBlocksMinedPercentage()
    {
    	int mined = getBlocksMinedInMine();
    	int total = getTotalBlocksInMine();
    	if(mined == 0)
    		return 0;
    	return ((float)mined/total)*100;
    }
    
    public void setBlocksMinedInMine(int blocksMined)
    {
    	blocksMinedInMine = blocksMined;
    }
    
    public void updateBlocksInMine()
    {
    	totalBlocksInMine = Tools.getTotalBlocksWithinMine(this);
    	blocksMinedInMine = Tools.getBlocksMinedWithinMine(this);
    }
	
	public boolean isLocationInMine(Location location)
	{
		if(location == null)
			return false;
		if(location.getWorld() == null)
			return false;
		if(this.getWorld() == null)
			return false;
		if (!this.getWorld().equals(location.getWorld()))
			return false;
		// Y is checked first; all bounds are inclusive and compared on block coordinates.
		if(location.getBlockY() < this.minLocation.getBlockY() || location.getBlockY() > this.maxLocation.getBlockY())
			return false;
		return location.getBlockX() >= this.minLocation.getBlockX() && location.getBlockX() <= this.maxLocation.getBlockX() &&
                location.getBlockZ() >= this.minLocation.getBlockZ() && location.getBlockZ() <= this.maxLocation.getBlockZ();
	}

	@Override
	public JsonObject toJsonObject() {
		JsonObject jsonObject = new JsonObject();
		// Falls back to the stored name so that a region whose world was not loaded still saves
		// its world.
		jsonObject.addProperty("world", world != null ? world.getName() : worldName);
		jsonObject.addProperty("x1", minLocation.getX());
		jsonObject.addProperty("y1", minLocation.getY());
		jsonObject.addProperty("z1", minLocation.getZ());
		jsonObject.addProperty("x2", maxLocation.getX());
		jsonObject.addProperty("y2", maxLocation.getY());
		jsonObject.addProperty("z2", maxLocation.getZ());
		return jsonObject;
	}

	@Override
	public MineRegion fromJsonObject(JsonObject object) {
		
		// Reads only the given object and returns a new region, leaving this instance unchanged;
		// Bukkit.getWorld yields null when no world by that name is loaded.
		World world = Bukkit.getWorld(object.get("world").getAsString());
		double x1 = object.get("x1").getAsDouble();
		double y1 = object.get("y1").getAsDouble();
		double z1 = object.get("z1").getAsDouble();
		double x2= object.get("x2").getAsDouble();
		double y2= object.get("y2").getAsDouble();
		double z2= object.get("z2").getAsDouble();
		MineRegion region = new MineRegion(world, new Vector(x1,y1,z1), new Vector(x2,y2,z2));
		region.worldName = object.get("world").getAsString();
		return region;
		
		
	}
}
