package it.dado997.MineMania.Objects;

import com.cryptomorin.xseries.XMaterial;

/**
 * One weighted entry of a mine's block mix. Its chance is a relative weight summed by
 * MineBlockList, with no check that the total is 100.
 */
public class MineBlock {

    private XMaterial item;
    private float chanceOfSpawning;

    /**
     * Constructor
     *
     * @param xMaterial      the type of the block
     * @param chanceOfBlocks the chance of this block spawning
     */
    public MineBlock(XMaterial xMaterial, float chanceOfBlocks) {
        this.item = xMaterial;
        this.chanceOfSpawning = chanceOfBlocks;
    }

    /**
     * Getting the material of this block
     *
     * @return the material of this block
     */
    public XMaterial getItem() {
        return item;
    }

    /**
     * Getting the chance of this block spawning
     *
     * @return the chance of this block spawning inside a mine
     */
    public float getChanceOfSpawning() {
        return chanceOfSpawning;
    }
}
