/*
 * Shows one button that describes a migration from another plugin, named by the
 * MigrationAssistant, and runs that migration when pressed. The assistant is fixed at construction
 * and is the only state the screen uses.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.GUI;
import it.dado997.MineMania.Gui.Model;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.Migrations.MigrationAssistant;

import org.bukkit.entity.Player;

public class MigrationGUI extends GUI {

    private final MigrationAssistant assistant;

    public MigrationGUI(Player p, SpigotBootStrap plugin, MigrationAssistant assistant) {
        super(p, plugin);
        this.assistant = assistant;
    }

    @Override
    protected void construct(Model model) {
        model.setTitle("Migration");
        model.setSlots(27);
        model.button(button -> {
            // The first and third lore lines have %plugin% replaced with the assistant's plugin
            // name; the second is used as it is.
            button.material(XMaterial.END_PORTAL_FRAME).name(Animation.wave(T.GUI_MIGRATION.toString(), Colors.RED, Colors.WhiteSmoke)).lore(
                    T.GUI_MIGRATION_LORE.toString().replace("%plugin%", assistant.getPluginName()),
                    T.GUI_MIGRATION_LORE2.toString(),
                    T.GUI_MIGRATION_LORE3.toString().replace("%plugin%", assistant.getPluginName())
            );
            button.action(action -> {
                // Any click starts the migration; the plugin must be a MineMania, or the cast
                // throws ClassCastException.
                assistant.doMigration((MineMania) plugin);
            });
        }, 14);

    }
}
