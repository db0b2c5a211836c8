/*
 * Passes a favorite toggle in the favorites grid on to the host activity's updateEmptyState,
 * ignoring the flag and position. The fragment's activity must be a MainActivity or the cast
 * fails.
 */
package app.presets.ads;

import com.belbetor.presets.activities.MainActivity;

import app.adapter.PresetAdapter;

public class ItemListListener implements PresetAdapter.FavoriteListener {

    public final ItemListFragment fragment;

    public ItemListListener(ItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFavoriteToggled(boolean isFavorite, int position) {
        MainActivity activity = ((MainActivity) this.fragment.getActivity());
        activity.updateEmptyState();
    }
}
