/*
 * Runs the main screen: a horizontal two-page pager with tabs for presets and favorites, toolbar
 * buttons, tag filter dialogs, an in-app review request, an update prompt and a banner ad. On the
 * tag filter path, showTagDialog lets the user toggle tags. applyTagFilter then rebuilds the
 * shared AppDataManager lists allPhotos and favoritePhotos from their unfiltered sources and calls
 * updateEmptyState, which refreshes both pages and their empty views. The same refresh runs when
 * the local broadcast "custom-event-name" arrives; onCreate registers that receiver and onDestroy
 * removes it.
 */
package com.belbetor.presets.activities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PageFragmentAdapter;
import app.presets.ads.CategoryFragment;
import app.presets.ads.ItemListFragment;
import app.view.listeners.AdLoadListener;
import app.view.listeners.ColorTagClickListener;
import app.view.listeners.DialogChoiceListener;
import app.view.listeners.ImageTagClickListener;
import app.view.listeners.MainActivityCallback;
import app.view.listeners.ResetSelectionListener;
import app.view.listeners.SelectionChangeListener;
import app.view.listeners.SettingsClickListener;
import app.view.listeners.SpanCountClickListener;
import app.settings.AppDataManager;
import app.settings.AppStore;
import app.model.ImageTag;
import app.presets.core.utils.DisplayUtils;
import app.presets.core.utils.ReviewFlowListener;
import app.presets.core.utils.UserUtils;
import com.orhanobut.hawk.Hawk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belbetor.presets.R;
import com.belbetor.presets.activities.components.BaseActivity;
import com.belbetor.presets.application.G;

