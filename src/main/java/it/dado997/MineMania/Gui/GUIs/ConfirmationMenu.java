/*
 * Shows a yes-or-no screen with a title given by the caller and hands the answer to the subclass's
 * choose method. The confirm button passes true and the deny button passes false.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.GUI;
import it.dado997.MineMania.Gui.Model;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.Translations.T;

import org.bukkit.entity.Player;

public abstract class ConfirmationMenu extends GUI {

    private String title;

    public ConfirmationMenu(Player p, SpigotBootStrap plugin, String title) {
        super(p, plugin);
        this.title = title;
    }

    @Override
    protected void construct(Model model) {
        model.setTitle(title);
        model.setSlots(27);
        model.button(this::confirmButton, 12);
        model.button(this::denyButton, 16);
    }

    private void confirmButton(Button b) {
        b.material(XMaterial.EMERALD_BLOCK).name(Animation.wave(T.GUI_CONFIRM.toString(), Colors.SeaGreen, Colors.FloralWhite)).lore(T.GUI_CONFIRM_LORE.toString());
        // Any action type on this button counts as confirming, and any action on the deny button
        // counts as aborting.
        b.action(action -> {
            choose(true);
        });
    }

    private void denyButton(Button b) {
        b.material(XMaterial.REDSTONE_BLOCK).name(Animation.wave(T.GUI_ABORT.toString(), Colors.Red, Colors.White)).lore(T.GUI_ABORT_LORE.toString());
        b.action(action -> {
            choose(false);
        });
    }

    /**
     * Subclasses decide what follows either answer, including which screen opens next; nothing in
     * this class closes or reopens anything.
     */
    public abstract void choose(boolean b);


}
