/*
 * Shows one story passed in through the intent, bound as an ItemViewModel, at the saved text size.
 * A tap on the picture opens the zoom screen with the title and drawable id.
 */
package com.bajrangbali.stories.show;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;
import com.bajrangbali.stories.setting.SettingActivity;
import com.bajrangbali.stories.zoom.ZoomActivity;

import app.binding.ScreenBinding;
import app.model.ItemViewModel;
import app.stories.StoryItem;

/**
 * Reads one story ("storiesModel") of a story type ("storyType"); a tap on its picture zooms it.
 */
public class ShowStoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry the story. A missing extra gives null, which ItemViewModel cannot
        // read.
        StoryItem story = (StoryItem) getIntent().getSerializableExtra("storiesModel");
        // A missing type defaults to 0. hasMoral(0) is true, so the moral is shown.
        ItemViewModel model = new ItemViewModel(this, getIntent().getIntExtra("storyType", 0), story);
        ScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_show_story);
        binding.setState(model);
        // TextView reads this number in sp, and the size is read only once, at creation.
        binding.storyText.setTextSize(SettingActivity.textSize(this));
        // The model's image is the placeholder when the story has no picture, so the zoom screen
        // then shows the placeholder.
        binding.imageView.setOnClickListener(v -> startActivity(new Intent(this, ZoomActivity.class)
                .putExtra(ZoomActivity.TITLE, model.title.get())
                .putExtra(ZoomActivity.IMAGE, model.image.get())));
    }
}
