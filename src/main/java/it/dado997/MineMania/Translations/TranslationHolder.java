package it.dado997.MineMania.Translations;

import java.util.List;

/**
 * An enum of phrases whose texts come from a TranslationManager.
 */
public interface TranslationHolder {

    Translation get();

    List<Translation> getTranslations();

    void setTranslationManager(TranslationManager translationManager);

    TranslationManager getTranslationManager();

    default String getTemplateName() {
        return "MineMania";
    }

    default String getDefaultTemplateLanguage() {
        return "English";
    }
}
