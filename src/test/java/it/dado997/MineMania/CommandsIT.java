/*
 * Integration tests that start a StandIn server in a fresh temporary folder and drive MineMania
 * only through console lines. s.run sends lines and returns the text they print. s.await waits for
 * text that later ticks produce, and s.until repeats a command until its output contains the text.
 * s.file and s.write read and change the plug-in's saved files. "join" lines bring players online
 * at a position, "op" gives them rights, and "as Name" runs a command as that player. Each test
 * closes its server in try-with-resources, so state carries between steps only within one test.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The subcommands, typed into the stand-in server's console as a user would.
 */
class CommandsIT {

    /** Admin draws the region of a new mine with the selection dialog: two corners, size blocks apart. */
    static void region(StandIn s, String mine, int x, int y, int z, int size) {
        // The mine must exist and Admin must be online and op before setregion opens the selection
        // dialog; the dialog then takes the next placed and the next broken block as the two
        // corners.
        s.run("mm create " + mine, "join Admin 100 100 100", "op Admin", "as Admin mm setregion " + mine);
        // The corners are x to x+size-1 on each axis, so size 3 gives a 3×3×3 region of 27 blocks.
        // Placing the first block and breaking the second both feed the dialog.
        s.run("place Admin " + x + " " + y + " " + z + " stone", "break Admin " + (x + size - 1) + " " + (y + size - 1) + " " + (z + size - 1));
        // Waiting for the confirmation keeps later steps from running before the region is saved.
        s.await("Region setted with success!");
    }

