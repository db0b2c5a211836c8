/*
 * A plain holder for one UI language; LanguageManager builds a Locale from languageCode and
 * countryCode and saves the whole object as JSON when it is chosen.
 */
package app.model;

public class Language {
    public String countryCode;
    public String nativeName;
    public String englishName;
    public String script;
    public String languageCode;

    /**
     * Marks the language chosen in a list; the shorter constructor leaves it false.
     */
    public boolean selected = false;

    public Language(String countryCode, String nativeName, String englishName, String script, String languageCode) {
        this.countryCode = countryCode;
        this.nativeName = nativeName;
        this.englishName = englishName;
        this.script = script;
        this.languageCode = languageCode;
        this.selected = false;
    }

    public Language(String countryCode, String nativeName, String englishName, String script, String languageCode, boolean selected) {
        this.countryCode = countryCode;
        this.nativeName = nativeName;
        this.englishName = englishName;
        this.script = script;
        this.languageCode = languageCode;
        this.selected = selected;
    }
}
