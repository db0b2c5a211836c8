/*
 * Calls activity.fetchPresets() on each click of the view it is attached to. It holds only the
 * splash activity.
 */
package app.view.listeners;

import android.view.View;

import com.belbetor.presets.activities.SplashScreenActivity;

public class SplashButtonListener implements View.OnClickListener {
    public final SplashScreenActivity activity;

    public SplashButtonListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchPresets();
    }
}
