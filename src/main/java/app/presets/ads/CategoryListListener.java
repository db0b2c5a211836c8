/*
 * Forwards a favorite toggle from the preset grid to the host activity's updateEmptyState. The
 * flag and position go unused, and the host must be a MainActivity.
 */
package app.presets.ads;

import com.belbetor.presets.activities.MainActivity;

import app.adapter.PresetAdapter;

public class CategoryListListener implements PresetAdapter.FavoriteListener {

        public final CategoryFragment fragment;

        public CategoryListListener(CategoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFavoriteToggled(boolean isFavorite, int position) {
            MainActivity activity = ((MainActivity) this.fragment.getActivity());
            activity.updateEmptyState();
        }

}
