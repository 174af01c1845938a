/*
 * Round-trips a Mine through its JSON state. A full mine and a fresh one are each read back with
 * readBack, then their fields and defaults are compared.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cryptomorin.xseries.XMaterial;
import com.google.gson.JsonObject;

import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineBlock;
import it.dado997.MineMania.Objects.MineRegion;
import it.dado997.MineMania.Utils.ClassInstanceCreator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/**
 * A mine stored as JSON and read back the way Storage does: built without a constructor, then
 * given its key and state.
 */
class MineStateTest extends WithServer {

    /**
     * The copy never runs Mine's constructor, so every value it holds comes from the key and state
     * passed here.
     */
    private static Mine readBack(Mine mine) {
        Mine copy = ClassInstanceCreator.create(Mine.class);
        copy.setKey(mine.getKey());
        copy.setState(mine.getState());
        return copy;
    }

    @Test
    void everythingSetSurvives() {
        Mine mine = new Mine("deep");
        // The corners are given high first; a later check expects min (0, 40, 0), so the region
        // comes back sorted.
        mine.setRegion(new MineRegion(Bukkit.getWorld("world"), new Vector(3, 50, 3), new Vector(0, 40, 0)));
        mine.addBlock(new MineBlock(XMaterial.IRON_ORE, 33.3f));
        mine.addPotion(PotionType.SPEED, 2);
        mine.setIcon(XMaterial.DIAMOND_PICKAXE);
        mine.setMineResetTime(90);
        mine.setGradualReset(true);
        // The reset percentage is passed as a string.
        mine.setPercentageReset("25");
        mine.setLocation(new Location(Bukkit.getWorld("world"), 1.5, 51, 2.5, 90, 10));
        JsonObject state = mine.getState();
        Mine copy = readBack(mine);
        // Reading the state back and writing it again gives equal JSON, so nothing is lost or
        // added on the way.
        assertEquals(state, copy.getState());
        assertEquals(XMaterial.DIAMOND_PICKAXE, copy.getIcon());
        assertEquals(new Vector(0, 40, 0), copy.getRegion().getMinLocation());
        assertEquals(33.3f, copy.getMineBlockList().getChanceOfBlock(XMaterial.IRON_ORE));
        assertEquals(2, copy.getPotions().get(PotionType.SPEED));
        // The location was given yaw 90 and pitch 10.
        assertEquals(0f, copy.getLocation().getYaw(), "only world and x, y, z of the tp location are kept");
    }

    @Test
    void aNewMineHasNoRegionTimerOrPercentage() {
        Mine copy = readBack(new Mine("plain"));
        assertNull(copy.getRegion());
        assertNull(copy.getPercentageReset());
        assertEquals(0, copy.getTimeTillReset());
        // A mine with no icon set reads back GLASS; the region and percentage are null and the
        // timer is 0.
        assertEquals(XMaterial.GLASS, copy.getIcon());
    }
}
