/*
 * Shows the favorite presets in a vertical staggered grid, with a message when there are none. The
 * view is inflated and its recycler and message are looked up before setupList, which needs them.
 * The adapter wraps the shared favoritePhotos list from AppDataManager, and each favorite toggle
 * is reported through ItemListListener to the host activity.
 */
package app.presets.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.PresetAdapter;
import app.settings.AppDataManager;
import com.belbetor.presets.R;

public class ItemListFragment extends Fragment {

    public PresetAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.emptyView = view.findViewById(R.id.emptyMessage);
        this.setupList();
        return view;
    }

    public void setupList() {
        // Uses the same column count source as the category grid, so both screens lay out alike.
        int spanCount = AppDataManager.getInstance().getSpanCount();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new PresetAdapter(this.getActivity(), AppDataManager.getInstance().favoritePhotos);
        this.recyclerView.setAdapter(this.adapter);
        // The empty state is decided once here: zero favorites shows the message, and one or more
        // hides it. Later changes go through the activity's updateEmptyState.
        if (AppDataManager.getInstance().favoritePhotos.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        adapter.favoriteListener = new ItemListListener(this);

    }
}
