/*
 * Lists the stories of one category: it reads the category type from the launching intent, tints
 * the status bar with the primary colour that a dashboard row click left in StatusBarUtil, and
 * binds a title model plus a row adapter that StoriesData builds for that type.
 */
package com.bajrangbali.stories.stories;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;

import app.binding.StoryListBinding;
import app.stories.StoriesData;
import app.stories.StoryListModel;
import app.ui.RowAdapter;
import app.ui.StatusBarUtil;
import app.ui.util.AppUtils;

/**
 * The stories of the category whose type comes as "storyType".
 */
public class StoriesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the type is 0.
        int storyType = getIntent().getIntExtra("storyType", 0);
        getWindow().setStatusBarColor(AppUtils.parseColor(StatusBarUtil.primaryColor));
        StoryListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_stories);
        binding.setModel(new StoryListModel(StoriesData.title(this, storyType)));
        binding.recyclerView.setAdapter(new RowAdapter(R.layout.stories_item, StoriesData.storyRows(this, storyType)));
    }
}