import e.e.b.d.a.h.m;
import e.e.b.d.a.h.p;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class MainActivity extends BaseActivity {

    public ViewPager2 pager;

    public PageFragmentAdapter pagerAdapter;

    public TabLayout tabLayout;

    public AppCompatImageView aboutButton;

    public AppCompatImageView filterButton;

    public AppCompatImageView shareButton;

    public AppCompatImageView rateButton;

    public RelativeLayout adContainer;

    /**
     * First page, titled with the presets string; updateEmptyState refreshes its itemAdapter
     * against allPhotos and onActivityResult refreshes its categoryAdapter.
     */
    public CategoryFragment imagesFragment;

    /**
     * Second page, titled with the favorites string; updateEmptyState refreshes its adapter and
     * empty view against favoritePhotos.
     */
    public ItemListFragment colorsFragment;

    public enum TagType {
        NONE("none"),
        IMAGE_TAG("image_tag"),
        COLOR_TAG("color_tag");

        /**
         * Used as the analytics parameter key and to build the name of the selected-list
         * parameter, e.g. image_tag gives selected_image_tags.
         */
        public String name;

        TagType(String name) {
            this.name = name;
        }
    }

    /**
     * Shows a dialog of checkable chips, one per tag with a non-empty name, each wired to a
     * SelectionChangeListener holding the list and its index. Apply hands the type to
     * DialogChoiceListener, and a Reset button is added only when some shown tag is already
     * selected. NONE gets no title.
     */
    public static void showTagDialog(MainActivity mainActivity, TagType type, ArrayList<ImageTag> tagList) {
        boolean tagSelected = false;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity);
        builder.setCancelable(true);
        if (type == TagType.IMAGE_TAG) {
            builder.setTitle(mainActivity.getString(R.string.image_tag_title));
        } else if (type == TagType.COLOR_TAG) {
            builder.setTitle(mainActivity.getString(R.string.color_tag_title));
        }
        View viewInflated = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_color, null);
        builder.setView(viewInflated);
        ChipGroup chip_group = viewInflated.findViewById(R.id.chip_group);
        for (int i = 0; i < tagList.size(); i++) {
            if (!tagList.get(i).tagName.equalsIgnoreCase("")) {
                String tagName = tagList.get(i).getLocalizedName();
                Chip chip = mainActivity.getLayoutInflater().inflate(R.layout.chip_layout, null).findViewById(R.id.chip);
                chip.setText(tagName);
                // The chip id is the tag's index in tagList, not its position among shown chips,
                // so skipped tags leave gaps: if the first tag has an empty name, the second tag's
                // chip gets id 1.
                chip.setId(i);
                chip.setCheckable(true);
                chip.setClipToOutline(false);
                if (tagList.get(i).selected) {
                    tagSelected = true;
                }
                chip.setChecked(tagList.get(i).selected);
                chip.setOnCheckedChangeListener(new SelectionChangeListener(mainActivity, tagList, i));
                chip_group.addView(chip);
            }
        }
        builder.setPositiveButton(mainActivity.getString(R.string.apply), new DialogChoiceListener(mainActivity, type));
        if (tagSelected) {
            builder.setNegativeButton(mainActivity.getString(R.string.reset), new ResetSelectionListener(mainActivity));
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons exist only once the dialog is shown, so their text case is changed after
        // show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    /**
     * Collects every selected tag from both imageTags and colorTags for filtering, but takes
     * titles only from the list matching type. It logs one event per title, one with the titles as
     * JSON and one with all selected names, then rebuilds the shown lists. For IMAGE_TAG with
     * image tag a and color tag b selected, the events are {image_tag: a}, {selected_image_tags:
     * ["a"]} and {all_selected_tags: ["a","b"]}, and both tags are passed to matchesTags.
     */
    public static void applyTagFilter(MainActivity mainActivity, TagType type) {
        ArrayList<ImageTag> selectedTagList = new ArrayList<>();
        ArrayList<String> selectedTagTitle = new ArrayList<>();
        for (int i = 0; i < AppDataManager.getInstance().imageTags.size(); i++) {
            ImageTag tag = AppDataManager.getInstance().imageTags.get(i);
            if (AppDataManager.getInstance().imageTags.get(i).selected) {
                selectedTagList.add(tag);
                if (type == TagType.IMAGE_TAG) {
                    selectedTagTitle.add(tag.tagName);
                }
            }
        }
        for (int i2 = 0; i2 < AppDataManager.getInstance().colorTags.size(); i2++) {
            ImageTag tag2 = AppDataManager.getInstance().colorTags.get(i2);
            if (AppDataManager.getInstance().colorTags.get(i2).selected) {
                selectedTagList.add(tag2);
                if (type == TagType.COLOR_TAG) {
                    selectedTagTitle.add(tag2.tagName);
                }
            }
        }
        ArrayList<String> allTagNames = new ArrayList<>();
        for (int i3 = 0; i3 < selectedTagList.size(); i3++) {
            allTagNames.add(selectedTagList.get(i3).tagName);
        }
        String type_name = type.name;
        for (int i4 = 0; i4 < selectedTagTitle.size(); i4++) {
            Bundle bundle = new Bundle();
            bundle.putString(type_name, selectedTagTitle.get(i4));
            G.analytics.logEvent("select_content_filter", bundle);
        }
        String selected_image_path = new Gson().toJson(selectedTagTitle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("selected_" + type_name + "s", selected_image_path);
        G.analytics.logEvent("select_content_filter", bundle2);
        String all_selected = new Gson().toJson(allTagNames);
        Bundle bundle3 = new Bundle();
        bundle3.putString("all_selected_tags", all_selected);
        G.analytics.logEvent("select_content_filter", bundle3);
        // allPhotos is cleared and refilled from filteredPhotos, so each filter starts from the
        // full source rather than narrowing the previous result.
        AppDataManager.getInstance().allPhotos.clear();
        for (int k = 0; k < AppDataManager.getInstance().filteredPhotos.size(); k++) {
            if (AppDataManager.getInstance().filteredPhotos.get(k).matchesTags(selectedTagList)) {
                AppDataManager.getInstance().allPhotos.add(AppDataManager.getInstance().filteredPhotos.get(k));
            }
        }
        // favoritePhotos is rebuilt from favoritePhotoList the same way.
        AppDataManager.getInstance().favoritePhotos.clear();
        for (int l = 0; l < AppDataManager.getInstance().favoritePhotoList.size(); l++) {
            if (AppDataManager.getInstance().favoritePhotoList.get(l).matchesTags(selectedTagList)) {
                AppDataManager.getInstance().favoritePhotos.add(AppDataManager.getInstance().favoritePhotoList.get(l));
            }
        }
        // Both pages read the rebuilt lists, so their adapters must be notified after the lists
        // change.
        mainActivity.updateEmptyState();
    }

    /**
     * Refreshes both pages whenever the local broadcast registered in onCreate arrives.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainActivity.this.updateEmptyState();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; only a successful result for 8585 refreshes the category list and hides
        // the banner.
        if (requestCode == 8585 && resultCode == -1) {
            this.imagesFragment.categoryAdapter.notifyDataSetChanged();
            this.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.pager = findViewById(R.id.view_pager);
        this.adContainer = findViewById(R.id.avd_container);
        this.tabLayout = findViewById(R.id.tabs);
        this.aboutButton = findViewById(R.id.info_button);
        this.filterButton = findViewById(R.id.filter_button);
        this.shareButton = findViewById(R.id.share_button);
        this.rateButton = findViewById(R.id.rate_button);
        this.imagesFragment = new CategoryFragment();
        this.colorsFragment = new ItemListFragment();
        this.pagerAdapter = new PageFragmentAdapter(this);
        PageFragmentAdapter pageFragmentAdapter = this.pagerAdapter;
        CategoryFragment categoryFragment = this.imagesFragment;
        String string = getString(R.string.presets);
        // fragments and titles are appended in step, so index 0 pairs the presets page with its
        // title and index 1 pairs the favorites page with its title.
        pageFragmentAdapter.fragments.add(categoryFragment);
        pageFragmentAdapter.titles.add(string);
        PageFragmentAdapter pageFragmentAdapter2 = this.pagerAdapter;
        ItemListFragment itemListFragment = this.colorsFragment;
        String string2 = getString(R.string.favorites);
        pageFragmentAdapter2.fragments.add(itemListFragment);
        pageFragmentAdapter2.titles.add(string2);
        // 0 is horizontal paging.
        this.pager.setOrientation(0);
        this.pager.setAdapter(this.pagerAdapter);
        // With only two pages, a limit of 10 keeps both pages in place rather than recreating them
        // when they go off screen.
        this.pager.setOffscreenPageLimit(10);

        // Links the tabs with the pager
        ViewPager2 viewPager = this.pager;
        // The adapter must already be set, so setAdapter above has to run before this.
        new TabLayoutMediator(this.tabLayout, viewPager, new MainActivityCallback(this)).attach();

        // Registers the refresh receiver with the local broadcast manager
        LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshReceiver, new IntentFilter("custom-event-name"));

        this.shareButton.setOnClickListener(new ImageTagClickListener(this));
        this.rateButton.setOnClickListener(new ColorTagClickListener(this));
        this.aboutButton.setOnClickListener(new SettingsClickListener(this));
        this.filterButton.setOnClickListener(new SpanCountClickListener(this));
        // The stored action count defaults to 0, so a user is prompted only once the count reaches
        // the configured threshold (for example, threshold 5 needs count 5) and DisplayUtils does
        // not ask to skip.
        if (Hawk.get("key_count_of_action", 0).intValue() >= AppDataManager.getInstance().getConfig().getReviewThreshold() && !DisplayUtils.shouldSkipReview()) {
            e.e.b.b.d.m.g_2.n0(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
            Context applicationContext = getApplicationContext();
            // Falls back to the activity when no application context is available.
            Context context = applicationContext == null ? this : applicationContext;
            e.e.b.d.a.f.a reviewManager = new e.e.b.d.a.f.a(new e.e.b.d.a.f.e_2(context));
            e.e.b.d.a.f.e_2 reviewService = reviewManager.a;
            e.e.b.d.a.f.e_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b_3});
            m taskSource = new m<>();
            reviewService.a.a(new e.e.b.d.a.f.c_2(reviewService, taskSource, taskSource));
            p task = taskSource.a;
            // ReviewFlowListener gets the review manager and this activity, and is attached to the
            // task with the executor below.
            ReviewFlowListener listener = new ReviewFlowListener(reviewManager, this);
            Executor executor = e.e.b.d.a.h.d_2.a;
            task.b.a(new e.e.b.d.a.h.f_2<>(executor, listener));
            task.c();
        }
        // The hard update value is checked first and wins: a hard value above 20 shows a dialog
        // that cannot be dismissed, and otherwise a soft value above 20 shows a dismissable one.
        // For example, hard 20 and soft 25 give showRatingDialog(true), and both at 20 or below
        // show nothing.
        if (20 < AppDataManager.getInstance().getConfig().getHardUpdate()) {
            showRatingDialog(false);
        } else if (20 < AppDataManager.getInstance().getConfig().getSoftUpdate()) {
            showRatingDialog(true);
        }
        // Ads are loaded only while the stored all-packages flag is false, which is also the
        // default when the key is absent.
        if (!Hawk.get("key_is_active_all_packages", false).booleanValue()) {
            // Users in Iran get a Tapsell banner and the method returns here, so the AdMob banner
            // below is built only for everyone else.
            if (UserUtils.isUserInIran()) {
                this.adContainer.removeAllViews();
                TapsellPlus.showBannerAd(this, this.adContainer, "YOUR_TAPSELL_ZONE_ID", TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
                    @Override
                    public void response() {
                        // The container is made visible only once a banner arrives; an error
                        // leaves it as it was.
                        MainActivity.this.adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error(String message) {
                    }
                });
                return;
            }
            AdView adView = new AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Converts the screen width to dp for the adaptive banner: 1080 pixels at density 3.0
            // give 360.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) outMetrics.widthPixels) / outMetrics.density)));
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adView.setAdListener(new AdLoadListener(this));
            adContainer.addView(adView);
            adView.loadAd((new AdRequest.Builder()).build());
        }
    }

    /**
     * Must undo the registration made in onCreate so the receiver is not left registered after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the refresh receiver from the local broadcast manager
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
    }

    /**
     * Dereferences both fragments' adapters and empty views, so it needs their views to exist;
     * each empty view shows only when its list has size 0.
     */
    public void updateEmptyState() {
        this.colorsFragment.adapter.notifyDataSetChanged();
        if (AppDataManager.getInstance().favoritePhotos.size() == 0) {
            this.colorsFragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.colorsFragment.emptyView.setVisibility(View.GONE);
        }
        this.imagesFragment.itemAdapter.notifyDataSetChanged();
        if (AppDataManager.getInstance().allPhotos.size() == 0) {
            this.imagesFragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.imagesFragment.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * When canDismiss is true, the dialog is cancelable and its cancel button just dismisses it.
     * When false, back and outside taps are blocked, the button is labelled with close_cap, and it
     * finishes the activity. The rate button always opens the store and then finishes the
     * activity.
     */
    public final void showRatingDialog(final boolean canDismiss) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setCancelable(canDismiss);
        builder.setTitle(getString(R.string.review_dlg_title));
        builder.setMessage(getString(R.string.review_dlg_description));
        String string = getString(R.string.review_dlg_rate);
        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppStore.getInstance().openStore(MainActivity.this);
                MainActivity.this.finish();
            }
        };
        builder.setPositiveButton(string, rateListener);
        String string2 = getString(R.string.cancel);
        if (!canDismiss) {
            string2 = getString(R.string.close_cap);
        }
        DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (canDismiss) {
                    dialog.dismiss();
                } else {
                    MainActivity.this.finish();
                }
            }
        };
        builder.setNegativeButton(string2, closeListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }
}
