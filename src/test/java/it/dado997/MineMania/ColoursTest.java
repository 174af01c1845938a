/*
 * Unit tests, run without a server, for two text helpers: splitting a coloured string into its
 * colour-code runs and the remaining text, and the per-letter colour gradient that Animation.wave
 * builds.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Translations.ExtractedColoredString;

import java.util.List;

import org.junit.jupiter.api.Test;

class ColoursTest {

    @Test
    void colourRunsOfADefaultText() {
        ExtractedColoredString leading = ExtractedColoredString.get("§c§lDanger: §e%x% left§r");
        assertEquals(List.of("§c§l", "§e", "§r"), leading.getColors());
        assertTrue(leading.isStartingWithColor());
        // Each run after the first becomes "**" in the text, so the §e run and the trailing §r
        // each leave one marker.
        assertEquals("Danger: **%x% left**", leading.getText(), "the leading run is left out");
        ExtractedColoredString inner = ExtractedColoredString.get("Current level §e%level%");
        assertFalse(inner.isStartingWithColor());
        // A string without a leading run keeps all its text, and its one inner run becomes a
        // marker.
        assertEquals("Current level **%level%", inner.getText());
        assertEquals(List.of(), ExtractedColoredString.get("Plain").getColors());
    }

    @Test
    void waveIsAGradientThroughTheColours() {
        assertEquals("§x§f§f§0§0§0§0a§x§f§f§f§f§f§fb", Animation.wave("ab", Colors.Red, Colors.White));
        // With three letters the middle one gets the midpoint between red ff0000 and white ffffff,
        // which is ff8080, while the ends get the two colours exactly.
        assertEquals("§x§f§f§0§0§0§0a§x§f§f§8§0§8§0b§x§f§f§f§f§f§fc", Animation.wave("abc", Colors.Red, Colors.White));
        assertEquals("§x§f§f§0§0§0§0a§x§0§0§6§4§0§0b", Animation.wave("ab", Colors.RED, Colors.DarkGreen));
    }
}
