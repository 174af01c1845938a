/*
 * Runs a PageableCommand over a fixed list of 17 entries from the console. Each page's printed
 * text is compared with what WithServer's console captured for that call alone.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import it.dado997.MineMania.Commands.PageableCommand;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class PageableCommandTest extends WithServer {

    /**
     * The list always has "entry 1" to "entry 17"; tab completion is empty because it is not under
     * test.
     */
    private final PageableCommand seventeen = new PageableCommand(null, "list", "/minemania list") {
        @Override
        public List<String> getList(CommandSender sender) {
            return IntStream.rangeClosed(1, 17).mapToObj(i -> "entry " + i).collect(Collectors.toList());
        }

        @Override
        public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
            return new ArrayList<>();
        }
    };

    private String page(String... args) {
        // The captured output is cleared first, so the returned text is only this call's output.
        console.reset();
        seventeen.execute(Bukkit.getConsoleSender(), args);
        return console.toString(StandardCharsets.UTF_8);
    }

    @Test
    void eightEntriesAPage() {
        // No argument shows page 1; 17 entries at 8 a page make 3 pages of 8, 8 and 1.
        assertEquals("§a Page: §b1§a of §b3\n" + IntStream.rangeClosed(1, 8).mapToObj(i -> "entry " + i + "\n").collect(Collectors.joining()), page());
        assertEquals("§a Page: §b2§a of §b3\n" + IntStream.rangeClosed(9, 16).mapToObj(i -> "entry " + i + "\n").collect(Collectors.joining()), page("2"));
        // Page 9 is beyond the 3 pages and is clamped to page 3.
        assertEquals("§a Page: §b3§a of §b3\nentry 17\n", page("9"), "a page past the end shows the last");
        assertFalse(seventeen.execute(Bukkit.getConsoleSender(), new String[]{"two"}), "a page that is no number shows the usage");
    }
}
