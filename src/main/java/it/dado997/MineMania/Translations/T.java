/*
 * Built-in English phrases for the plugin, one constant per message, each with a default text in
 * which § codes set Minecraft colors and %name% marks placeholders. Each constant yields a
 * Translation that looks up the current text by the constant's name through the translation
 * manager set on that constant, then puts back the colors taken from the default. getTranslations
 * builds one Translation per constant, so it returns the same list whichever constant it is called
 * on. Turning a constant into text needs a manager set on that constant first.
 */
package it.dado997.MineMania.Translations;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum T implements TranslationHolder
{
    /**
     * Titles and lore lines for inventory menus.
     */
    GUI_PREVIOUS("Previous"),
    GUI_PREVIOUS_LORE("Go to previous page."),
    GUI_NEXT("Next"),
    GUI_NEXT_LORE("Go to next page."),
    GUI_SEARCH("Search"),
    GUI_SEARCH_LORE("Click to search"),
    GUI_CLICK_TO_CHOOSE("Click to choose"),
    GUI_CREATE("Create"),
    GUI_CREATE_LORE("Create a new mine."),
    GUI_LEFT_CLICK_MANAGE("Left click to manage."),
    GUI_PRESS_Q_DELETE("Press Q to remove."),
    GUI_ICON("Icon"),
    /**
     * Starts with a color code, so translate adds a marker in front of the looked-up text, and the
     * green comes back first.
     */
    GUI_CLICK_TO_CHANGE("§aClick to change"),
    GUI_CONFIRM("Confirm"),
    GUI_CONFIRM_LORE("§7Click to confirm"),
    GUI_ABORT("Abort"),
    GUI_ABORT_LORE("§7Click to abort"),
    GUI_BACK("Back"),
    GUI_SETREGION("SetRegion"),
    GUI_SETREGION_LORE("Manage region in that mine."),
    GUI_BLOCKS("Blocks"),
    GUI_BLOCKS_LORE("Manage blocks in that mine."),
    GUI_POTIONS("Potions"),
    GUI_POTIONS_LORE("Manage potionEffects in that mine."),
    GUI_LEFT_REMOVE("§cLeft click to remove"),
    GUI_LEFT_ADD("§aLeft click to add"),
    GUI_RIGHT_ADD("§bRight click to add level"),
    /**
     * Translation does not fill placeholders: %level% stays in the returned text, and the caller
     * must replace it.
     */
    GUI_CURRENT_LEVEL("Current level §e%level%"),
    GUI_MIGRATION("Import Data"),
    /**
     * %plugin% recurs in the next lore lines, so each one needs the same substitution by the
     * caller.
     */
    GUI_MIGRATION_LORE("§aFrom the plugin %plugin%"),
    GUI_MIGRATION_LORE2("Your mines will be removed and the server will shutdown!"),
    GUI_MIGRATION_LORE3("After done that, please remove the plugin %plugin%"),

    /**
     * Chat and console replies to commands and mine actions, mostly green for success and red for
     * errors.
     */
    CONSOLE_CANNOT_USE("§cConsole cannot use this command!"),
    NO_PERMISSION("§cYou don't have permission to perform this action!"),
    COMMAND_INVALID_ARGS("§cInvalid Arguments!"),
    COMMAND_NOTFOUND("§cCommand not found!"),
    COMMAND_HINT_HELP("§7Type in chat /minemania help to see all commands."),
    MINE_ALREADY_EXISTS("§cA mine with this name already exists!"),
    MINE_DOESNT_EXISTS("§cA mine with this name doesn't exists!"),
    CREATED_MINE("§aSuccessfully created the mine §e%mine%"),
    REGION_NEEDED("§cYou need to set a region before add or remove blocks!"),
    PERCENTAGE_0("The block cannot have percentage 0!"),
    PERCENTAGE_100("The chance in the mine has reached the 100%!"),
    MATERIAL_DOESNT_EXISTS("The material: %material% doesn't exists!"),
    BLOCK_ADDED("§aSuccessfully added the block %block% to the mine %mine%"),
    BLOCK_REMOVED("§aSuccessfully removed the block %block% from the mine %mine%"),
    POTION_DOESNT_EXISTS("§cThe potion: %potion% doesn't exists!"),
    POTION_ADDED("§aSuccessfully added the potion %potion% to the mine %mine%"),
    POTION_ALREADY_INMINE("§cThis potion is already in this mine!"),
    POTION_NOT_INMINE("§cThis potion isn't in this mine!"),
    POTION_REMOVED("§aSuccessfully removed the potion %potion% from the mine %mine%"),
    INVALID_NUMBER("Invalid number!"),
    TP_LOC_SETTED("§aSuccessfully setted tpLoc of the mine §e%mine%"),
    REGION_SETTED("§aRegion setted with success!"),
    INCOMPLETE_MINE("§cYou need to complete all the percent of the blocks in mine!"),
    SUCCESSFULLY_RESET("§aSuccessfully resetted the mine §e%mine%"),
    TP_LOC_NEEDED("§cThis mine doesn't have a spawn location!"),
    SUCCESSFULLY_TP("§aSuccessfully teleported to the mine §e%mine%"),
    COOLDOWN_SETTED("§aSuccessfully setted cooldown for the mine §e%mine%"),
    PERCENTAGE_SETTED("§aSuccessfully setted percentage reset for the mine §e%mine%"),
    REMOVED_MINE("§aSuccessfully removed the mine §e%mine%"),
    /**
     * Has two placeholders, %mine% and %secondsleft%, each replaced by the caller after
     * translating.
     */
    RESET_WARNING("§aThe mine §e%mine% will be resetting in §e%secondsleft% seconds."),
    RENAMED_MINE("§aSuccessfully renamed the mine §e%mine%"),
    VALUE_CHANGED("§aValue changed to §e%value%"),
    MINE_ALREADY_RESETTING("§cThe mine is already resetting, wait until the process is completed."),
    PLUGIN_RELOADED("§aPlugin reloaded successfully!")
    ;
    private String defTranslation;
    /**
     * Held per constant and null until set, so each constant used must get its own
     * setTranslationManager call.
     */
    private TranslationManager translationManager = null;

    T(String defTranslation)
    {
        this.defTranslation = defTranslation;
    }

    @Override
    public Translation get()
    {
        // Builds a new Translation on every call, with this constant as holder and its name as the
        // phrase key; for example, GUI_NEXT looks up "GUI_NEXT" with "Next" as its default.
        return new Translation(this, this.name(), this.defTranslation);
    }

    @Override
    public List<Translation> getTranslations()
    {
        // Uses no state of the receiving constant, and each Translation in the list still resolves
        // through its own constant's manager.
        return Arrays.stream(T.values()).map(T::get).collect(Collectors.toList());
    }

    @Override
    public void setTranslationManager(TranslationManager translationManager)
    {
        this.translationManager = translationManager;
    }

    @Override
    public TranslationManager getTranslationManager()
    {
        return this.translationManager;
    }

    @Override
    public String toString()
    {
        // Translates afresh on every string use, so joining a constant into a message reads the
        // manager's current text at that moment.
        return this.get().toString();
    }
}
