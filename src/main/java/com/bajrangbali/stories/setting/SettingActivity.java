/*
 * Shows the settings rows and saves the chosen story text size. The chosen size is stored in the
 * same preferences file as the dark mode choice. Each layout in the list is paired by index with a
 * model. onBind adds click listeners to the text size row, which has no model. textSize reads the
 * saved value back for the story screen.
 */
package com.bajrangbali.stories.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomTextView;

import java.util.Arrays;

import app.account.DematAccountItem;
import app.binding.FontSizeBinding;
import app.binding.RecyclerToolbarBinding;
import app.theme.ActivityItem;
import app.theme.DarkModeItem;
import app.theme.PlaceholderItem;
import app.ui.RowAdapter;

/**
 * Settings: dark mode, the story text size, share and rate cards, the account card.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * The key lives in the "settings" preferences that DarkModeItem.prefs opens, next to the dark
     * mode choice.
     */
    public static final String TEXT_SIZE = "textSize";
    /**
     * In sp, used until a size is chosen.
     */
    public static final int DEFAULT_TEXT_SIZE = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // The screen's variable 1 is a PlaceholderItem, which the layout binds nothing from.
        binding.setVariable(1, new PlaceholderItem());
        // Five layouts match five models by index. The text size row and the empty last row get
        // null, because they need no model.
        binding.recyclerView.setAdapter(new RowAdapter(
                Arrays.asList(R.layout.light_dark_item, R.layout.text_size, R.layout.business_card_click_item,
                        R.layout.open_demat_account_item, R.layout.empty_item),
                Arrays.asList(new DarkModeItem(this), null, new ActivityItem(this), new DematAccountItem(this), null)) {
            @Override
            protected void onBind(ViewDataBinding row) {
                // Only the text size row has views to wire. Every other binding passes through
                // unchanged.
                if (row instanceof FontSizeBinding) {
                    FontSizeBinding sizes = (FontSizeBinding) row;
                    // The order of this array sets each view's size, so it must run from smallest
                    // to largest.
                    CustomTextView[] views = {sizes.fourteenText, sizes.sixteenText, sizes.eighteenText, sizes.twentyText,
                            sizes.twentyTwoText, sizes.twentyFourText, sizes.twentySixText};
                    for (int i = 0; i < views.length; i++) {
                        // The view at index i saves 14 + 2·i sp. For example, index 0 saves 14,
                        // index 1 saves 16, and index 6 saves 26.
                        int size = 14 + 2 * i;
                        // A tap only saves the size. A story screen reads it when it opens, so
                        // screens that are already open keep their size.
                        views[i].setOnClickListener(v -> DarkModeItem.prefs(v.getContext()).edit().putInt(TEXT_SIZE, size).apply());
                    }
                }
            }
        });
    }

    /**
     * The saved text size of a story, in sp.
     */
    public static int textSize(Context context) {
        // Falls back to 16 when no size has been saved.
        return DarkModeItem.prefs(context).getInt(TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }
}
