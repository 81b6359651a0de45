/*
 * Shows the home screen with the header bound to an AppRater and the category list fragment. On
 * first creation only, it adds the fragment and counts a launch, which may show the rate or donate
 * dialog.
 */
package com.bajrangbali.stories.dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;

import app.binding.FragmentHeaderBinding;
import app.ui.AppRater;

/**
 * The home screen: header with share and settings buttons over the category list.
 */
public class DashboardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout activity_dashboard binds through FragmentHeaderBinding.
        FragmentHeaderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        AppRater rater = new AppRater(this);
        // The header's variable is the AppRater, whose activity its buttons act on.
        binding.setItem(rater);
        // Skipped when the activity is recreated, for example on rotation. Then the fragment
        // manager restores the fragment itself, and the launch is not counted twice.
        if (savedInstanceState == null) {
            // commitNow adds the fragment at once, before the rate or donate dialog shows.
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new DashboardFragment()).commitNow();
            rater.appLaunched();
        }
    }
}
