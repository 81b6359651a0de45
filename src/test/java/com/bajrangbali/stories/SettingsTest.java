/*
 * Walks the settings screen's list rows: the dark-mode toggle at 0, text sizes at 1, share and
 * rate cards at 2, an account card at 3 and an empty row at 4. It checks that the chosen text size
 * reaches a story screen and that dark mode, once toggled, is applied again by the splash at
 * start.
 */
package com.bajrangbali.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.stories.dashboard.DashboardActivity;
import com.bajrangbali.stories.setting.SettingActivity;
import com.bajrangbali.stories.show.ShowStoryActivity;
import com.bajrangbali.stories.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding.AdCardBinding;
import app.binding.CoordinatorBinding;
import app.binding.CoordinatorHeaderBinding;
import app.binding.FontSizeBindingImpl;
import app.binding.GiftCardBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.ScreenBinding;
import app.binding.StarToggleBinding;
import app.stories.StoryItem;

/**
 * Job 8: the settings rows, dark mode kept across starts, the saved text size on a story, the
 * cards.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Screens {

    /**
     * The default night mode is process-wide static state, so it is reset after each test to keep
     * later tests in light mode.
     */
    @After
    public void lightAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void settingsRowsWork() {
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        ((CoordinatorHeaderBinding) binding(dashboard)).settingsButton.performClick();
        SettingActivity settings = follow(dashboard, SettingActivity.class);
        RecyclerView list = ((RecyclerBinding) binding(settings)).recyclerView;
        assertTrue(row(list, 4) instanceof CoordinatorBinding);

        FontSizeBindingImpl sizes = row(list, 1);
        assertEquals(SettingActivity.DEFAULT_TEXT_SIZE, SettingActivity.textSize(settings));
        // Picking 22 saves it, and textSize then reads 22 in place of the default.
        sizes.twentyTwoText.performClick();
        assertEquals(22, SettingActivity.textSize(settings));
        StoryItem item = new StoryItem();
        item.title = "T";
        item.description = "Text";
        // A story opened afterwards draws its text at the saved size of 22.
        ShowStoryActivity story = start(ShowStoryActivity.class, new Intent()
                .setClassName(settings, ShowStoryActivity.class.getName()).putExtra("storiesModel", item));
        assertEquals(22f, ((ScreenBinding) binding(story)).storyText.getTextSize(), 0.01f);

        GiftCardBindingImpl cards = row(list, 2);
        cards.shareCard.performClick();
        assertEquals(Intent.ACTION_SEND, chosen(shadowOf(settings).getNextStartedActivity()).getAction());
        cards.rateCard.performClick();
        // Rating opens the store app by its package name.
        assertEquals("com.android.vending", shadowOf(settings).getNextStartedActivity().getPackage());

        AdCardBinding account = row(list, 3);
        account.card.performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("https://"));
        // From here, starting an intent that no activity resolves fails, so the same tap falls
        // back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        account.card.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request"));
    }

    @Test
    public void darkModeIsSavedAndAppliedAtStart() {
        SettingActivity settings = start(SettingActivity.class, null);
        StarToggleBinding dark = row(((RecyclerBinding) binding(settings)).recyclerView, 0);
        // Tapping the toggle switches the app to night mode at once.
        dark.toggle.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Clearing the mode proves the splash restores it from what was saved, not from state left
        // in memory.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The splash's resources carry the night flag as well.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, splash.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        SettingActivity again = start(SettingActivity.class, null);
        // A fresh settings screen shows the toggle checked.
        assertTrue(((StarToggleBinding) row(((RecyclerBinding) binding(again)).recyclerView, 0)).toggle.isChecked());
    }
}
