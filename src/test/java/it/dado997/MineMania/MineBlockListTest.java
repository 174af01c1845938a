/*
 * Checks MineBlockList with a server running. Draws from a weighted mix should follow the chances
 * given, and an empty mix should give stone. A mix read from JSON strings of the form NAME:chance
 * should report those chances and write the same strings back.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cryptomorin.xseries.XMaterial;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import it.dado997.MineMania.Objects.MineBlock;
import it.dado997.MineMania.Objects.MineBlockList;

import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MineBlockListTest extends WithServer {

    @Test
    void drawsFollowTheWeights() {
        MineBlockList list = new MineBlockList(new JsonArray());
        // The list is built from an empty JsonArray, so no block has been added yet.
        assertEquals(XMaterial.STONE, list.getRandomBlockFromMine(), "an empty mix gives stone");
        list.add(new MineBlock(XMaterial.COAL_ORE, 75));
        list.add(new MineBlock(XMaterial.GOLD_ORE, 24.9f));
        // The chances are summed as they stand: 75 + 24.9 = 99.9, with nothing padding the total
        // up to 100.
        assertEquals(99.9f, list.calculateChanceInMine(), 0.001);
        Map<XMaterial, Integer> drawn = new EnumMap<>(XMaterial.class);
        // Tallies 20000 draws per material; merge with Integer::sum counts repeats.
        for (int i = 0; i < 20000; i++) drawn.merge(list.getRandomBlockFromMine(), 1, Integer::sum);
        // Only the two added materials may appear, so the missing 0.1 never yields a third block;
        // the tally is printed on failure.
        assertEquals(2, drawn.size(), drawn.toString());
        // Coal's expected share is its weight over the total, 0.75 / 0.999 ≈ 0.751, within 0.02,
        // so the weights are scaled by their sum and not by 100.
        assertEquals(0.75 / 0.999, drawn.get(XMaterial.COAL_ORE) / 20000.0, 0.02);
    }

    @Test
    void storedAsNameAndChance() {
        JsonArray stored = new JsonArray();
        stored.add(new JsonPrimitive("DIAMOND_ORE:12.5"));
        stored.add(new JsonPrimitive("STONE:87.5"));
        MineBlockList list = new MineBlockList(stored);
        // A block absent from the mix (COAL_ORE below) reports 0 rather than failing.
        assertEquals(12.5f, list.getChanceOfBlock(XMaterial.DIAMOND_ORE));
        assertEquals(0f, list.getChanceOfBlock(XMaterial.COAL_ORE));
        assertEquals(100f, list.calculateChanceInMine());
        JsonArray again = new MineBlockList(list.toJsonArray()).toJsonArray();
        assertEquals(2, again.size());
        assertTrue(again.contains(new JsonPrimitive("DIAMOND_ORE:12.5")) && again.contains(new JsonPrimitive("STONE:87.5")), again.toString());
    }
}