    @Test
    void startEnablesWithDefaultSettings(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            String start = s.output();
            assertTrue(start.contains("§aEnabled!") && start.contains("Selected language: English"), start);
            // No language files exist on a first start, so the load failure appears next to the
            // enable message while English is still selected.
            assertTrue(start.contains("Could not load the languages"), start);
            String config = s.file("MineMania/Config.dat");
            assertTrue(config.contains("prefix: '&b&l[&eMineMania&b&l] &f'") && config.contains("language: English"), config);
            // The default countdown seconds 3, 2, 1 are the warnings the timed-reset test waits
            // for.
            assertTrue(config.contains("warningsPerSeconds:\n- 3\n- 2\n- 1\n"), config);
            assertTrue(s.file("MineMania/Settings.json").contains("{\"language\":\"English\"}"));
        }
    }

    @Test
    void metricsStartWithThePlugin(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            // Metrics write their own config with a server id under bStats when the plug-in
            // starts.
            assertTrue(s.file("bStats/config.yml").contains("serverUuid"));
        }
    }

    @Test
    void helpPagesAndRefusals(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            String help = s.run("mm");
            // The first of three help pages lists addblock but not reload, which is on page 2.
            assertTrue(help.contains("Page: §b1§a of §b3") && help.contains("§eaddblock") && !help.contains("§ereload"), help);
            assertTrue(s.run("mm help 2").contains("§ereload"));
            // A bare number after mm also selects a help page.
            assertTrue(s.run("mm 3").contains("§etp"));
            String unknown = s.run("mm dig");
            assertTrue(unknown.contains("Command not found!") && unknown.contains("/minemania help"), unknown);
            String few = s.run("mm rename a");
            assertTrue(few.contains("Invalid Arguments!") && few.contains("/minemania rename <mine> <newname>"), few);
            // Teleporting is for players only, so the console is refused.
            assertTrue(s.run("mm tp a").contains("Console cannot use this command!"));
            s.run("join Alex 0 70 0");
            // Alex is not op, so the refusal goes to him and is printed with his name in brackets.
            assertTrue(s.run("as Alex mm create a").contains("[Alex] §cYou don't have permission"));
            // With no mines the list still prints, as page 1 of 0.
            assertTrue(s.run("mm list").contains("Page: §b1§a of §b0"));
        }
    }

    @Test
    void createListRenameRemove(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            assertTrue(s.run("mm create a").contains("Successfully created the mine §ea"));
            // Names are compared without case, so A clashes with a.
            assertTrue(s.run("mm create A").contains("already exists"));
            s.run("mm create b");
            // Rename refuses a name already in use and keeps the mine as a.
            assertTrue(s.run("mm rename a b").contains("already exists"));
            assertTrue(s.run("mm rename a c").contains("renamed the mine §ec"));
            String list = s.run("mm list");
            // The list shows b and c; matching "§ba" followed by a line end checks that the old
            // name a is gone as an entry of its own.
            assertTrue(list.contains("§bb") && list.contains("§bc") && !list.contains("§ba\n"), list);
            assertTrue(s.run("mm remove b").contains("removed the mine §eb"));
            // A second remove of the same mine is refused, and mines.json no longer holds a key b.
            assertTrue(s.run("mm remove b").contains("doesn't exists"));
            assertFalse(s.file("MineMania/mines.json").contains("b:"));
        }
    }

    @Test
    void setRegionWithTheDialog(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            region(s, "a", 0, 60, 0, 3);
            s.run("mm addblock a stone 100");
            // The count covers a 5×5×5 box that reaches one block beyond the 3×3×3 region on each
            // side: 125 blocks, with 27 stone inside and 98 air around it.
            assertEquals("AIR: 98, STONE: 27", s.run("blocks -1 59 -1 3 63 3").trim());
            // A third point before the dialog's next update: the first two make the region.
            s.run("mm create c", "as Admin mm setregion c");
            s.run("place Admin 10 60 10 stone", "break Admin 11 61 11", "place Admin 12 62 12 stone");
            s.await("Region setted with success!");
            // The saved corners are 10,60,10 and 11,61,11, so the third point at 12,62,12 plays no
            // part.
            assertTrue(s.file("MineMania/mines.json").contains("\"x1\":10.0,\"y1\":60.0,\"z1\":10.0,\"x2\":11.0,\"y2\":61.0,\"z2\":11.0"));
        }
    }

    @Test
    void addBlockRemoveBlockAndBlocks(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a");
            // Blocks can only be added once the mine has a region.
            assertTrue(s.run("mm addblock a stone 50").contains("set a region"));
            region(s, "b", 0, 60, 0, 3);
            // Material names are upper-cased before lookup, and an unknown one is refused by name.
            assertTrue(s.run("mm addblock b dirt_ore 10").contains("The material: DIRT_ORE doesn't exists!"));
            // 0.04 counts as a zero chance and is refused.
            assertTrue(s.run("mm addblock b stone 0.04").contains("cannot have percentage 0"));
            assertTrue(s.run("mm addblock b stone ten").contains("Invalid number!"));
            assertTrue(s.run("mm addblock b stone 60.04").contains("added the block STONE to the mine b"));
            // 60.04 is listed as 60.0 further down, so adding 40.1 would bring the total to 100.1
            // and is refused, while 40 fills exactly 100.
            assertTrue(s.run("mm addblock b coal_ore 40.1").contains("reached the 100%"));
            s.run("mm addblock b coal_ore 40");
            String filled = s.run("blocks 0 60 0 2 62 2").trim();
            // Adding blocks refills the region. Which material lands where is random, so only the
            // form of the count is checked.
            assertTrue(filled.matches("COAL_ORE: \\d+, STONE: \\d+"), "the region is filled from the mix: " + filled);
            String blocks = s.run("mm blocks b");
            assertTrue(blocks.contains("§bSTONE§a: Spawn change: §b60.0") && blocks.contains("§bCOAL_ORE§a: Spawn change: §b40.0"), blocks);
            assertTrue(s.run("mm removeblock b coal_ore").contains("removed the block COAL_ORE"));
            // After coal ore is removed, page 1 of the listing no longer has it, and a page that
            // is not a number is refused.
            assertFalse(s.run("mm blocks b 1").contains("COAL_ORE"));
            assertTrue(s.run("mm blocks b x").contains("Invalid Arguments!"));
        }
    }

    @Test
    void potionEffectCommands(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            region(s, "a", 0, 60, 0, 2);
            assertTrue(s.run("mm addpotioneffect a flying 1").contains("The potion: FLYING doesn't exists!"));
            assertTrue(s.run("mm addpotioneffect a speed 9").contains("added the potion SPEED"));
            // Adding an effect that is already present is refused rather than changing its level.
            assertTrue(s.run("mm addpotioneffect a speed 1").contains("already in this mine"));
            // A level outside an effect's range is held to it: speed 9 is listed as level 2 and
            // night vision -3 as level 1.
            s.run("mm addpotioneffect a night_vision -3");
            String potions = s.run("mm potions a");
            assertTrue(potions.contains("SPEED§a: Level §b2") && potions.contains("NIGHT_VISION§a: Level §b1"), potions);
            assertTrue(s.run("mm removepotioneffect a speed").contains("removed the potion SPEED"));
            assertTrue(s.run("mm removepotioneffect a speed").contains("isn't in this mine"));
        }
    }

    @Test
    void resetFillsTheRegionAndMovesPlayersInside(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            region(s, "a", 0, 60, 0, 3);
            s.run("mm addblock a stone 60");
            // A mix totalling 60% can't fill the region, so the reset is refused until the chances
            // reach 100.
            assertTrue(s.run("mm reset a").contains("complete all the percent"));
            // Steve sets the teleport location while at 5,70,5, then moves inside the region to
            // 1,61,1. Alex at 9,61,9 stays outside it.
            s.run("mm addblock a coal_ore 40", "join Steve 5 70 5", "op Steve", "as Steve mm settploc a", "join Steve 1 61 1", "join Alex 9 61 9");
            String reset = s.run("mm reset a");
            assertTrue(reset.contains("[Steve] §b§l[§eMineMania§b§l] §f§aThe mine has been resetted!"), reset);
            // Only players inside the region are told of the reset and moved to the teleport
            // location; Alex gets neither.
            assertTrue(reset.contains("[Steve] teleported to world 5.0 70.0 5.0") && !reset.contains("[Alex]"), reset);
            assertTrue(reset.contains("Successfully resetted the mine §ea"), reset);
            String blocks = s.run("blocks 0 60 0 2 62 2");
            // The optional coal group lets the random fill place no coal ore at all.
            assertTrue(blocks.matches("(COAL_ORE: \\d+, )?STONE: \\d+\\s*"), blocks);
        }
    }

    @Test
    void timedResetsWarnPlayersInside(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            // Steve stands inside the region so that the reset messages reach him.
            s.run("join Steve 1 61 1");
            region(s, "a", 0, 60, 0, 2);
            // The first reset comes on its own, right after the region is set.
            s.await("The mine has been resetted!");
            // The cooldown takes whole seconds only, so 1.5 is refused.
            assertTrue(s.run("mm setcooldown a 1.5").contains("Invalid number!"));
            assertTrue(s.run("mm setcooldown a 5").contains("setted cooldown for the mine §ea"));
            // With a 5 second cooldown the next timed reset comes without any command.
            s.await("[Steve] §b§l[§eMineMania§b§l] §f§aThe mine has been resetted!");
            s.run("break Steve 0 60 0");
            // After the break, the countdown warnings follow the default seconds 3, 2, 1.
            s.await("will be resetting in §e3 seconds.");
            s.await("will be resetting in §e1 seconds.");
            s.await("The mine has been resetted!");
            // With no blocks added, the 2×2×2 region is refilled with stone: 8 blocks.
            assertEquals("STONE: 8", s.run("blocks 0 60 0 1 61 1").trim());
            s.run("mm setcooldown a null");
            // null clears the cooldown, which is saved as -1.
            assertTrue(s.file("MineMania/mines.json").contains("\"mineresettime\":-1"));
        }
    }

    @Test
    void percentageAndEmptyMineResets(@TempDir Path dir) throws IOException, InterruptedException {
        try (StandIn s = new StandIn(dir)) {
            // A region drawn over air counts as mined out, so the mine resets at once (as stone).
            s.run("join Steve 1 61 1");
            region(s, "a", 0, 60, 0, 3);
            s.await("[Steve] §b§l[§eMineMania§b§l] §f§aThe mine has been resetted!");
            s.run("mm setpercentagereset a 51.5");
            // i runs from 0 to 12, with x = i%3, y = 60+i/9 and z = i/3%3. So i from 0 to 8 clears
            // the whole bottom layer, and 9 to 12 clear 0,61,0, 1,61,0, 2,61,0 and 0,61,1.
            for (int i = 0; i < 13; i++) s.run("break Steve " + i % 3 + " " + (60 + i / 9) + " " + i / 3 % 3);
            // The pause gives any reset time to start, so the count below shows that none did.
            Thread.sleep(1500);
            assertEquals("AIR: 13, STONE: 14", s.run("blocks 0 60 0 2 62 2").trim(), "13 of 27 broken leaves more than 51.5 %");
            // This 14th break leaves 13 of 27 blocks, 48.1 %, which is under 51.5, so the reset
            // starts.
            s.run("break Steve 1 61 2");
            s.await("The mine has been resetted!");
            assertEquals("STONE: 27", s.run("blocks 0 60 0 2 62 2").trim());
            s.run("join Steve 10 60 10");
            // In a one-block mine, breaking the only block leaves 0 %, so the mine refills.
            region(s, "b", 10, 60, 10, 1);
            s.await("The mine has been resetted!");
            s.run("break Steve 10 60 10");
            // The count right after the break still shows air, before the refill has come.
            assertEquals("AIR: 1", s.run("blocks 10 60 10 10 60 10").trim());
            s.until("blocks 10 60 10 10 60 10", "STONE: 1");
            // A placement in a that the region dialog of c cancels leaves a's count alone.
            s.run("mm setpercentagereset a 97", "mm create c", "as Admin mm setregion c", "place Admin 1 61 1 stone", "place Admin 1 70 1 stone");
            s.await("Region setted with success!");
            // One break leaves 26 of 27 blocks in a, 96.3 %, which is under the new 97 %
            // threshold, so this single break should bring a refill of 0,60,0.
            s.run("break Steve 0 60 0");
            s.until("blocks 0 60 0 0 60 0", "STONE: 1");
        }
    }

    @Test
    void gradualResetsAndBreaksWhileResetting(@TempDir Path dir) throws IOException, InterruptedException {
        try (StandIn s = new StandIn(dir)) {
            // The config is edited on disk and read again by mm reload: 150 blocks a tick, and no
            // breaking in a mine while it resets.
            s.write("MineMania/Config.dat", s.file("MineMania/Config.dat").replace("blocksPerTickGradualReset: 100", "blocksPerTickGradualReset: 150")
                    .replace("breakMineBlocksWhileReset: true", "breakMineBlocksWhileReset: false"));
            s.run("mm reload");
            // A 16-block cube holds 4096 blocks, far more than one tick's share.
            region(s, "a", 0, 60, 0, 16);
            s.run("mm addblock a stone 100", "mm setgradualreset a yes");
            // The value is read without case, so TRUE is taken as true.
            assertTrue(s.run("mm setgradualreset a TRUE").contains("Value changed to §etrue"));
            s.run("mm reset a");
            // 200 ms is about 4 ticks at 20 ticks a second, well before the gradual reset ends.
            Thread.sleep(200);
            assertTrue(s.run("mm reset a").contains("already resetting"), "4096 blocks at 151 a tick take 28 ticks");
            s.run("break Admin 4 60 4");
            assertEquals("STONE: 1", s.run("blocks 4 60 4 4 60 4").trim(), "a break in a resetting mine is cancelled");
            // until repeats the reset command until the gradual reset has finished and a new one
            // succeeds.
            s.until("mm reset a", "Successfully resetted");
        }
    }

    @Test
    void setTpLocationAndTeleport(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a", "join Steve 3 80 4", "op Steve");
            // tp needs a spawn location set first.
            assertTrue(s.run("as Steve mm tp a").contains("doesn't have a spawn location"));
            // settploc takes the player's current position, 3,80,4, which the later tp returns him
            // to from 50,70,50.
            assertTrue(s.run("as Steve mm settploc a").contains("setted tpLoc of the mine §ea"));
            s.run("join Steve 50 70 50");
            String tp = s.run("as Steve mm tp a");
            assertTrue(tp.contains("[Steve] teleported to world 3.0 80.0 4.0") && tp.contains("teleported to the mine §ea"), tp);
        }
    }

    @Test
    void playersInsideAMineGetItsEffects(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            region(s, "a", 0, 60, 0, 3);
            s.run("mm addpotioneffect a speed 1", "join Steve 1 61 1", "join Alex 1 70 1");
            // Steve at 1,61,1 is inside the 0–2 cube and gets speed level 1 for 240 ticks. Alex at
            // y 70 is above it and gets nothing.
            String effects = s.await("[Steve] effect SPEED level 1 for 240 ticks");
            assertFalse(effects.contains("[Alex] effect"), effects);
        }
    }

    @Test
    void reloadReadsTheSettingsAgain(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            // The prefix is changed in the saved config. After reload its & codes show as § codes
            // at the start of replies.
            s.write("MineMania/Config.dat", s.file("MineMania/Config.dat").replace("prefix: '&b&l[&eMineMania&b&l] &f'", "prefix: '&6[Mines] '"));
            assertTrue(s.run("mm reload").contains("§6[Mines] §aPlugin reloaded successfully!"));
            // startsWith checks that the new prefix comes directly before the message itself.
            assertTrue(s.run("mm create a").startsWith("§6[Mines] §aSuccessfully created"));
        }
    }

    @Test
    void tabCompletion(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create alpha", "mm create beta");
            // Subcommands are matched without case: RE finds six, listed alphabetically.
            assertEquals("[reload, remove, removeblock, removepotioneffect, rename, reset]", s.run("complete console mm RE").trim());
            assertEquals("[alpha]", s.run("complete console mm reset al").trim());
            // Materials are matched from lower-case input and offered in upper case.
            assertEquals("[DIAMOND_ORE]", s.run("complete console mm addblock beta diamond_o").trim());
            assertEquals("[NIGHT_VISION]", s.run("complete console mm removepotioneffect beta ni").trim());
            assertEquals("[]", s.run("complete console mm addpotioneffect beta mundane").trim(), "potion types without an effect are not offered");
        }
    }

    @Test
    void minesSurviveARestart(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            region(s, "a", 0, 60, 0, 2);
            // Every setting of mine a is changed before the restart, so each one must come back
            // from the saved files.
            s.run("mm addblock a stone 70.5", "mm addblock a coal_ore 29.5", "mm addpotioneffect a jump 2", "mm setcooldown a 600",
                    "mm setpercentagereset a 20", "mm setgradualreset a true", "join Steve 7 70 7", "op Steve", "as Steve mm settploc a");
            s.restart();
            String blocks = s.run("mm blocks a");
            assertTrue(blocks.contains("STONE§a: Spawn change: §b70.5") && blocks.contains("COAL_ORE§a: Spawn change: §b29.5"), blocks);
            assertTrue(s.run("mm potions a").contains("JUMP§a: Level §b2"));
            String mine = s.file("MineMania/mines.json");
            // The JSON shows what is stored: the corners as doubles, the cooldown 600, gradual
            // reset true and the percentage as the string "20".
            assertTrue(mine.contains("\"region\":{\"world\":\"world\",\"x1\":0.0,\"y1\":60.0,\"z1\":0.0,\"x2\":1.0,\"y2\":61.0,\"z2\":1.0}")
                    && mine.contains("\"mineresettime\":600") && mine.contains("\"gradualReset\":true") && mine.contains("\"percentageReset\":\"20\""), mine);
            // Steve moves away and is made op again before tp, so arriving at 7,70,7 shows that
            // the loaded location is used.
            s.run("join Steve 0 60 0", "op Steve");
            assertTrue(s.run("as Steve mm tp a").contains("teleported to world 7.0 70.0 7.0"));
        }
    }

    @Test
    void minesWithAWorldNotLoaded(@TempDir Path dir) throws IOException {
        String region = "\"region\":{\"world\":\"%s\",\"x1\":0.0,\"y1\":60.0,\"z1\":0.0,\"x2\":1.0,\"y2\":61.0,\"z2\":1.0},";
        // Each mine is a JSON string under its name. Only the region's world differs between the
        // two, and both teleport locations are in world mining, which is not loaded.
        String rest = "\"blocks\":[\"STONE:100\"],\"mineresettime\":-1,\"timetillreset\":-1,\"tplocWorld\":\"mining\",\"tplocX\":5.0,\"tplocY\":70.0,\"tplocZ\":5.0}'\n";
        Files.createDirectories(dir.resolve("plugins/MineMania"));
        Files.writeString(dir.resolve("plugins/MineMania/mines.json"), "far: '{\"icon\":\"GLASS\"," + String.format(region, "mining") + rest
                + "near: '{\"icon\":\"GLASS\"," + String.format(region, "world") + rest);
        try (StandIn s = new StandIn(dir)) {
            // Steve stands inside near's region, and the cooldowns change both mines so that the
            // file is written again.
            s.run("join Steve 1 61 1", "mm setcooldown far 100", "mm setcooldown near 100");
            String mines = s.file("MineMania/mines.json");
            // A split into 3 pieces means the text occurs exactly twice, once per mine, so far
            // keeps its unloaded world in both places.
            assertTrue(mines.contains(String.format(region, "mining")) && mines.split("\"mineresettime\":100").length == 3
                    && mines.split("\"tplocWorld\":\"mining\"").length == 3, "both are saved with their worlds: " + mines);
            // A mine whose world is not loaded is treated as having no region.
            assertTrue(s.run("mm reset far").contains("set a region"));
            String reset = s.run("mm reset near");
            // near resets, but Steve is not teleported because its teleport world is not loaded.
            assertTrue(reset.contains("Successfully resetted") && !reset.contains("teleported"), reset);
        }
    }

    @Test
    void otherPluginsUseTheApiAndEvents(@TempDir Path dir) throws IOException {
        // The probe jar must be in plugins before the server starts, so that it loads together
        // with MineMania.
        probe(dir);
        try (StandIn s = new StandIn(dir)) {
            assertTrue(s.run("probe keep").contains("mines: [keep], prefix &b&l[&eMineMania&b&l] &f"));
            region(s, "open", 0, 60, 0, 2);
            s.run("mm addblock open stone 100");
            String reset = s.run("mm reset open");
            // pre, post and the success reply appear in that order in the output of one command.
            assertTrue(reset.indexOf("pre open") < reset.indexOf("post open") && reset.indexOf("post open") < reset.indexOf("Successfully resetted"), reset);
            region(s, "keep", 10, 60, 10, 2);
            s.run("mm addblock keep stone 100", "break Admin 10 60 10");
            assertTrue(s.run("mm reset keep").contains("pre keep") && !s.output().contains("post keep"), "a cancelled pre-reset event stops the reset");
            // The block broken at 10,60,10 stays air, and the other 7 of the 2×2×2 mine stay
            // stone.
            assertEquals("AIR: 1, STONE: 7", s.run("blocks 10 60 10 11 61 11").trim());
            // The break event hands over the broken block, whose location prints as a vector.
            assertTrue(s.run("break Admin 0 60 0").contains("broke open at 0.0,60.0,0.0"));
        }
    }

    /** Puts ApiProbe, another plug-in that uses the API and events, into plugins/. */
    static void probe(Path dir) throws IOException {
        Path probe = dir.resolve("plugins/ApiProbe.jar");
        Files.createDirectories(probe.getParent());
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(probe))) {
            jar.putNextEntry(new JarEntry("plugin.yml"));
            // plugin.yml names the main class and declares the probe command; onCommand receives
            // only declared commands.
            jar.write("name: ApiProbe\nmain: it.dado997.MineMania.ApiProbe\nversion: 1\ncommands:\n  probe: {}\n".getBytes());
            jar.putNextEntry(new JarEntry("it/dado997/MineMania/ApiProbe.class"));
            // The class bytes are read as a resource from the test classpath, so the jar holds the
            // same ApiProbe class the tests see.
            jar.write(ApiProbe.class.getResourceAsStream("ApiProbe.class").readAllBytes());
        }
    }
}
