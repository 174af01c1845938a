/*
 * Loads the plugin's settings from the system storage into fields. Each key is first registered
 * with a default through newField, then read back and converted. The constructor ends by handing
 * the language to the translation manager. BootStrap builds a new instance on enable and on each
 * reload.
 */
package it.dado997.MineMania;

import it.dado997.MineMania.BootStrap.BootStrap;
import it.dado997.MineMania.Storage.System.SystemStorage;

import java.util.ArrayList;
import java.util.Arrays;

public class MineManiaSettings {

    private boolean resetMessage;

    private String prefix;

    private boolean updaterEnabled;

    private String language;

    private int blocksPerTickGradualReset;

    private boolean breakMineBlocksWhileReset;

    private boolean resetminewhennoblocks;

    private ArrayList<Integer> warningsPerSeconds;

    /**
     * The bootstrap's system storage and translation manager must already exist when this runs.
     */
    public MineManiaSettings(BootStrap<?> plugin) {
        SystemStorage systemStorage = plugin.getSystemStorage();
        systemStorage.newField("resetMessage", true);
        // The default prefix embeds the plugin name, e.g. MineMania gives &b&l[&eMineMania&b&l]
        // &f, whose & codes getPrefix in BootStrap turns into colours.
        systemStorage.newField("prefix", "&b&l[&e"+plugin.getName()+"&b&l] &f");
        systemStorage.newField("updaterEnabled", true);
        systemStorage.newField("language", "English");
        systemStorage.newField("blocksPerTickGradualReset", 100);
        systemStorage.newField("breakMineBlocksWhileReset", true);
        systemStorage.newField("resetminewhennoblocks", true);
        systemStorage.newField("warningsPerSeconds", Arrays.asList(3, 2, 1));


        this.resetMessage = systemStorage.get("resetMessage").toBoolean();
        this.prefix = systemStorage.get("prefix").toString();
        this.updaterEnabled = systemStorage.get("updaterEnabled").toBoolean();
        this.language = systemStorage.get("language").toString();
        // Parsed from the stored text, so a non-numeric value throws NumberFormatException out of
        // this constructor.
        this.blocksPerTickGradualReset = Integer.parseInt(systemStorage.get("blocksPerTickGradualReset").toString());
        this.breakMineBlocksWhileReset = systemStorage.get("breakMineBlocksWhileReset").toBoolean();
        this.resetminewhennoblocks = systemStorage.get("resetminewhennoblocks").toBoolean();

        this.warningsPerSeconds = new ArrayList<>();

        // Read straight from the config as strings; entries that are not integers are dropped, so
        // 3, x, 1 gives [3, 1].
        for (String number : systemStorage.storageContainer.getCfg().getStringList("warningsPerSeconds")){
            try {
                this.warningsPerSeconds.add(Integer.valueOf(number));
            } catch (NumberFormatException ignored){
            }
        }
        System.out.println(warningsPerSeconds);

        plugin.getTranslationManager().setSelectedLanguage(language);
    }

    public boolean isResetMessage() {
        return resetMessage;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isUpdaterEnabled() {
        return updaterEnabled;
    }


    public int getBlocksPerTickGradualReset() {
        return blocksPerTickGradualReset;
    }

    public boolean isBreakMineBlocksWhileReset() {
        return breakMineBlocksWhileReset;
    }

    public boolean isResetminewhennoblocks() {
        return resetminewhennoblocks;
    }

    /**
     * Returns the field itself, so changes made by a caller show up for every other reader.
     */
    public ArrayList<Integer> getWarningsPerSeconds() {
        return warningsPerSeconds;
    }
}
