/*
 * Holds the chosen language as a registry entry named "translation". It is stored as a JSON object
 * with a single "language" property, and the setter also calls the inherited sync.
 */
package it.dado997.MineMania.Translations;

import com.google.gson.JsonObject;

import it.dado997.MineMania.Storage.Settings.RegistryStorable;

public class TranslationRegistry extends RegistryStorable {
    private String language;
    public TranslationRegistry(String language) {
        super("translation");
        this.language = language;
    }

    @Override
    public void setState(JsonObject object) {
        this.language = object.get("language").getAsString();
    }

    @Override
    public JsonObject getState() {
        JsonObject object = new JsonObject();
        // The key must match the one setState reads back.
        object.addProperty("language",language);
        return object;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        sync();
    }
}
