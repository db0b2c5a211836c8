/*
 * Displays the help layout when started and adds no behavior of its own.
 */
package com.belbetor.presets.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belbetor.presets.R;

public class HelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
