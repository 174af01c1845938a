/*
 * Base for console-usable subcommands that print a list eight entries per page. execute asks the
 * subclass for the full list and reads the page number from the arguments. A page given as the
 * only argument is capped at the page count. It then prints a page header and shows that slice
 * through getItemText.
 */
package it.dado997.MineMania.Commands;

import it.dado997.MineMania.MineMania;
import org.apache.commons.lang.math.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PageableCommand extends SubCommand {
    public MineMania plugin;

    public PageableCommand(MineMania plugin, String command, String usage) {
        super(command, usage, true, 0);
        this.plugin = plugin;
    }

    public PageableCommand(MineMania plugin, String command, String usage, int length) {
        super(command, usage, true, length);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender commandSender, String[] args) {
        FilterObject filterObject = this.getPageAndFilter(Arrays.asList(args));
        List<String> strings = new ArrayList<>(this.getList(commandSender));
        // Rounds up: 17 entries give 3 pages, and an empty list gives 0.
        int totalPages = (int) Math.ceil((double) strings.size() / 8);
        // A single argument must be a whole number, otherwise false makes the dispatcher show
        // usage. That page is capped at totalPages, while a page from the two-argument form is
        // not.
        if (args.length == 1) {
            if (!NumberUtils.isNumber(args[0])) {
                return false;
            }
            try {
                filterObject.setPage(Integer.parseInt(args[0]));
            } catch (NumberFormatException e) {
                // A number that is not a whole int, such as "1.5", is not a page either.
                return false;
            }
            if (filterObject.getPage() > totalPages) {
                filterObject.setPage(totalPages);
            }
        }
        commandSender.sendMessage(ChatColor.GREEN + " Page: " + ChatColor.AQUA + filterObject.getPage() + ChatColor.GREEN + " of " + ChatColor.AQUA + totalPages);
        this.showPage(filterObject.getPage(), commandSender, strings);
        return true;
    }

    public abstract List<String> getList(CommandSender commandSender);

    protected void showPage(int page, CommandSender sender, List<String> cmds) {
        // Pages below 1, including the 0 that comes from capping an empty list, show page 1; page
        // 3 covers indices 16 to 23.
        page = (page <= 0 ? 1 : page);
        int start = (page - 1) * 8;
        int end = start + 8;
        for (int i = start; i < end; ++i) {
            if (i < cmds.size()) {
                sender.sendMessage(this.getItemText(cmds.get(i)));
            } else if (sender instanceof Player) {
                sender.sendMessage(" ");
            }
        }
    }

    /**
     * Hook for subclasses to format each entry; by default the entry is returned unchanged.
     */
    protected String getItemText(String item) {
        return item;
    }

    /**
     * With two arguments the second is the page; an unparsable number or any other argument count
     * falls back to page 1.
     */
    protected PageableCommand.FilterObject getPageAndFilter(List<String> args) {
        int page = 1;
        if (args.size() == 0) {
            page = 1;
        } else if (args.size() == 1) {
            try {
                page = Integer.parseInt(args.get(0));
            } catch (NumberFormatException ex) {
                page = 1;
            }
        } else if (args.size() == 2) {
            try {
                page = Integer.parseInt(args.get(1));
            } catch (NumberFormatException ex) {
                page = 1;
            }
        }
        return new PageableCommand.FilterObject(page);
    }

    protected static class FilterObject {
        private Integer page;

        public FilterObject(Integer page) {
            this.page = page;
        }

        public Integer getPage() {
            return this.page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
