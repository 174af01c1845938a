/*
 * Enum of translation keys for the "MineMania" template, with English as its default language;
 * each constant holds its default text. get() and toString() build a new Translation from the
 * constant's name and that text on every call. The manager stays null until setTranslationManager
 * sets it for that constant.
 */
package it.dado997.MineMania.Translations;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum TUtil implements TranslationHolder {
	;
	private String defTranslation;

	TUtil(String defTranslation) {
		this.defTranslation = defTranslation;
	}

	@Override
	public String getTemplateName() {
		return "MineMania";
	}

	@Override
	public String getDefaultTemplateLanguage() {
		return "English";
	}

	@Override
	public Translation get() {
		return new Translation(this,name(),defTranslation);
	}

	@Override
	public List<Translation> getTranslations() {
		// Collects one Translation per constant, in declaration order.
		return Arrays.stream(TUtil.values())
				.map(TUtil::get)
				.collect(Collectors.toList());
	}

	@Override
	public String toString() {
		return get().toString();
	}

	private TranslationManager translationManager = null;

	@Override
	public void setTranslationManager(TranslationManager translationManager) {
		this.translationManager = translationManager;
	}

	@Override
	public TranslationManager getTranslationManager() {
		return translationManager;
	}
}
