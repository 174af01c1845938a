/*
 * Integration tests of the chest menus. Each test opens a menu for Steve with a command, then
 * sends clicks by slot number and chat lines, and awaits the line the server prints when the next
 * menu opens. A trailing "drop" on a click stands for the Q key and "right" for a right click. The
 * printed menu lines show slot, material, name and lore, and the assertions search them. open and
 * then bundle these steps and return what await returns.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The chest menus, driven by Steve's clicks and chat lines in the stand-in server.
 */
class GuisIT {

    /** Steve, an operator, runs the command and sees the menu open. */
    static String open(StandIn s, String command, String menu) {
        // Steve needs to be online and op before the menu commands accept him.
        s.run("join Steve 100 100 100", "op Steve", "as Steve " + command);
        return s.await("[Steve] opens \"" + menu + "\"");
    }

    /** Steve does something (a click or a chat line) and waits for the text. */
    static String then(StandIn s, String line, String text) {
        s.run(line);
        return s.await(text);
    }

    @Test
    void overviewCreatesOpensAndRemovesMines(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a");
            assertTrue(open(s, "mm", "MineMania v1.0").contains("[Steve]   0: GLASS \"a\" | Press Q to remove."));
            // Slot 53 of the overview starts a chat prompt for the new mine's name.
            then(s, "click Steve 53", "title: §a§lCreate | Type in chat the name of the mine!");
            // A refused name keeps the prompt open, so the next line is still read as a name.
            then(s, "chat Steve A", "A mine with this name already exists!");
            then(s, "chat Steve b", "[Steve] opens \"MineView\"");
            // The next line shows as ordinary chat, so the prompt ended when b was made.
            assertTrue(s.run("chat Steve c").contains("<Steve> c"), "the input ended with the new mine");
            // Slot 31 of MineView goes back to the overview, where b now sits in slot 1 after a.
            assertTrue(then(s, "click Steve 31", "opens \"MineMania v1.0\"").contains("1: GLASS \"b\""));
            // Q on a mine's slot asks for confirmation: slot 15 aborts and slot 11 removes the
            // mine.
            then(s, "click Steve 0 drop", "opens \"Confirm remove\"");
            assertTrue(then(s, "click Steve 15", "opens \"MineMania v1.0\"").contains("0: GLASS \"a\""), "abort keeps the mine");
            then(s, "click Steve 0 drop", "opens \"Confirm remove\"");
            then(s, "click Steve 11", "opens \"MineMania v1.0\"");
            String list = s.run("mm list");
            assertTrue(list.contains("§bb") && !list.contains("§ba\n") && !list.contains("§bc"), list);
            // With a gone, b moves to slot 0.
            then(s, "click Steve 0", "opens \"MineView\"");
        }
    }

    @Test
    void mineViewSetsTheRegionAndTheIcon(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a");
            open(s, "mm manage a", "MineView");
            // Slot 10 starts the region dialog, whose title counts the corners set. Placing and
            // breaking a block give the two corners and reopen MineView.
            then(s, "click Steve 10", "title: You setted 0/2");
            s.run("place Steve 0 60 0 stone", "break Steve 1 61 1");
            s.await("opens \"MineView\"");
            assertTrue(s.file("MineMania/mines.json").contains("\"x2\":1.0,\"y2\":61.0,\"z2\":1.0"));
            then(s, "click Steve 19", "opens \"Material chooser\"");
            then(s, "click Steve 47", "title: Search | Type in chat what to search");
            // The search keeps the materials that match the chat text, so gold_bl leaves Gold
            // Block in slot 0.
            assertTrue(then(s, "chat Steve gold_bl", "opens \"Material chooser\"").contains("0: GOLD_BLOCK \"Gold Block\" | Click to choose"));
            s.run("click Steve 0");
            // Slot 0 picks the material and slot 49 leaves the chooser, which saves it as the icon
            // shown in slot 19.
            assertTrue(then(s, "click Steve 49", "opens \"MineView\"").contains("19: GOLD_BLOCK \"Icon\""));
            then(s, "click Steve 31", "opens \"MineMania v1.0\"");
        }
    }

    @Test
    void blocksMenuAddsAndRemovesBlocks(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create n");
            open(s, "mm manage n", "MineView");
            then(s, "click Steve 16", "opens \"Blocks\"");
            // Mine n has no region, so adding blocks is refused from the menu as well.
            then(s, "click Steve 53", "You need to set a region");
            CommandsIT.region(s, "a", 0, 60, 0, 3);
            s.run("mm addblock a stone 50");
            open(s, "mm manage a", "MineView");
            then(s, "click Steve 16", "opens \"Blocks\"");
            then(s, "click Steve 53", "opens \"Material chooser\"");
            then(s, "click Steve 47", "title: Search");
            then(s, "chat Steve diamond_o", "0: DIAMOND_ORE");
            then(s, "click Steve 0", "title: Choose percentage | Type in chat the percentage");
            // The chat prompt applies the same checks as the command: 0.01 counts as zero, 50.1 on
            // top of stone's 50 passes 100, and text is not a number. Each refusal keeps the
            // prompt open.
            then(s, "chat Steve 0.01", "The block cannot have percentage 0!");
            then(s, "chat Steve 50.1", "The chance in the mine has reached the 100%!");
            then(s, "chat Steve all", "Invalid number!");
            assertTrue(then(s, "chat Steve 50", "Percentage: 50.0").contains("DIAMOND_ORE \"DIAMOND_ORE\" | Percentage: 50.0 | Press Q to remove."));
            String filled = s.run("blocks 0 60 0 2 62 2");
            assertTrue(filled.matches("(?s).*DIAMOND_ORE: \\d+, STONE: \\d+.*"), "the region is filled from the mix: " + filled);
            // Choosing diamond ore again replaces its chance.
            then(s, "click Steve 53", "opens \"Material chooser\"");
            then(s, "click Steve 47", "title: Search");
            then(s, "chat Steve diamond_o", "0: DIAMOND_ORE");
            then(s, "click Steve 0", "title: Choose percentage");
            // The same material chosen again gets 40 in place of 50, so the total stays within
            // 100.
            String replaced = then(s, "chat Steve 40", "Percentage: 40.0");
            String blocks = s.run("mm blocks a");
            assertTrue(blocks.split("DIAMOND_ORE").length == 2 && blocks.contains("DIAMOND_ORE§a: Spawn change: §b40.0"), blocks);
            // Diamond ore's slot is read from the printed menu rather than assumed.
            String slot = replaced.replaceAll("(?s).*\\[Steve\\] +(\\d+): DIAMOND_ORE.*", "$1");
            // Q on that slot removes the block and reopens Blocks without it.
            assertFalse(then(s, "click Steve " + slot + " drop", "opens \"Blocks\"").contains("DIAMOND_ORE"));
            assertFalse(s.run("mm blocks a").contains("DIAMOND_ORE"));
            then(s, "click Steve 49", "opens \"MineView\"");
        }
    }

    @Test
    void potionsMenuTogglesEffectsAndLevels(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a");
            open(s, "mm manage a", "MineView");
            // Slot 25 of MineView opens the effects, with speed in slot 4. A left click toggles
            // the effect and a right click raises its level.
            assertTrue(then(s, "click Steve 25", "opens \"PotionEffects\"").contains("4: SPLASH_POTION \"SPEED\" | Left click to add"));
            assertTrue(then(s, "click Steve 4", "opens").contains("4: SPLASH_POTION \"SPEED\" | Left click to remove | Right click to add level | Current level 1"));
            assertTrue(then(s, "click Steve 4 right", "opens").contains("Current level 2"));
            // The menu and the command report the same level.
            assertTrue(s.run("mm potions a").contains("SPEED§a: Level §b2"));
            assertTrue(then(s, "click Steve 4 right", "opens").contains("Current level 1"), "past the highest level it starts again at 1");
            assertTrue(then(s, "click Steve 4", "opens").contains("4: SPLASH_POTION \"SPEED\" | Left click to add"));
            then(s, "click Steve 49", "opens \"MineView\"");
        }
    }

    @Test
    void pagedMenusTurnPages(@TempDir Path dir) throws IOException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a");
            open(s, "mm manage a", "MineView");
            assertTrue(then(s, "click Steve 19", "opens \"Material chooser\"").contains("0: ACACIA_BOAT"));
            // Slot 51 turns to the next page and slot 45 turns back.
            String next = then(s, "click Steve 51", "opens");
            // The first two materials of page 1 are not on the next page.
            assertFalse(next.contains("0: ACACIA_BOAT") || next.contains("ACACIA_BUTTON"), next);
            assertTrue(then(s, "click Steve 45", "opens").contains("0: ACACIA_BOAT"));
            assertTrue(then(s, "click Steve 45", "opens").contains("0: ACACIA_BOAT"), "there is no page before the first");
        }
    }
}
