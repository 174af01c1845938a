/*
 * Lists a repository folder through GitHub's contents API, downloads each file from its
 * download_url, parses it as YAML and registers its phrases under the file name without its
 * extension. A network or parse failure ends the loop and is logged; languages added before it
 * stay.
 */
package it.dado997.MineMania.Translations;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.dado997.MineMania.BootStrap.BootStrap;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.yaml.snakeyaml.Yaml;

/**
 * Loads every language file of a folder of a GitHub repository. A file is named after its
 * language and holds "PHRASE: text" lines.
 */
public class GithubTranslationLoader {

    /**
     * The base address of GitHub's API; the system property points it elsewhere.
     */
    private static final String API = System.getProperty("minemania.githubApi", "https://api.github.com");

    public static void loadAll(BootStrap<?> bootStrap, String owner, String repository, String folder) {
        try {
            for (JsonElement element : new JsonParser().parse(read(API + "/repos/" + owner + "/" + repository + "/contents/" + folder)).getAsJsonArray()) {
                JsonObject file = element.getAsJsonObject();
                String name = file.get("name").getAsString();
                Map<String, String> phrases = new HashMap<>();
                Map<?, ?> yaml = new Yaml().load(read(file.get("download_url").getAsString()));
                // Keys and values are turned into strings, so a number or boolean value in the
                // YAML is stored as its text form.
                yaml.forEach((phrase, text) -> phrases.put(String.valueOf(phrase), String.valueOf(text)));
                // Example: English.yml registers as English; a name with several dots keeps all
                // but the last part, so pt.BR.yml gives pt.BR.
                bootStrap.getTranslationManager().addLanguage(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, phrases);
            }
        } catch (IOException | RuntimeException e) {
            bootStrap.log("&cCould not load the languages: " + e);
        }
    }

    private static String read(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
