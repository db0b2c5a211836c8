/*
 * Hosts the settings screen: it inflates the activity_privacy_policy layout, puts a new
 * SettingsFragment into top_container, and makes toolbarPrivacy the action bar, titled with
 * title_settings and showing an up arrow. Tapping that arrow arrives as android.R.id.home and is
 * routed to onBackPressed. Every other menu item goes to the superclass.
 */
package com.belbetor.presets.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.belbetor.presets.R;
import com.belbetor.presets.activities.components.BaseActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.presets.ads.SettingsFragment;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_privacy_policy);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.top_container, new SettingsFragment());
        fragmentTransaction.commit();
        Toolbar toolbar = this.findViewById(R.id.toolbarPrivacy);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle(this.getString(R.string.title_settings));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        // For home, true is returned to tell the framework the up tap was consumed. For any other
        // id, the superclass result is passed back unchanged.
        if (itemId != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.onBackPressed();
        }
        return handled;
    }
}
