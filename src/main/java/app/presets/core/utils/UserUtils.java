package app.presets.core.utils;

import com.orhanobut.hawk.Hawk;

import java.util.Locale;

/**
 * Helpers the app calls through this class: the user's country, the device language, the action
 * count the review check reads, and not-null checks.
 */
public class UserUtils {

    /** Whether the stored country (written by the splash's country lookup) is Iran. */
    public static boolean isUserInIran() {
        return "IR".equals(Hawk.get("key_local_country_code", ""));
    }

    /** Stores the device locale's ISO language code. */
    public static void saveDeviceLanguage(Locale locale) {
        Hawk.put("key_local_language_ISO", locale.getLanguage());
    }

    /** Counts one user action. */
    public static void countUserAction() {
        Hawk.put("key_count_of_action", Hawk.get("key_count_of_action", 0) + 1);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
