/*
 * On click, opens the tag dialog in COLOR_TAG mode and hands it the color tag list held by the
 * AppDataManager singleton.
 */
package app.view.listeners;

import android.view.View;

import app.settings.AppDataManager;

import com.belbetor.presets.activities.MainActivity;

public class ColorTagClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ColorTagClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showTagDialog(activity, MainActivity.TagType.COLOR_TAG, AppDataManager.getInstance().colorTags);
    }
}
