/*
 * Shows one story picture: the title and drawable id come from the intent under TITLE and IMAGE
 * and go into a StoryDetailViewModel bound to the layout.
 */
package com.bajrangbali.stories.zoom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;

import app.binding.ToolbarBinding;
import app.detail.StoryDetailViewModel;

/**
 * A story's picture, to zoom with a pinch.
 */
public class ZoomActivity extends AppCompatActivity {
    public static final String TITLE = "title";
    public static final String IMAGE = "image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom);
        // No IMAGE extra means the placeholder drawable, and no TITLE extra gives a null title.
        binding.setModel(new StoryDetailViewModel(getIntent().getStringExtra(TITLE),
                getIntent().getIntExtra(IMAGE, R.drawable.placeholder)));
    }
}
