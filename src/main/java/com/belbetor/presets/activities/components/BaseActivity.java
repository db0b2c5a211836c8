/*
 * Sets up each screen's system bars to match the current day or night mode, for activities that
 * extend this class; it calls the superclass onCreate first.
 */
package com.belbetor.presets.activities.components;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.belbetor.presets.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);
        pref.getString("reply", "");

        Window window = getWindow();
        // Masking uiMode leaves only the night bits, so other uiMode flags cannot affect the
        // switch; an undefined night state matches neither case and changes neither system bar.
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're in day time
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're in night/dark mode
                window.setNavigationBarColor(getResources().getColor(R.color.color_dark_card));
                break;
        }
    }
}
