package it.dado997.MineMania.Translations;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A default text split into its colour-code runs and the text with each run replaced by "**".
 * A run at the very start is left out of the text, because Translation.translate adds it back.
 */
public class ExtractedColoredString {

    private static final Pattern COLORS = Pattern.compile("(§[0-9a-fk-orx])+", Pattern.CASE_INSENSITIVE);

    private final List<String> colors = new ArrayList<>();
    private final boolean startingWithColor;
    private final String text;

    private ExtractedColoredString(String defaultText) {
        Matcher matcher = COLORS.matcher(defaultText);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            colors.add(matcher.group());
            matcher.appendReplacement(text, matcher.start() == 0 ? "" : "**");
        }
        matcher.appendTail(text);
        this.startingWithColor = defaultText.startsWith("§");
        this.text = text.toString();
    }

    public static ExtractedColoredString get(String defaultText) {
        return new ExtractedColoredString(defaultText);
    }

    public List<String> getColors() {
        return colors;
    }

    public boolean isStartingWithColor() {
        return startingWithColor;
    }

    public String getText() {
        return text;
    }
}
