/*
 * Keeps the activity's pager from taking horizontal swipes while a finger is on the tag strip. It
 * only watches touches: it turns pager input off on a press or move and back on for every other
 * action, and it never claims the gesture.
 */
package app.presets.ads;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.presets.activities.MainActivity;

public class ScrollLockListener implements RecyclerView.OnItemTouchListener {

    public final CategoryFragment fragment;

    public ScrollLockListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        int action = e.getAction();
        // Paging is disabled on a press or a move. Any other action turns it back on.
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
            ((MainActivity) this.fragment.requireActivity()).pager.setUserInputEnabled(false);
        }else {
            ((MainActivity) this.fragment.requireActivity()).pager.setUserInputEnabled(true);
        }
        // Returning false leaves scrolling to the recycler itself, so onTouchEvent here is never
        // called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
