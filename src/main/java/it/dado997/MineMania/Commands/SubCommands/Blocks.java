/*
 * Lists the block types of one mine with their spawn chances, split into pages. execute stores the
 * looked-up mine in the mine field and then builds the list, and getList reads that field. getList
 * therefore works only after execute has set it. An optional second argument picks the page.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.PageableCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineBlock;
import it.dado997.MineMania.Translations.T;
import org.apache.commons.lang.math.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Blocks extends PageableCommand {
    /**
     * Shared between execute and getList, this holds whichever mine was looked up last.
     */
    private Mine mine;

    public Blocks(MineMania plugin) {
        super(plugin, "blocks", "/minemania blocks <mine>", 1);
    }

    @Override
    public boolean execute(CommandSender commandSender, String[] args) {
        PageableCommand.FilterObject filterObject = getPageAndFilter(Arrays.asList(args));
        mine = plugin.getMines().find(args[0]);
        if (mine == null) {
            commandSender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        java.util.List<String> strings = new ArrayList<>(getList(commandSender));
        // A page holds 8 lines, so 17 lines give ceil(2.125) = 3 pages and an empty list gives 0.
        int totalPages = (int) Math.ceil(strings.size() / 8d);
        if (args.length == 2) {
            // isNumber accepts values like "1.5" or "1e2", so the int parse below can still fail
            // and is guarded separately.
            if (!NumberUtils.isNumber(args[1]))
                return false;
            try {
                filterObject.setPage(Integer.parseInt(args[1]));
            } catch (NumberFormatException e) {
                // A number that is not a whole int, such as "1.5", is not a page either.
                return false;
            }
            // A page past the end is pulled back to the last page, so a request for page 9 of 3
            // shows page 3.
            if (filterObject.getPage() > totalPages)
                filterObject.setPage(totalPages);
        }
        commandSender.sendMessage(ChatColor.GREEN + " Page: " + ChatColor.AQUA +
                filterObject.getPage() + ChatColor.GREEN + " of " + ChatColor.AQUA + totalPages);
        this.showPage(filterObject.getPage(), commandSender, strings);
        return true;
    }


    @Override
    public java.util.List<String> getList(CommandSender commandSender) {
        java.util.List<String> list = new ArrayList<>();
        for (MineBlock block : mine.getBlocks()) {
            // Each line shows the material's enum name and the block's chance as stored on the
            // MineBlock.
            list.add(ChatColor.GREEN + "-- " + ChatColor.AQUA + block.getItem().name() + "§a: Spawn change: §b" + block.getChanceOfSpawning());
        }
        return list;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineName -> mineName.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else
            return new ArrayList<>();
    }
}
