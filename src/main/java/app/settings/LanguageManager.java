/*
 * Keeps the list of languages and the one currently chosen, and applies a choice. setLanguage
 * saves it as JSON in Hawk under key_selected_language, updates selectedLanguage, and then passes
 * the app context and a Locale built from the language and country codes to e.k.a.a.e.
 */
package app.settings;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import app.model.Language;
import app.presets.context.AppContext;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageManager {
    public static LanguageManager instance;

    public static LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    public ArrayList<Language> languages = new ArrayList<>();
    public Language selectedLanguage = null;

    public void setLanguage(Language language) {
        Hawk.put("key_selected_language", new Gson().toJson(language));
        selectedLanguage = language;
        // The choice is saved and assigned before this check, so when the instance is null the
        // exception is thrown even though the choice is already stored.
        e.k.a.a lingver = e.k.a.a.e;
        if (lingver == null)
            throw new IllegalStateException("Lingver should be initialized first".toString());
        Context context = AppContext.getInstance();
        // The variant is left empty; for example, language code "fa" with country "IR" gives the
        // locale fa_IR.
        Locale locale = new Locale(language.languageCode, language.countryCode, "");
        // Stop following the system locale before applying the chosen one
        ((e.k.a.g.b) lingver.b).a.edit().putBoolean("follow_system_locale_key", false).apply();
        lingver.a(context, locale);
    }
}
