/*
 * Shows the premium layout, keeps its premium button in a field and gives that button a click
 * listener.
 */
package com.belbetor.presets.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.belbetor.presets.R;

public class PremiumActivity extends AppCompatActivity {

    public MaterialButton premiumButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // findViewById must run after setContentView, since the button belongs to that layout.
        this.premiumButton = findViewById(R.id.premium_button);
        this.premiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
