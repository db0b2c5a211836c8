/*
 * A tag that photos can be filtered by, with a selected flag for the UI. Equality ignores that
 * flag, and getLocalizedName turns the raw tag into display text using the translations in
 * AppDataManager and the language chosen in LanguageManager.
 */
package app.model;

import app.settings.AppDataManager;
import app.settings.LanguageManager;

import java.util.Objects;

public class ImageTag {
    public String tagName;
    public boolean selected;

    public ImageTag(String title) {
        this.tagName = title;
        this.selected = false;
    }

    public ImageTag(String title, boolean selected) {
        this.tagName = title;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Only tagName is compared, so the same name with different selected flags counts as
        // equal, and two null names are equal through Objects.equals.
        if (o == null)
            return false;
        if (o instanceof ImageTag)
            return Objects.equals(tagName, ((ImageTag) o).tagName);
        return false;
    }

    public String getLocalizedName() {
        // Scans the translations in order and acts on the first English word that matches tagName
        // ignoring case; LanguageManager.selectedLanguage must already be set, since its code is
        // read without a null check.
        for (int i = 0; i < AppDataManager.getInstance().translations.size(); i++) {
            if (AppDataManager.getInstance().translations.get(i).getEnglishWord().equalsIgnoreCase(tagName)) {
                Translation translation = AppDataManager.getInstance().translations.get(i);
                Language language = LanguageManager.getInstance().selectedLanguage;
                if (language.languageCode.equalsIgnoreCase("en")) {

                    // English output is built from tagName, not the translation. "dark_red"
                    // becomes "Dark Red" and "a_b_c" "A B C". An empty first part throws
                    // StringIndexOutOfBoundsException.
                    String[] split = tagName.split("_+");

                    String firstWord = split[0].substring(0, 1).toUpperCase() + split[0].substring(1);
                    for (int k = 1; k < split.length; k++)
                        firstWord += (" " + split[k].substring(0, 1).toUpperCase() + split[k].substring(1));
                    return firstWord;
                }
                else if (language.languageCode.equalsIgnoreCase("fa"))
                    return translation.getFarsiWord();
                else if (language.languageCode.equalsIgnoreCase("tr"))
                    return translation.getTurkishWord();
                else if (language.languageCode.equalsIgnoreCase("pt"))
                    return translation.getPortugueseWord();
                else if (language.languageCode.equalsIgnoreCase("id"))
                    return translation.getIndonesianWord();
                else if (language.languageCode.equalsIgnoreCase("ru"))
                    return translation.getRussianWord();
                else if (language.languageCode.equalsIgnoreCase("hi"))
                    return translation.getHindiWord();
            }
        }
        // Reached when no translation matches, or when one matches but the selected code is none
        // of en, fa, tr, pt, id, ru or hi; a matching translation that lacks the chosen language
        // returns null from its branch instead.
        return tagName;
    }
}
