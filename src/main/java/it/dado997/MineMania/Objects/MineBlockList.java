package it.dado997.MineMania.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import io.netty.util.internal.ConcurrentSet;

import com.cryptomorin.xseries.XMaterial;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.Set;

/**
 * Weighted set of MineBlocks, stored as "MATERIAL:chance" strings.
 */
public class MineBlockList {

    private final Set<MineBlock> mineBlocks;
    private float chanceInMine = 0;
    private Random random;

    /**
     * Constructor
     *
     * @param chance the list of percentages and materials
     */
    public MineBlockList(JsonArray chance) {
        this.random = new Random();
        this.mineBlocks = new ConcurrentSet<>();
        for (JsonElement jsonElement : chance) {
            // Each entry must be "NAME:chance", where NAME is an XMaterial constant. An unknown
            // name or a missing ":" throws.
            String[] splitted = jsonElement.getAsString().split(":");
            float chanceFloat = Float.parseFloat(splitted[1]);
            mineBlocks.add(new MineBlock(XMaterial.valueOf(splitted[0]), chanceFloat));
        }
        calculateChanceInMine();
    }

    /**
     * Get the list of blocks and chance
     *
     * @return the chance and blocks
     */
    public JsonArray toJsonArray() {
        JsonArray jsonArray = new JsonArray();
        for (MineBlock mineBlock : mineBlocks) {
            // DecimalFormat follows the locale's decimal separator. Commas become dots so
            // parseFloat reads "12,5" back as 12.5.
            jsonArray.add(new JsonPrimitive(mineBlock.getItem().name() + ":" + new DecimalFormat().format(mineBlock.getChanceOfSpawning()).replaceAll(",", ".")));
        }
        return jsonArray;
    }

    /**
     * Adding a block to the mine
     *
     * @param mineBlock the block to be added
     */
    public void add(MineBlock mineBlock) {
        // add and remove leave chanceInMine as it is. calculateChanceInMine must run before draws
        // reflect the change.
        this.mineBlocks.add(mineBlock);
    }

    /**
     * Removing a block from the mine
     *
     * @param mineBlock the block to be removed
     */
    public void remove(MineBlock mineBlock) {
        this.mineBlocks.remove(mineBlock);
    }


    public float getChanceOfBlock(XMaterial xMaterial) {
        if (xMaterial != null) {
            for (MineBlock mineBlock : this.mineBlocks) {
                if (mineBlock.getItem() == xMaterial)
                    return mineBlock.getChanceOfSpawning();
            }
        }
        return 0f;
    }

    /**
     * Update the total chance percentage of all the blocks added to the mine
     */
    public float calculateChanceInMine() {
        // Total of all weights. For example, 60 + 40 gives 100.
        chanceInMine = 0;
        for (MineBlock mineBlock : this.mineBlocks) {
            chanceInMine += mineBlock.getChanceOfSpawning();
        }
        return chanceInMine;
    }

    public XMaterial getRandomBlockFromMine() {
        if (chanceInMine > 0) {
            // Generate a random whole number between 1 and ten times the total chance
            double randomValue = random.nextInt((int) (chanceInMine * 10)) + 1;

            // Go through the material set and find the item that corresponds to the randomly generated value
            double percentage = 0.0;
            // Iteration order of the set is unspecified, but each block's share stays proportional
            // to its weight.
            for (MineBlock mineBlock : this.mineBlocks) {
                percentage += (mineBlock.getChanceOfSpawning() * 10.0F);
                if (percentage >= randomValue) {
                    // Return the material that the random value corresponds to
                    return mineBlock.getItem();
                }
            }
        }
        // Fall back to stone when no block was picked
        return XMaterial.STONE;
    }

    public Set<MineBlock> getMineBlocks() {
        return mineBlocks;
    }
}
