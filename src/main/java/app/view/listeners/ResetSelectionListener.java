/*
 * Clears the selection on every image tag and every color tag in the AppDataManager singleton,
 * then applies the filter with TagType.NONE. The button pressed is ignored.
 */
package app.view.listeners;

import android.content.DialogInterface;

import app.settings.AppDataManager;

import com.belbetor.presets.activities.MainActivity;

public class ResetSelectionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ResetSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        for (int i = 0; i < AppDataManager.getInstance().imageTags.size(); i++) {
            AppDataManager.getInstance().imageTags.get(i).selected = false;
        }

        for (int i = 0; i < AppDataManager.getInstance().colorTags.size(); i++) {
            AppDataManager.getInstance().colorTags.get(i).selected = false;
        }

        // Called only after both loops, so the filter runs with no tag marked selected.
        MainActivity.applyTagFilter(activity, MainActivity.TagType.NONE);
    }
}
