package com.bajrangbali.stories.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;
import com.bajrangbali.stories.dashboard.DashboardActivity;

import app.binding.SplashBinding;
import app.theme.DarkModeItem;

/**
 * The launcher screen: applies the saved dark mode, shows the version, and a tap on the card opens
 * the dashboard.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved night mode is applied before super.onCreate, so this screen is created in that
        // mode.
        DarkModeItem.applySaved(this);
        super.onCreate(savedInstanceState);
        SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.nextCard.setOnClickListener(v -> {
            startActivity(new Intent(this, DashboardActivity.class));
            // Finishing here means Back from the dashboard does not come back to the splash. The
            // tests check isFinishing.
            finish();
        });
    }
}
