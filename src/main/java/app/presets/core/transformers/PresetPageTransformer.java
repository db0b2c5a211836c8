package app.presets.core.transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Fades a page out as it slides away from the centre.
 */
public class PresetPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
