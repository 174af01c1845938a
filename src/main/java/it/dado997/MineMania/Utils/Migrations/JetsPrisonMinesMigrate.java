package it.dado997.MineMania.Utils.Migrations;

import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;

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
            // Each JetsPrisonMines mine becomes a new mine named by its custom name, not by its
            // internal id.
            it.dado997.MineMania.Objects.Mine mine = new it.dado997.MineMania.Objects.Mine(jetMine.getCustomName());
            MineRegion jetRegion = jetMine.getMineRegion();
            mine.setRegion(new it.dado997.MineMania.Objects.MineRegion(jetRegion.getWorld(), jetRegion.getMinPoint().toVector(), jetRegion.getMaxPoint().toVector()));
            // The reset type is matched by its enum constant name, so every type other than
            // GRADUAL becomes a non-gradual reset.
            mine.setGradualReset(jetMine.getResetManager().getResetType().name().equals("GRADUAL"));
            mine.setLocation(jetMine.getSpawnLocation());
            mine.setMineResetTime(jetMine.getResetManager().getMineResetTime());
            // Each Bukkit material name must exactly match an XMaterial constant, because valueOf
            // throws on any unknown name.
            jetMine.getBlockManager().getMineBlocks().forEach(mineBlock -> mine.addBlock(new it.dado997.MineMania.Objects.MineBlock(XMaterial.valueOf(mineBlock.getItem().getType().name()), mineBlock.getChanceOfSpawning())));
            plugin.mineStorage.create(mine);
        }

        // Runs only after every mine is stored, because finish schedules the server shutdown.
        finish.run();
    }
}
