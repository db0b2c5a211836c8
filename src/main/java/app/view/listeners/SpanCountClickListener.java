/*
 * On click, cycles the grid column count 1 → 2 → 3 → 1, sets filterButton's icon to match the new
 * count and saves the count in Hawk under "key_span_count". It then sets each photo's index to its
 * ratio times a per-column width across the four photo lists in AppDataManager. Finally it asks
 * both fragments to rebuild their lists.
 */
package app.view.listeners;

import com.orhanobut.hawk.Hawk;
import android.view.View;

import app.settings.AppDataManager;
import app.presets.core.utils.DisplayUtils;

import com.belbetor.presets.R;
import com.belbetor.presets.activities.MainActivity;

public class SpanCountClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SpanCountClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int spanCount = AppDataManager.getInstance().getSpanCount();

        // Any value outside 1 to 3 matches no branch and is saved unchanged, with no icon update.
        if (spanCount == 1) {
            activity.filterButton.setImageResource(R.drawable.ic_vector_span_2_png);
            spanCount = 2;
        } else if (spanCount == 2) {
            activity.filterButton.setImageResource(R.drawable.ic_vector_span_3_png);
            spanCount = 3;
        } else if (spanCount == 3) {
            activity.filterButton.setImageResource(R.drawable.ic_vector_span_1_png);
            spanCount = 1;
        }

        Hawk.put("key_span_count", spanCount);

        // Uses getSpanCount() rather than the local spanCount, so the width follows whatever that
        // getter returns after the Hawk write. With widthPixels 1080 and a count of 3, the first
        // term is 360 px, minus the pixel sizes of 12 dp and 32 dp.
        float width1 = (1.0f * activity.getResources().getDisplayMetrics().widthPixels / AppDataManager.getInstance().getSpanCount()) -
                DisplayUtils.dpToPx((AppDataManager.getInstance().getSpanCount() * 4)) - DisplayUtils.dpToPx(32);


        for (int i = 0; i < AppDataManager.getInstance().allPhotos.size(); i++) {
            // The product is truncated toward zero: a ratio of 1.5 with width1 300.4 gives 450.
            int w = (int) (AppDataManager.getInstance().allPhotos.get(i).getRatio() * width1);
            AppDataManager.getInstance().allPhotos.get(i).index = w;
        }

        for (int i = 0; i < AppDataManager.getInstance().filteredPhotos.size(); i++) {
            int w = (int) (AppDataManager.getInstance().filteredPhotos.get(i).getRatio() * width1);
            AppDataManager.getInstance().filteredPhotos.get(i).index = w;
        }

        for (int i = 0; i < AppDataManager.getInstance().favoritePhotos.size(); i++) {
            int w = (int) (AppDataManager.getInstance().favoritePhotos.get(i).getRatio() * width1);
            AppDataManager.getInstance().favoritePhotos.get(i).index = w;
        }

        for (int i = 0; i < AppDataManager.getInstance().favoritePhotoList.size(); i++) {
            int w = (int) (AppDataManager.getInstance().favoritePhotoList.get(i).getRatio() * width1);
            AppDataManager.getInstance().favoritePhotoList.get(i).index = w;
        }

        // Runs after all four lists are updated, so both fragments rebuild from the new index
        // values.
        activity.imagesFragment.setupLists();
        activity.colorsFragment.setupList();
    }
}
