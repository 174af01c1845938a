/*
 * Counts blocks in a mine region and turns enum constant names into display text.
 */
package it.dado997.MineMania.Utils;

import it.dado997.MineMania.Objects.MineRegion;

import org.bukkit.Material;

public class Tools {

    public static int getTotalBlocksWithinMine(MineRegion region) {
        // Every position in the region counts, whatever block is there now.
        return region.getLocationOfBlocksInMine().size();
    }

    /**
     * Air inside the region counts as mined.
     */
    public static int getBlocksMinedWithinMine(MineRegion region) {
        return (int) region.getLocationOfBlocksInMine().stream().filter(location -> location.getBlock().getType() == Material.AIR).count();
    }

    /**
     * DIAMOND_ORE gives "Diamond Ore".
     */
    public static String getEnumName(Enum<?> e) {
        StringBuilder name = new StringBuilder();
        for (String word : e.name().split("_")) {
            // Each word keeps its first character and lower-cases the rest; a space goes before
            // every word but the first.
            name.append(name.length() == 0 ? "" : " ").append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return name.toString();
    }
}
