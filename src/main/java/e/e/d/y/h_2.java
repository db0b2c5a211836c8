package e.e.d.y;

import com.orhanobut.hawk.Hawk;

import java.util.Locale;

/**
 * Helpers the app calls through this class: the user's country, the device language, the action
 * count the review check reads, and not-null checks.
 */
public class h_2 {

    /** Whether the stored country (written by the splash's country lookup) is Iran. */
    public static boolean A0() {
        return "IR".equals(Hawk.get("key_local_country_code", ""));
    }

    /** Stores the device locale's ISO language code. */
    public static void X0(Locale locale) {
        Hawk.put("key_local_language_ISO", locale.getLanguage());
    }

    /** Counts one user action. */
    public static void i() {
        Hawk.put("key_count_of_action", Hawk.get("key_count_of_action", 0) + 1);
    }

    public static void I0(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void t(String name, Object value) {
        I0(value, name);
    }
}
