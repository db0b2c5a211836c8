/*
 * Names tabs for TabLayoutMediator. For each tab position the mediator configures, the text is the
 * entry at the same index of the activity's pagerAdapter titles, so titles needs an entry for
 * every page.
 */
package app.view.listeners;

import androidx.annotation.NonNull;

import com.belbetor.presets.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MainActivityCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(activity.pagerAdapter.titles.get(position));
    }
}
