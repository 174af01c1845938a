/*
 * Acts as the control screen for one mine, with buttons that open region selection, the block mix
 * list, an icon chooser, the potion effects list, and a way back to the list of all mines. Each
 * child screen receives the same Mine object and changes it directly. The region dialog and the
 * icon chooser return here by reopening this instance, while the blocks and potions screens come
 * back by building a new view.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.GUI;
import it.dado997.MineMania.Gui.Model;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineRegion;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.Dialog.SelectionDialog;

import org.bukkit.entity.Player;

public class MineView extends GUI {

    private Mine mine;

    public MineView(Player p, SpigotBootStrap bootStrap, Mine m) {
        super(p, bootStrap);
        mine = m;
    }

    @Override
    protected void construct(Model model) {
        model.setTitle("MineView");
        model.setSlots(36);
        model.button(this::setRegionButton, 11);
        model.button(this::blocksButton, 17);
        model.button(this::setIconButton, 20);
        model.button(this::potionsButton, 26);
        model.button(this::backButton, 32);
    }

    public void setRegionButton(Button b) {
        b.material(XMaterial.BARRIER).name(Animation.wave(T.GUI_SETREGION.toString(), Colors.Green, Colors.WhiteSmoke)).lore(T.GUI_SETREGION_LORE.toString());
        b.action(action -> {
            // The inventory is closed before the selection dialog starts; once the dialog reports
            // a region, it is stored on the mine and this view reopens.
            close();
            new SelectionDialog(p, (MineMania) plugin) {
                @Override
                public void onComplete(MineRegion mineRegion) {
                    mine.setRegion(mineRegion);
                    MineView.this.reopen();
                }
            };
        });
    }

    public void blocksButton(Button b) {
        b.material(XMaterial.MINECART).name(Animation.wave(T.GUI_BLOCKS.toString(), Colors.AliceBlue, Colors.WhiteSmoke)).lore(T.GUI_BLOCKS_LORE.toString());
        b.action(action -> {
            new BlocksGUI(p, plugin, mine);
        });
    }

    public void setIconButton(Button b) {
        // The button shows the mine's icon as it is when the button is built.
        b.material(mine.getIcon()).name(T.GUI_ICON.toString()).lore(T.GUI_CLICK_TO_CHANGE.toString() + " the icon");
        b.action(action -> {
            new MaterialsGUI(p, (MineMania) plugin) {
                @Override
                public void choose(Player p, XMaterial m) {
                    // Choosing a material only stores it as the mine's icon; it is the back action
                    // that reopens this view.
                    mine.setIcon(m);
                }

                @Override
                public void back() {
                    MineView.this.reopen();
                }
            };
        });
    }

    public void potionsButton(Button b) {
        b.material(XMaterial.SPLASH_POTION).name(T.GUI_POTIONS.toString()).lore(T.GUI_POTIONS_LORE.toString());
        b.action(action -> {
            new PotionEffectsGUI(p, plugin, mine);
        });
    }

    public void backButton(Button b) {
        b.material(XMaterial.ARROW).name(T.GUI_BACK.toString()).lore(T.GUI_PREVIOUS_LORE.toString());
        b.action(action -> {
            // The plugin must be a MineMania, or this cast throws ClassCastException.
            new Overview(p, (MineMania) plugin);
        });
    }

}
