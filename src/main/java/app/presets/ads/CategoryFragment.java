/*
 * Builds the browse screen: a vertical staggered grid of every preset and a horizontal strip of
 * tags, both fed from the shared AppDataManager lists. Views are looked up in onCreateView before
 * setupLists runs, since setupLists uses them directly. Favorite toggles in the grid go to the
 * host activity through CategoryListListener. Touches on the tag strip pass through
 * ScrollLockListener, so swiping the strip does not page the activity's pager.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.PresetAdapter;
import app.settings.AppDataManager;
import com.belbetor.presets.R;

public class CategoryFragment extends Fragment {

    public PresetAdapter itemAdapter;
    public RecyclerView itemRecycler;
    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryRecycler;
    public LinearLayout emptyView;

    public CategoryFragment() {
        new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        this.itemRecycler = view.findViewById(R.id.recyclerItem);
        this.categoryRecycler = view.findViewById(R.id.recyclerCategory);
        this.emptyView = view.findViewById(R.id.emptyMessage);
        this.setupLists();
        // Added straight to the recycler's item-touch listener list
        this.categoryRecycler.addOnItemTouchListener(new ScrollLockListener(this));
        return view;
    }

    public void setupLists() {
        // The column count comes from the shared settings, so this grid matches the one built in
        // ItemListFragment.
        int spanCount = AppDataManager.getInstance().getSpanCount();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        this.itemRecycler.setLayoutManager(layoutManager);

        categoryRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));

        this.itemAdapter = new PresetAdapter(this.getActivity(), AppDataManager.getInstance().allPhotos);
        this.itemRecycler.setAdapter(this.itemAdapter);
        // The empty message is hidden here without checking the list size, unlike on the favorites
        // screen.
        emptyView.setVisibility(View.GONE);

        this.categoryAdapter = new CategoryAdapter(this.getActivity(), AppDataManager.getInstance().selectedTags);
        this.categoryRecycler.setAdapter(this.categoryAdapter);

        // The listeners are set after the adapters are attached, and they hold this fragment
        // rather than the activity.
        this.categoryAdapter.listener = new CategorySelectListener(this);
        itemAdapter.favoriteListener = new CategoryListListener(this);
    }

}
