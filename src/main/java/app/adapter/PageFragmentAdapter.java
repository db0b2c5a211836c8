/*
 * Feeds a ViewPager2 from fragment instances that callers add to the fragments list, so the page
 * count is that list's size.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageFragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public PageFragmentAdapter(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Returns the stored instance rather than building a new one, replacing its arguments on
        // every call.
        Fragment fragment = fragments.get(position);
        // The key object gets a one-based page number: position 0 stores 1.
        Bundle args = new Bundle();

        // Our object is just an integer :-P
        args.putInt("object", position + 1);
        fragment.setArguments(args);

        return fragment;
    }

}
