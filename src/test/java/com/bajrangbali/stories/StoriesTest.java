/*
 * Tests the story screens by starting activities with hand-built intents, clicking views, and
 * reading back the intent each click starts. The helpers binding, start, follow, chosen and row
 * come from Screens. openStory goes from a category list to one story and checks each hop, and the
 * share and zoom checks build on the story it returns. pinchOut creates a synthetic two-finger
 * gesture, so that zooming can be checked by comparing image matrices.
 */
package com.bajrangbali.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bajrangbali.stories.show.ShowStoryActivity;
import com.bajrangbali.stories.stories.StoriesActivity;
import com.bajrangbali.stories.zoom.ZoomActivity;
import com.bjmasc.sharedcode.zoom.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.ShareStoryBinding;
import app.binding.StoriesListBinding;
import app.binding.StoryCardBinding;
import app.binding.ZoomBannerBinding;
import app.stories.StoryItem;

/**
 * Jobs 5 to 7: a category's stories, reading and sharing a story, zooming its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest extends Screens {

    /**
     * Type 1, position 0 has both a moral and a picture, so the share carries a file URI next to
     * the text, and tapping the picture opens the zoom screen.
     */
    @Test
    public void storyWithMoralAndPictureIsReadSharedAndZoomed() {
        ShareStoryBinding story = binding(openStory(1, 0));
        assertEquals("The Lion Who Listened", story.titleText.getText().toString());
        assertTrue(story.storyText.getText().toString().startsWith("A young lion"));
        assertEquals("Kind words open doors that loud ones close.", story.moralText.getText().toString());
        assertEquals(View.VISIBLE, story.moralLayout.getVisibility());
        assertEquals(View.VISIBLE, story.imageView.getVisibility());
        // state.image holds a drawable resource id, unboxed here for the int comparison.
        assertEquals(R.drawable.story_lion, (int) story.state.image.get());

        story.shareButton.performClick();
        Intent share = chosen(shadowOf(story.state.activity).getNextStartedActivity());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The exact URI is checked, so changing the file-provider authority, its path name or the
        // file name breaks this line.
        assertEquals("content://com.bajrangbali.stories.fileprovider/images/image.png", picture.toString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Moral: Kind words"));

        story.imageView.performClick();
        ZoomBannerBinding zoom = binding(follow(story.state.activity, ZoomActivity.class));
        assertEquals("The Lion Who Listened", zoom.title.getText().toString());
        assertEquals(R.drawable.story_lion, shadowOf(zoom.zoomImage.getDrawable()).getCreatedFromResId());
        // A copy is taken because getImageMatrix can return the view's own matrix object, and the
        // pinch would then change both sides of the comparison.
        Matrix before = new Matrix(zoom.zoomImage.getImageMatrix());
        pinchOut(zoom.zoomImage);
        assertNotEquals(before, zoom.zoomImage.getImageMatrix());
    }

    /**
     * Position 1 of type 1 has no picture: the view is gone, state falls back to the placeholder,
     * and the share is plain text with no stream.
     */
    @Test
    public void storyWithoutPictureSharesTextOnly() {
        ShareStoryBinding story = binding(openStory(1, 1));
        assertEquals(View.GONE, story.imageView.getVisibility());
        assertEquals(R.drawable.placeholder, (int) story.state.image.get());

        story.shareButton.performClick();
        Intent share = chosen(shadowOf(story.state.activity).getNextStartedActivity());
        assertEquals("text/plain", share.getType());
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Type 7 has no moral, so its share text is the title, a blank line and the story, with the
     * moral part left out.
     */
    @Test
    public void typeWithoutMoralHidesAndSharesNoMoral() {
        ShareStoryBinding story = binding(openStory(7, 0));
        assertEquals(View.GONE, story.moralLayout.getVisibility());

        story.shareButton.performClick();
        String text = chosen(shadowOf(story.state.activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("The Upside-Down Map\n\nStory: Two friends"));
        assertFalse(text.contains("Moral"));
    }

    /**
     * With 2000 characters in, the share must hold "Story: " followed directly by exactly 993 x's
     * and then "...", which pins the cut length and the ellipsis.
     */
    @Test
    public void longStoryIsCutInTheShareText() {
        StoryItem item = new StoryItem();
        item.title = "Long";
        item.description = "x".repeat(2000);
        // The story is passed the same way a list tap passes it, a storyType int plus a
        // Serializable StoryItem under storiesModel, so the list is skipped.
        ShareStoryBinding story = binding(start(ShowStoryActivity.class, new Intent()
                .setClassName("com.bajrangbali.stories", ShowStoryActivity.class.getName())
                .putExtra("storyType", 7).putExtra("storiesModel", item)));
        story.shareButton.performClick();
        String text = chosen(shadowOf(story.state.activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Story: " + "x".repeat(993) + "...\n\n"));
    }

    /** Opens the category's stories list, checks it, and taps the story at that position. */
    private static ShowStoryActivity openStory(int storyType, int position) {
        StoriesActivity stories = start(StoriesActivity.class, new Intent()
                .setClassName("com.bajrangbali.stories", StoriesActivity.class.getName()).putExtra("storyType", storyType));
        StoriesListBinding list = binding(stories);
        // Any type other than 1 is expected to be titled Funny Stories, so only types 1 and 7 fit
        // this helper.
        assertEquals(storyType == 1 ? "Moral Stories" : "Funny Stories", list.title.getText().toString());
        // Every category used here must hold exactly two stories, so only positions 0 and 1 are
        // valid.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        StoryCardBinding row = row(list.recyclerView, position);
        row.card.performClick();
        ShowStoryActivity story = follow(stories, ShowStoryActivity.class);
        assertEquals(storyType, story.getIntent().getIntExtra("storyType", 0));
        // Ties the tapped row to the story that was passed, by comparing the row's title with the
        // title of the extra.
        assertEquals(row.titleText.getText().toString(), ((StoryItem) story.getIntent().getSerializableExtra("storiesModel")).title);
        return story;
    }

    /**
     * Finger 0 starts at (100,100) and finger 1 at (150,150), and each step moves them 10 px
     * further apart on both axes; at step 5 they are at (50,50) and (200,200), so the span grows
     * from about 71 to 212 px.
     */
    private static void pinchOut(ZoomImageView view) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer gets id 1 so that the two fingers carry different ids.
        ids[1].id = 1;
        // A gesture must open with ACTION_DOWN for the first finger before a second pointer can
        // join.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 0; step <= 5; step++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = at[0].y = 100 - 10 * step;
            at[1].x = at[1].y = 150 + 10 * step;
            // Step 0 announces the second finger by putting pointer index 1 into the action's
            // index bits; every later step is a move of both fingers.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The arguments after the coordinates are meta state, button state, x and y precision
            // of 1, then device, edge flags, source and flags, all 0.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
