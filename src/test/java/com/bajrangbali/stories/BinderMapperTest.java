/*
 * Checks the data binding mapper: every app layout, inflated through DataBindingUtil, must come
 * back as its expected binding class, its root tag must map back to the layout id, and its model
 * variable must bind and run with nothing left pending. A second test pins how the mapper answers
 * bad tags, non-layout ids, unknown names and variable ids.
 */
package com.bajrangbali.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bajrangbali.stories.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.DematAccountItem;
import app.binding.AdCardBinding;
import app.binding.CoordinatorBinding;
import app.binding.CoordinatorHeaderBinding;
import app.binding.DonateBinding;
import app.binding.DonateReminderBindingImpl;
import app.binding.DonateThankYouBinding;
import app.binding.FontSizeBindingImpl;
import app.binding.GiftCardBindingImpl;
import app.binding.RateDialogBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.RecyclerScreenBinding;
import app.binding.ShareStoryBinding;
import app.binding.SplashBindingImpl;
import app.binding.StarToggleBinding;
import app.binding.StoriesListBinding;
import app.binding.StoryCardBinding;
import app.binding.StoryItemBindingImpl;
import app.binding.ZoomBannerBinding;
import app.databinding.AppDataBinderMapper;
import app.detail.StoryDetailViewModel;
import app.model.ItemViewModel;
import app.stories.StoryItem;
import app.stories.StoryListModel;
import app.stories.StoryViewModel;
import app.theme.ActivityItem;
import app.theme.DarkModeItem;
import app.theme.PlaceholderItem;
import app.ui.AppRater;
import app.ui.CategoryItem;
import app.ui.StoryCategory;
import app.ui.AmountViewModel;

/**
 * Job 10: DataBindingUtil reaches AppDataBinderMapper, which hands back each layout's binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderMapperTest extends Screens {

    @Test
    public void everyLayoutInflatesToItsBindingAndBinds() {
        // Any started activity serves as the inflater's context.
        Activity activity = start(SplashActivity.class, null);
        StoryItem story = new StoryItem();
        // Each row holds a layout id, the binding class it must inflate to and a model for
        // variable 1, or null where no model is set.
        Object[][] layouts = {
                {R.layout.activity_dashboard, CoordinatorHeaderBinding.class, new AppRater(activity)},
                {R.layout.activity_donate, DonateBinding.class, new AmountViewModel(activity)},
                {R.layout.activity_setting, RecyclerBinding.class, new PlaceholderItem()},
                {R.layout.activity_show_story, ShareStoryBinding.class, new ItemViewModel(activity, 1, story)},
                {R.layout.activity_splash, SplashBindingImpl.class, null},
                {R.layout.activity_stories, StoriesListBinding.class, new StoryListModel("t")},
                {R.layout.activity_zoom, ZoomBannerBinding.class, new StoryDetailViewModel("t", R.drawable.placeholder)},
                {R.layout.app_rate_dialog, RateDialogBindingImpl.class, null},
                {R.layout.business_card_click_item, GiftCardBindingImpl.class, new ActivityItem(activity)},
                {R.layout.dashboard_item, StoryItemBindingImpl.class, new CategoryItem(activity, 1, new StoryCategory())},
                {R.layout.donate_remider_dialog, DonateReminderBindingImpl.class, null},
                {R.layout.donate_thank_you, DonateThankYouBinding.class, null},
                {R.layout.empty_item, CoordinatorBinding.class, null},
                {R.layout.fragment_dashboard, RecyclerScreenBinding.class, null},
                {R.layout.light_dark_item, StarToggleBinding.class, new DarkModeItem(activity)},
                {R.layout.open_demat_account_item, AdCardBinding.class, new DematAccountItem(activity)},
                {R.layout.stories_item, StoryCardBinding.class, new StoryViewModel(activity, 1, story)},
                {R.layout.text_size, FontSizeBindingImpl.class, null},
        };
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        for (Object[] layout : layouts) {
            int id = (int) layout[0];
            // Inflating with no parent keeps each root detached, so the rows need no container
            // view.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), id, null, false);
            assertEquals(layout[1], binding.getClass());
            // The root tag follows "layout/<entry name>_0", so activity_zoom gives
            // "layout/activity_zoom_0", and the mapper must turn it back into the same id.
            String tag = "layout/" + activity.getResources().getResourceEntryName(id) + "_0";
            assertEquals(id, mapper.getLayoutId(tag));
            if (layout[2] != null) {
                // Variable id 1 is the one the mapper names "vm"; setVariable returns true only if
                // the binding accepts the model.
                assertTrue(binding.setVariable(1, layout[2]));
            }
            // Running the bindings at once must clear every pending change.
            binding.executePendingBindings();
            assertFalse(binding.hasPendingBindings());
        }
    }

    @Test
    public void mapperRefusesWrongTagsAndUnknownLayouts() {
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        Activity activity = start(SplashActivity.class, null);
        View view = new View(activity);
        // A view with no tag at all is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.text_size));
        view.setTag("layout/empty_item_0");
        // A tag naming a layout other than the one asked for gives IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.text_size));
        // An id that is not one of the mapped layouts gives null instead of a binding.
        assertNull(mapper.getDataBinder(null, view, R.drawable.placeholder));
        // The view-array form returns null for this layout.
        assertNull(mapper.getDataBinder(null, new View[] {view}, R.layout.empty_item));
        // Unknown names and a null tag both map to 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("vm", mapper.convertBrIdToString(1));
        // The mapper reports exactly one dependent mapper.
        assertEquals(1, mapper.collectDependencies().size());
        // Variable id 2 is not one this binding knows, so setVariable answers false.
        assertFalse(new StoryCardBinding(null, activity.getLayoutInflater().inflate(R.layout.stories_item, null)).setVariable(2, null));
    }
}
