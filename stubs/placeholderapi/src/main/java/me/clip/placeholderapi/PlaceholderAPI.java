// Stand-in for PlaceholderAPI's PlaceholderAPI class: setPlaceholders over the registered expansions.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {
    /** Registered expansions by lower-cased identifier. */
    public static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();

    public static String setPlaceholders(OfflinePlayer player, String text) {
        Matcher m = Pattern.compile("%([^%_]+)_([^%]*)%").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            PlaceholderExpansion e = EXPANSIONS.get(m.group(1).toLowerCase());
            String r = e == null ? null : e.onRequest(player, m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(r == null ? m.group() : r));
        }
        return m.appendTail(sb).toString();
    }
}
