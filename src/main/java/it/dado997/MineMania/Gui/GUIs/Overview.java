/*
 * Lists every mine as a pageable, searchable set of buttons and serves as the entry point for
 * creating, opening and deleting mines. Clicking a mine opens its MineView, and pressing Q asks
 * for confirmation before removing it. The create button asks in chat for a name that is not
 * already taken, creates the mine and opens its view. Mines are read from the plugin's collection
 * each time the objects are requested.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.Gui.ActionType;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.BasicSearch;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.Model;
import it.dado997.MineMania.Gui.PageableGUI;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.Dialog.UserInput;

import org.bukkit.entity.Player;

public class Overview extends PageableGUI<Mine> {

    /**
     * Stored as MineMania so that getVersion, getMines and createMine can be called; this hides
     * the inherited plugin field.
     */
    private MineMania plugin;

    public Overview(Player p, MineMania bootStrap) {
        super(p, bootStrap);
        this.plugin = bootStrap;
    }

    @Override
    public String getTitle() {
        return "MineMania v" + plugin.getVersion();
    }

    @Override
    public BasicSearch<Mine> getSearch() {
        return new BasicSearch<Mine>() {
            @Override
            public String[] getSearchableText(Mine o) {
                // Searching matches the mine's key.
                return new String[]{o.getKey()};
            }
        };
    }

    @Override
    public Mine[] getObjects() {
        return plugin.getMines().toArray(new Mine[0]);
    }

    @Override
    public void construct(Button button, Mine mine) {
        button.material(mine.getIcon()).name(mine.getKey());
        // A mine without a region shows no coordinates; the min and max lines appear only once a
        // region exists.
        if (mine.getRegion() != null) {
            button.item().appendLore("min: " + mine.getRegion().getMinLocation().toString());
            button.item().appendLore("max: " + mine.getRegion().getMaxLocation().toString());
        }
        button.item().appendLore(T.GUI_PRESS_Q_DELETE.toString());
        button.action(action -> {
            // Q goes through a confirmation screen first; every other action opens the mine's view
            // directly.
            if (action == ActionType.Q) {
                new ConfirmationMenu(p, plugin, "Confirm remove") {
                    @Override
                    public void choose(boolean b) {
                        if (b) {
                            mine.remove();
                        }
                        // The list reopens after either answer, so aborting returns here just as
                        // removing does.
                        Overview.this.reopen();
                    }
                };
            } else {
                new MineView(p, plugin, mine);
            }
        });
    }

    @Override
    public void construct(Model model) {
        super.construct(model);
        model.button(this::createButton, 54);
    }

    public void createButton(Button button) {
        button.material(XMaterial.WRITABLE_BOOK).name(Animation.wave(T.GUI_CREATE.toString(), Colors.DarkGreen, Colors.FloralWhite)).lore(T.GUI_CREATE_LORE.toString());
        button.action(action -> {
            new UserInput(p, plugin, "§a§lCreate", "Type in chat the name of the mine!") {
                @Override
                public boolean onResult(String s) {
                    // A name that find already resolves is refused with a message and false; a new
                    // name creates the mine, opens its view and returns true.
                    if (plugin.getMines().find(s) != null) {
                        p.sendMessage(plugin.getPrefix() + T.MINE_ALREADY_EXISTS.toString());
                        return false;
                    }
                    Mine mine = plugin.createMine(s);
                    new MineView(p, plugin, mine);
                    return true;
                }
            };
        });
    }
}
