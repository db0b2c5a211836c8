package app.presets.context;

import android.content.Context;

/**
 * Holds the application context; G sets it when the app starts.
 */
public class AppContext {

    public static Context context;

    public static Context getInstance() {
        return context;
    }
}
