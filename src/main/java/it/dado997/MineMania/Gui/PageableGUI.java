/*
 * Rebuilds the whole page on each reopen: filter by the search, clamp the page, place that page's
 * objects, then add the navigation buttons. Page and search are fields, so the button actions only
 * change them and the redraw after each click shows the result.
 */
package it.dado997.MineMania.Gui;

import com.cryptomorin.xseries.XMaterial;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.Dialog.UserInput;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

/**
 * A 54-slot menu listing objects 45 a page in the first five rows. The bottom row holds previous
 * (46), search (48) and next (52); subclasses put their own buttons in the other bottom slots.
 */
public abstract class PageableGUI<E> extends GUI {

    private int page;
    private String search;

    public PageableGUI(Player p, SpigotBootStrap plugin) {
        super(p, plugin);
    }

    public abstract String getTitle();

    public abstract E[] getObjects();

    public abstract void construct(Button button, E object);

    public abstract BasicSearch<E> getSearch();

    @Override
    public void construct(Model model) {
        model.setTitle(getTitle());
        model.setSlots(54);
        // Objects are kept when any of their searchable texts contains the query, ignoring case.
        List<E> objects = Arrays.stream(getObjects()).filter(object -> search == null
                || Arrays.stream(getSearch().getSearchableText(object)).anyMatch(text -> text.toLowerCase().contains(search)))
                .collect(Collectors.toList());
        // Example: 100 matches gives last page (100 - 1) / 45 = 2, so page 5 becomes 2; with no
        // matches, (0 - 1) / 45 is 0 in Java, so page 0.
        page = Math.max(0, Math.min(page, (objects.size() - 1) / 45));
        for (int i = page * 45; i < objects.size() && i < page * 45 + 45; i++) {
            E object = objects.get(i);
            // Object i goes to slot i - page * 45 + 1, so object 45 opens page 1 at slot 1.
            model.button(button -> construct(button, object), i - page * 45 + 1);
        }
        model.button(button -> button.material(XMaterial.ARROW).name(T.GUI_PREVIOUS.toString()).lore(T.GUI_PREVIOUS_LORE.toString()).action(action -> page--), 46);
        model.button(button -> button.material(XMaterial.COMPASS).name(T.GUI_SEARCH.toString()).lore(T.GUI_SEARCH_LORE.toString()).action(action ->
                new UserInput(p, plugin, T.GUI_SEARCH.toString(), "Type in chat what to search") {
                    @Override
                    public boolean onResult(String s) {
                        // Lower-cased to match the lower-cased texts in the filter; the page goes
                        // back to 0 since the old page may not exist in the new result.
                        search = s.toLowerCase();
                        page = 0;
                        // Reopened here because UserInput closed the inventory, so the redraw GUI
                        // does after a click found the menu no longer open.
                        reopen();
                        return true;
                    }
                }), 48);
        model.button(button -> button.material(XMaterial.ARROW).name(T.GUI_NEXT.toString()).lore(T.GUI_NEXT_LORE.toString()).action(action -> page++), 52);
    }
}
