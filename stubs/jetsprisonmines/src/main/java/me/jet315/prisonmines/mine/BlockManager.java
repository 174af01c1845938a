// Stand-in for JetsPrisonMines' per-mine block mix: the blocks and their spawn chances.
package me.jet315.prisonmines.mine;

import java.util.List;
import org.bukkit.inventory.ItemStack;

public class BlockManager {
    private final List<MineBlock> blocks;

    public BlockManager(List<MineBlock> blocks) {
        this.blocks = blocks;
    }

    public List<MineBlock> getMineBlocks() {
        return blocks;
    }

    public static class MineBlock {
        private final ItemStack item;
        private final float chance;

        public MineBlock(ItemStack item, float chance) {
            this.item = item;
            this.chance = chance;
        }

        public ItemStack getItem() {
            return item;
        }

        public float getChanceOfSpawning() {
            return chance;
        }
    }
}
