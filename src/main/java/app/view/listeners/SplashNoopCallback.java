/*
 * Empty AppStore.StoreSource implementation. The activity passed to the constructor is not kept.
 */
package app.view.listeners;

import app.settings.AppStore;

import com.belbetor.presets.activities.SplashScreenActivity;

public class SplashNoopCallback implements AppStore.StoreSource {
    public SplashNoopCallback(SplashScreenActivity activity) {
    }
}
