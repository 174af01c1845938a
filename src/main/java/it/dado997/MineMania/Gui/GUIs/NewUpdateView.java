/*
 * Tells the player that a newer version is available, with the installed and newest version
 * strings in the title and one button that closes the inventory.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.GUI;
import it.dado997.MineMania.Gui.Model;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.entity.Player;

public class NewUpdateView extends GUI {


    private String localVersion;
    private String globalVersion;

    public NewUpdateView(Player p, SpigotBootStrap plugin, String localVersion, String globalVersion) {
        super(p, plugin);
        this.localVersion = localVersion;
        this.globalVersion = globalVersion;
    }

    @Override
    protected void construct(Model model) {
        model.button(this::okButton, 14);
    }

    /**
     * Size and title come from these overrides rather than from the model, unlike the other
     * screens here.
     */
    @Override
    public int getCurrentSlots() {
        return 27;
    }

    @Override
    public String getCurrentTitle() {
        // Both strings are placed in the title verbatim, the local one first.
        return "Update from " + localVersion + " to " + globalVersion;
    }

    private void okButton(Button b) {
        b.material(XMaterial.EMERALD_BLOCK).name(Animation.wave("Update", Colors.LimeGreen, Colors.FloralWhite)).lore("A new update its avaible!");
        b.action(action -> {
            // Any click only closes the player's inventory; nothing else is done.
            p.closeInventory();
        });
    }
}
