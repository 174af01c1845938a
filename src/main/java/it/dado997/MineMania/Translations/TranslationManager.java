/*
 * Fills defaults from every T phrase at construction and keeps added languages in memory; the
 * selected language's name lives in a TranslationRegistry registered on the bootstrap.
 */
package it.dado997.MineMania.Translations;

import it.dado997.MineMania.BootStrap.BootStrap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers each phrase in the selected language, or its default when that language lacks it.
 * Texts mark with "**" where the default's colours go.
 */
public class TranslationManager {

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, Map<String, String>> languages = new HashMap<>();
    private final TranslationRegistry registry;

    public TranslationManager(BootStrap<?> bootStrap) {
        for (T phrase : T.values()) {
            phrase.setTranslationManager(this);
            defaults.put(phrase.name(), phrase.get().getDefaultTranslation().getText());
        }
        this.registry = bootStrap.getRegistry().register(new TranslationRegistry("English"));
    }

    public String getTranslation(String pluginName, String phraseName) {
        // An unknown selected language acts as an empty map, so every phrase falls back to its
        // default; a phrase missing from both gives null.
        return languages.getOrDefault(getSelectedLanguage(), Collections.emptyMap()).getOrDefault(phraseName, defaults.get(phraseName));
    }

    public void addLanguage(String language, Map<String, String> phrases) {
        // Adding under an existing name replaces that language's whole phrase map rather than
        // merging.
        languages.put(language, phrases);
    }

    public String getSelectedLanguage() {
        return registry.getLanguage();
    }

    public void setSelectedLanguage(String language) {
        registry.setLanguage(language);
    }
}
