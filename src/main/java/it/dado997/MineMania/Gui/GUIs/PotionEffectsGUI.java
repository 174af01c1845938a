/*
 * Lists every potion type that carries an effect and lets the player switch it on or off for the
 * mine or change its level. The mine's potions map goes from potion type to level: a type missing
 * from the map is off, and adding one starts it at level 1. Buttons are built from the map's
 * current contents, so the lore offers add or remove and, for active types, also shows the level.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.ActionType;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.BasicSearch;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.Model;
import it.dado997.MineMania.Gui.PageableGUI;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;

public class PotionEffectsGUI extends PageableGUI<PotionType> {

    private Mine mine;

    public PotionEffectsGUI(Player p, SpigotBootStrap plugin, Mine mine) {
        super(p, plugin);
        this.mine = mine;
    }

    @Override
    public String getTitle() {
        return "PotionEffects";
    }

    @Override
    public BasicSearch<PotionType> getSearch() {
        return new BasicSearch<PotionType>() {
            @Override
            public String[] getSearchableText(PotionType potionEffectType) {
                return new String[]{potionEffectType.name()};
            }
        };
    }

    @Override
    public PotionType[] getObjects() {
        // Types whose getEffectType gives null are left out; unlike the material chooser, this
        // filter runs again on every call.
        return Arrays.stream(PotionType.values()).filter(potionType -> potionType.getEffectType() != null).toArray(PotionType[]::new);
    }

    @Override
    public void construct(Model model) {
        super.construct(model);
        model.button(this::backButton, 50);
    }


    @Override
    public void construct(Button button, PotionType o) {
        button.material(XMaterial.SPLASH_POTION).name(
                Animation.wave(o.name(), Colors.AliceBlue, Colors.GreenYellow, Colors.OrangeRed)
        ).lore(mine.getPotions().containsKey(o) ? T.GUI_LEFT_REMOVE.toString() : T.GUI_LEFT_ADD.toString());
        if (mine.getPotions().containsKey(o)) {
            // The effect is built only to carry the stored level as its amplifier, which the lore
            // and the right-click handler then read back.
            PotionEffect effect = new PotionEffect(o.getEffectType(), Integer.MAX_VALUE, mine.getPotions().get(o));
            button.item().appendLore(T.GUI_RIGHT_ADD.toString(),
                    T.GUI_CURRENT_LEVEL.toString().replace("%level%", String.valueOf(effect.getAmplifier()))
            );
            button.action(action -> {
                // For an active type, RIGHT removes it and adds it again one level higher: a
                // stored 2 comes back as 3.
                if (action == ActionType.RIGHT) {
                    mine.removePotion(o);
                    // At getMaxLevel the level goes back to 1, and any other level goes up by one.
                    mine.addPotion(o, effect.getAmplifier() == o.getMaxLevel() ? 1 : effect.getAmplifier() + 1);
                }
            });
        }
        button.action(action -> {
            // Any action other than RIGHT switches the type: an active one is removed, and an
            // inactive one is added at level 1.
            if (action != ActionType.RIGHT) {
                if (mine.getPotions().containsKey(o)) mine.removePotion(o);
                else mine.addPotion(o, 1);
            }
        });
    }

    public void backButton(Button button) {
        button.material(XMaterial.ARROW).name(T.GUI_BACK.toString()).lore(T.GUI_PREVIOUS_LORE.toString());
        button.action(action -> {
            // Back builds a new MineView for the same mine instead of reopening an earlier one.
            new MineView(p, plugin, mine);
        });
    }
}
