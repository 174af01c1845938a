/*
 * Resolves one phrase through its holder's translation manager under a fixed plugin name, then
 * puts the colors of the default text back into the result.
 */
package it.dado997.MineMania.Translations;

import java.util.regex.Pattern;

public class Translation
{
    private TranslationHolder holder;
    private String phraseName;
    private ExtractedColoredString defaultTranslation;

    public Translation(TranslationHolder holder, String phraseName, String defTranslation)
    {
        this.holder = holder;
        this.phraseName = phraseName;
        this.defaultTranslation = ExtractedColoredString.get(defTranslation);
    }

    public String translate()
    {
        String pluginName = "MineMania";
        String s = this.holder.getTranslationManager().getTranslation(pluginName, this.phraseName);
        // The looked-up text marks color positions with **, and each color from the default
        // replaces the next marker from left to right; Pattern.quote is needed because * is a
        // regex quantifier. If there are fewer colors than markers, the extra markers remain; if
        // there are more colors than markers, the extra colors are ignored. For example, with two
        // colors, "Value changed to **%value%" gets a leading marker, and both markers are then
        // replaced in order.
        String color = "**";
        if (this.defaultTranslation.isStartingWithColor())
            s = color + s;
        for(String e : this.defaultTranslation.getColors())
            s = s.replaceFirst(Pattern.quote(color), e);
        return s;
    }

    public String toString()
    {
        return this.translate();
    }

    public TranslationHolder getHolder()
    {
        return holder;
    }

    public String getPhraseName()
    {
        return phraseName;
    }

    public ExtractedColoredString getDefaultTranslation()
    {
        return defaultTranslation;
    }
}
