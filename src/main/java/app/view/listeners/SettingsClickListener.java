/*
 * On click, opens SettingsActivity. MainActivity is not finished, so back navigation from settings
 * returns to it.
 */
package app.view.listeners;

import android.content.Intent;
import android.view.View;

import com.belbetor.presets.activities.MainActivity;
import com.belbetor.presets.activities.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
