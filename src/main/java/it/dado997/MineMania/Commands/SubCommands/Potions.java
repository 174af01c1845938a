/*
 * Lists the potion types stored in one mine with their levels, split into pages. execute stores
 * the looked-up mine in the mine field before building the list, and getList reads that field.
 * getList therefore depends on execute having run first. An optional second argument picks the
 * page.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.PageableCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;
import org.apache.commons.lang.math.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionType;

public class Potions extends PageableCommand {
    /**
     * Shared between execute and getList, this holds the mine from the most recent lookup.
     */
    private Mine mine;

    public Potions(MineMania plugin) {
        super(plugin, "potions", "/minemania potions <mine>", 1);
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
        // At 8 lines per page, 9 potions give ceil(1.125) = 2 pages, and a mine with no potions
        // gives 0.
        int totalPages = (int) Math.ceil(strings.size() / 8d);
        if (args.length == 2) {
            // isNumber also accepts decimals and exponents, so the int parse below is guarded
            // separately.
            if (!NumberUtils.isNumber(args[1]))
                return false;
            try {
                filterObject.setPage(Integer.parseInt(args[1]));
            } catch (NumberFormatException e) {
                // A number that is not a whole int, such as "1.5", is not a page either.
                return false;
            }
            // Only a page past the end is adjusted, and it is set to the last page.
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
        for (Map.Entry<PotionType, Integer> potionType : mine.getPotions().entrySet()) {
            // Lines follow the iteration order of the mine's potion map, with each entry's level
            // as stored.
            list.add(ChatColor.GREEN + "-- " + ChatColor.AQUA + potionType.getKey().name() + "§a: Level §b" + potionType.getValue());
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
