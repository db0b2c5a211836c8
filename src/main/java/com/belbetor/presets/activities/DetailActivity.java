/*
 * Shows a swipeable pager of preset detail pages, one page per Photo passed in the launching
 * intent, starting at a position also taken from the intent. onCreate builds one
 * PresetDetailFragment per photo up front and hands that list to the adapter, which returns those
 * same instances. When a result arrives with request code 587 or 8585, the page currently on
 * screen is looked up, a user action is counted and that page is asked to start its download.
 */
package com.belbetor.presets.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.presets.ads.PresetDetailFragment;
import app.model.Photo;
import app.presets.core.transformers.PresetPageTransformer;

import com.belbetor.presets.R;

import app.presets.core.utils.UserUtils;

import java.util.ArrayList;
import java.util.Objects;

public class DetailActivity extends AppCompatActivity {

    public ViewPager2 pager;

    public PresetPagerAdapter adapter;

    public ArrayList<Photo> presets;

    public int startPosition;

    public ArrayList<PresetDetailFragment> presetItems;

    public DetailActivity() {
        this.presetItems = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter tags the fragment it shows with "f" and the item id, so the fragment on
        // screen is found even after the activity was recreated and presetItems holds new ones.
        PresetDetailFragment currentFragment = (PresetDetailFragment) getSupportFragmentManager().findFragmentByTag("f" + this.adapter.getItemId(this.pager.getCurrentItem()));
        // Throws if no fragment carries that tag, and this runs for every request code, before the
        // code is checked.
        Objects.requireNonNull(currentFragment);
        if (requestCode == 587 || requestCode == 8585) {
            UserUtils.countUserAction();
            currentFragment.requestDngDownload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        this.pager = findViewById(R.id.pager);
        this.presets = (ArrayList) getIntent().getSerializableExtra("key_preset_list");
        // -1 is the default when the intent carries no position.
        this.startPosition = getIntent().getIntExtra("key_position", -1);
        for (int i = 0; i < this.presets.size(); i++) {
            this.presetItems.add(new PresetDetailFragment(this.presets.get(i)));
        }
        this.adapter = new PresetPagerAdapter(this, this.presetItems);
        this.pager.setAdapter(this.adapter);
        this.pager.setPageTransformer(new PresetPageTransformer());
        this.pager.setCurrentItem(this.startPosition);
    }

    /**
     * getItemCount reads presets while createFragment indexes fragments; the two stay the same
     * length because onCreate adds exactly one fragment per preset.
     */
    public class PresetPagerAdapter extends FragmentStateAdapter {
        public ArrayList<PresetDetailFragment> fragments;

        public PresetPagerAdapter(FragmentActivity fa, ArrayList<PresetDetailFragment> fragmentList) {
            super(fa);
            this.fragments = new ArrayList<>();
            // Keeps the activity's own list by reference, so the empty list made just above is
            // discarded.
            this.fragments = fragmentList;
        }

        @Override
        public int getItemCount() {
            return DetailActivity.this.presets.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return this.fragments.get(position);
        }
    }
}
