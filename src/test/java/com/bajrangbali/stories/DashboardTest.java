/*
 * Drives the launcher flow: the splash's version text and tap, the dashboard's category list, its
 * settings and share buttons, and the rate and donate dialogs, whose appearance depends on a
 * launch count stored in AppRater's preferences. launchDashboardAfter seeds that count and reports
 * only a dialog shown by the new start, and Screens closes every started screen after each test.
 */
package com.bajrangbali.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.stories.dashboard.DashboardActivity;
import com.bajrangbali.stories.donate.DonateActivity;
import com.bajrangbali.stories.setting.SettingActivity;
import com.bajrangbali.stories.splash.SplashActivity;
import com.bajrangbali.stories.stories.StoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.CoordinatorHeaderBinding;
import app.binding.SplashBindingImpl;
import app.binding.StoryItemBindingImpl;
import app.ui.AppRater;
import app.ui.StatusBarUtil;

/**
 * Jobs 1 to 4: the splash, the dashboard and its rows and buttons, the rate prompt and the donate
 * reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends Screens {

    @Test
    public void splashShowsVersionAndTapOpensDashboard() {
        SplashActivity splash = start(SplashActivity.class, null);
        SplashBindingImpl binding = binding(splash);
        assertEquals("v1.2.1", binding.versionText.getText().toString());

        binding.nextCard.performClick();
        // finish() after startActivity keeps the splash out of the back stack.
        assertTrue(splash.isFinishing());
        follow(splash, DashboardActivity.class);
    }

    @Test
    public void dashboardRowsAndButtonsOpenTheirScreens() {
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        CoordinatorHeaderBinding header = binding(dashboard);
        RecyclerView list = (RecyclerView) header.fragmentContainer.findViewById(R.id.recyclerView);
        // The dashboard list holds three category rows.
        assertEquals(3, list.getAdapter().getItemCount());

        // row() measures and lays out the list first, so the view holder at position 1 exists
        // before its binding is read.
        StoryItemBindingImpl row = row(list, 1);
        assertEquals("Animal Stories", row.title.getText().toString());
        assertEquals("Friends of the forest", row.subtitle.getText().toString());
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) row.colorBar.getBackground()).getColor());
        assertEquals(Color.parseColor("#BBDEFB"), ((ColorDrawable) row.container.getBackground()).getColor());

        // A row click stores the row's colours in the static StatusBarUtil fields, which
        // StoriesActivity reads for its status bar, and starts that screen with the category type,
        // here 2.
        row.container.performClick();
        assertEquals("#BBDEFB", StatusBarUtil.lightColor);
        assertEquals("#1565C0", StatusBarUtil.primaryColor);
        assertEquals(2, follow(dashboard, StoriesActivity.class).getIntent().getIntExtra("storyType", 0));

        header.settingsButton.performClick();
        follow(dashboard, SettingActivity.class);

        header.shareButton.performClick();
        // Sharing goes through a chooser; chosen() unwraps the ACTION_SEND intent inside it.
        Intent share = chosen(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
    }

    @Test
    public void ratePromptComesOnItsLaunchCountUntilNever() {
        // A stored count two below LAUNCHES_UNTIL_PROMPT shows nothing, while one below brings the
        // prompt.
        assertNull(launchDashboardAfter(AppRater.LAUNCHES_UNTIL_PROMPT - 2));

        Dialog rate = launchDashboardAfter(AppRater.LAUNCHES_UNTIL_PROMPT - 1);
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.never).performClick();
        assertFalse(rate.isShowing());
        // After "never", even a count well past a second threshold shows no prompt.
        assertNull(launchDashboardAfter(2 * AppRater.LAUNCHES_UNTIL_PROMPT - 1));
    }

    @Test
    public void rateOpensTheStorePage() {
        Dialog rate = launchDashboardAfter(AppRater.LAUNCHES_UNTIL_PROMPT - 1);
        rate.findViewById(R.id.rate).performClick();
        assertFalse(rate.isShowing());
        // The store intent is looked for on the application, not on the dashboard.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }

    @Test
    public void donateReminderComesOnItsLaunchCountAndOpensDonate() {
        Dialog donate = launchDashboardAfter(AppRater.LAUNCHES_UNTIL_DONATE - 1);
        // The donate reminder has no never button.
        assertNull(donate.findViewById(R.id.never));
        donate.findViewById(R.id.donate).performClick();
        assertFalse(donate.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts the dashboard once the given launches are counted; the dialog it showed, or null. */
    private static Dialog launchDashboardAfter(long launches) {
        // commit() writes synchronously, so the dashboard reads the new count when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppRater.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(AppRater.LAUNCH_COUNT, launches).commit();
        int shown = ShadowDialog.getShownDialogs().size();
        start(DashboardActivity.class, null);
        // Comparing dialog counts before and after ignores a dialog left from an earlier start.
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }
}
