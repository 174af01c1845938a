/*
 * Offers every material usable on the running server as a pageable, searchable list and reports
 * the pick to an abstract choose method, which leaves the result to the subclass. Callers subclass
 * it anonymously, supplying choose and a back action that the back button triggers.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.BasicSearch;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.Model;
import it.dado997.MineMania.Gui.PageableGUI;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.Tools;

import java.util.Arrays;

import org.bukkit.entity.Player;

public abstract class MaterialsGUI extends PageableGUI<XMaterial> {

    /**
     * Holds the plugin as MineMania, hiding the inherited plugin field inside this class and its
     * subclasses.
     */
    public MineMania plugin;
    private XMaterial[] materials;

    public MaterialsGUI(Player p, MineMania plugin) {
        super(p, plugin);
        this.plugin = plugin;
        // Constants whose parseMaterial gives null are dropped; the filtered array is built once
        // here, and getObjects returns that same array every time.
        this.materials = Arrays.stream(XMaterial.values()).filter(m -> m.parseMaterial() != null).toArray(XMaterial[]::new);
    }

    @Override
    public void construct(Model model) {
        super.construct(model);
        model.button(this::backButton, 50);
    }

    @Override
    public void construct(Button button, XMaterial o) {
        button.material(o).name(Animation.wave(Tools.getEnumName(o), Colors.GreenYellow, Colors.AntiqueWhite)).lore("Click to choose");
        button.action(action -> {
            // Any click on a material passes it, together with the viewing player, to choose.
            choose(p, o);
        });
    }

    public void backButton(Button button) {
        button.material(XMaterial.ARROW).name(T.GUI_BACK.toString()).lore(T.GUI_PREVIOUS_LORE.toString());
        button.action(action -> {
            back();
        });
    }

    public abstract void choose(Player p, XMaterial m);

    public abstract void back();

    @Override
    public String getTitle() {
        return "Material chooser";
    }

    @Override
    public BasicSearch<XMaterial> getSearch() {
        return new BasicSearch<XMaterial>() {
            @Override
            public String[] getSearchableText(XMaterial x) {
                return new String[]{x.name()};
            }
        };
    }

    @Override
    public XMaterial[] getObjects() {
        return materials;
    }
}
