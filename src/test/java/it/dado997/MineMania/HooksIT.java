/*
 * Integration tests of MineMania with other plug-ins. Each server starts with a named extra jar
 * beside MineMania's, and each test checks the hook and then drives the other side through its own
 * console command (papi parse, te explode) or through MineMania's Migration menu. The import tests
 * write the other plug-in's data files before the server starts, and after the import they restart
 * to check what MineMania saved.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The other plug-ins: PlaceholderAPI, TokenEnchant, and the imports from JetsPrisonMines and
 * MineResetLite, each a stand-in plug-in jar beside MineMania's in plugins/.
 */
class HooksIT {

    @Test
    void placeholdersOfAMine(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir, "PlaceholderAPI")) {
            // PlaceholderAPI is enabled after MineMania, so the hook is made on its enable event.
            assertTrue(s.output().indexOf("Hooked with the plugin PlaceholderAPI") > s.output().indexOf("Enabling PlaceholderAPI"));
            s.run("join Steve 1 61 1");
            CommandsIT.region(s, "a", 0, 60, 0, 2);
            s.await("The mine has been resetted!");
            s.run("break Steve 0 60 0", "break Steve 1 60 0");
            // In a 2×2×2 mine with 2 of 8 blocks broken, the values are 2 mined, 25 % mined and 75
            // % left. The mine name A is matched without case, and with no cooldown the time till
            // reset is 0.
            assertEquals("2 25 75 0", s.run("papi parse Steve %minemania_blocksmined_a% %minemania_blocksminedpercentage_a% "
                    + "%minemania_blocksleftpercentage_a% %minemania_timetillreset_A%").trim());
            // Each faulty placeholder gives its own error: one without a parameter, one with an
            // unknown mine, one with an unknown parameter.
            assertEquals("§cInvalid arguments. §cMine §ezz §cis a invalid name. §cParameter §edepth §cis invalid.",
                    s.run("papi parse Steve %minemania_a% %minemania_blocksmined_zz% %minemania_depth_a%").trim());
            s.run("mm create n");
            // A mine without a region gives an error for the percentage but 0 for the time till
            // reset.
            assertEquals("§cMine §en §chas no region. 0", s.run("papi parse Steve %minemania_blocksleftpercentage_n% %minemania_timetillreset_n%").trim());
        }
    }

    @Test
    void tokenEnchantExplosionsCountAsBreaks(@TempDir Path dir) throws IOException {
        // ApiProbe logs each PlayerBreakMineBlock event, which lets the blocks broken by the
        // explosion be counted.
        CommandsIT.probe(dir);
        try (StandIn s = new StandIn(dir, "TokenEnchant")) {
            assertTrue(s.output().contains("Hooked with the plugin TokenEnchant"));
            // Mine b lies away from the blast, so no break may be reported for it.
            CommandsIT.region(s, "b", 10, 60, 10, 1);
            s.run("join Steve 2 62 2");
            CommandsIT.region(s, "a", 0, 60, 0, 5);
            s.await("The mine has been resetted!");
            s.run("mm setpercentagereset a 80");
            // An explosion of radius 1 at the centre of the 5×5×5 mine takes a 3×3×3 cube of 27
            // blocks. Splitting on "broke a at" gives 28 pieces for 27 events.
            String explosion = s.run("te explode Steve 2 62 2 1");
            assertTrue(explosion.contains("27 blocks exploded.") && explosion.split("broke a at").length == 28 && !explosion.contains("broke b"), explosion);
            // Each exploded block counts: 98 of 125 left is under 80 %.
            s.await("post a");
            // The "post a" line comes from ApiProbe, and after it all 125 blocks are stone again.
            assertEquals("STONE: 125", s.run("blocks 0 60 0 4 64 4").trim());
        }
    }

    @Test
    void importFromJetsPrisonMines(@TempDir Path dir) throws IOException {
        Files.createDirectories(dir.resolve("plugins/JetsPrisonMines"));
        // The sample data is copied first and a mine dark is appended to it.
        Files.copy(Path.of("stubs/jetsprisonmines/sample/mines.yml"), dir.resolve("plugins/JetsPrisonMines/mines.yml"));
        // Blackstone is newer than the materials XSeries knows.
        Files.writeString(dir.resolve("plugins/JetsPrisonMines/mines.yml"), "dark: {customName: dark, world: world, minX: 20, minY: 60, minZ: 0, maxX: 21, maxY: 61, maxZ: 1, "
                + "spawnX: 20, spawnY: 62, spawnZ: 0, resetType: INSTANT, resetTime: 60, blocks: ['BLACKSTONE:50', 'STONE:50']}\n", StandardOpenOption.APPEND);
        try (StandIn s = new StandIn(dir, "JetsPrisonMines")) {
            s.run("mm create old");
            // The menu that mm opens offers the import in slot 13.
            assertTrue(GuisIT.open(s, "mm", "Migration").contains("13: END_PORTAL_FRAME \"Import Data\" | From the plugin JetsPrisonMines"));
            s.run("click Steve 13");
            // The import ends with MineMania disabling itself, so the test waits for that line.
            // The output also reports the unknown block that was left out.
            assertTrue(s.await("[MineMania] Disabling").contains("The block BLACKSTONE of the mine dark is not known and was left out."));
            String mines = s.file("MineMania/mines.json");
            assertFalse(mines.contains("old:"), "the imported mines replace the old ones");
            assertTrue(mines.contains("small: '{\"icon\":\"GLASS\",\"region\":{\"world\":\"world\",\"x1\":0.0,\"y1\":60.0,\"z1\":0.0,\"x2\":2.0,\"y2\":62.0,\"z2\":2.0}"), mines);
            assertTrue(mines.contains("\"mineresettime\":120") && mines.contains("\"tplocX\":1.0,\"tplocY\":63.0,\"tplocZ\":1.0,\"gradualReset\":true"), mines);
            // A restart loads the imported mines from the file that was written.
            s.restart();
            String blocks = s.run("mm blocks diamonds");
            assertTrue(blocks.contains("DIAMOND_ORE§a: Spawn change: §b100.0") && s.run("mm blocks small").contains("COAL_ORE§a: Spawn change: §b40.0"), blocks);
            // dark keeps only its stone share of 50 %.
            assertTrue(s.run("mm blocks dark").contains("STONE§a: Spawn change: §b50.0"));
        }
    }

    @Test
    void importFromMineResetLite(@TempDir Path dir) throws IOException {
        Files.createDirectories(dir.resolve("plugins/MineResetLite/mines"));
        Files.copy(Path.of("stubs/mineresetlite/sample/mines/gold.yml"), dir.resolve("plugins/MineResetLite/mines/gold.yml"));
        try (StandIn s = new StandIn(dir, "MineResetLite")) {
            GuisIT.open(s, "mm", "Migration");
            s.run("click Steve 13");
            // Waiting for the disable line makes sure the import has finished before the restart.
            s.await("[MineMania] Disabling");
            s.restart();
            String blocks = s.run("mm blocks gold");
            assertTrue(blocks.contains("STONE§a: Spawn change: §b50.0") && blocks.contains("GOLD_ORE§a: Spawn change: §b50.0"), blocks);
            // The region's corners are saved as doubles, as for mines made in MineMania.
            assertTrue(s.file("MineMania/mines.json").contains("\"x1\":20.0,\"y1\":60.0,\"z1\":0.0,\"x2\":22.0,\"y2\":62.0,\"z2\":2.0}"));
            s.run("join Steve 0 90 0", "op Steve");
            // The imported spawn point becomes the teleport location.
            assertTrue(s.run("as Steve mm tp gold").contains("teleported to world 21.0 63.0 1.0"));
        }
    }
}
