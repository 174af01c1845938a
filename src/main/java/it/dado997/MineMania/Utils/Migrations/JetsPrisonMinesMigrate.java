/*
 * Copies every mine from the JetsPrisonMines API into MineMania: for each mine it builds a
 * MineMania mine with the same name, region, reset mode, spawn location, reset time and blocks,
 * then saves it. Once all are saved it runs the finish callback from MigrationAssistant.
 */
package it.dado997.MineMania.Utils.Migrations;

import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;

import java.util.Optional;

import me.jet315.prisonmines.JetsPrisonMines;
import me.jet315.prisonmines.JetsPrisonMinesAPI;
import me.jet315.prisonmines.mine.Mine;
import me.jet315.prisonmines.mine.location.MineRegion;

public class JetsPrisonMinesMigrate extends MigrationAssistant {
    @Override
    public String getPluginName() {
        return "JetsPrisonMines";
    }

    @Override
    protected void migrate(MineMania plugin, Runnable finish) {
        JetsPrisonMinesAPI api = JetsPrisonMines.getPlugin(JetsPrisonMines.class).getAPI();
        for (Mine jetMine : api.getMines()) {
            // The new mine is keyed by the source mine's custom name, which is also used in the
            // console message for skipped blocks.
            it.dado997.MineMania.Objects.Mine mine = new it.dado997.MineMania.Objects.Mine(jetMine.getCustomName());
            MineRegion jetRegion = jetMine.getMineRegion();
            mine.setRegion(new it.dado997.MineMania.Objects.MineRegion(jetRegion.getWorld(), jetRegion.getMinPoint().toVector(), jetRegion.getMaxPoint().toVector()));
            // The reset type is compared by its enum name, so only a type named GRADUAL turns on
            // gradual reset; every other type leaves it off.
            mine.setGradualReset(jetMine.getResetManager().getResetType().name().equals("GRADUAL"));
            mine.setLocation(jetMine.getSpawnLocation());
            mine.setMineResetTime(jetMine.getResetManager().getMineResetTime());
            // A Bukkit material name with no XMaterial is left out and told in the console, so the
            // other blocks and mines are still imported.
            jetMine.getBlockManager().getMineBlocks().forEach(mineBlock -> {
                // Only the Bukkit material name is matched, with no data value.
                Optional<XMaterial> material = XMaterial.matchXMaterial(mineBlock.getItem().getType().name());
                if (material.isPresent())
                    mine.addBlock(new it.dado997.MineMania.Objects.MineBlock(material.get(), mineBlock.getChanceOfSpawning()));
                else
                    plugin.log("&cThe block " + mineBlock.getItem().getType().name() + " of the mine " + mine.getKey() + " is not known and was left out.");
            });
            plugin.mineStorage.create(mine);
        }

        // This runs once, after every mine has been saved.
        finish.run();
    }
}
