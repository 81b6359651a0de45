package com.bajrangbali.stories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers of the tests: start a screen as the app does, read its binding and list rows, follow
 * what it starts.
 */
abstract class Screens {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible, as a real launch does.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Idling runs the work posted during start-up before the test reads the screen.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Ends the screens a test started, as the app's would end, so that none outlives its test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // Screens are ended in lifecycle order, so none keeps running into the next test.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Starts the activity that the given one started last, with the intent it used. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // next is null when nothing was started. A wrong class fails with the intent that did
        // start.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root is the first child of android.R.id.content.
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        // Without a measure and layout, the RecyclerView creates no holders and the lookup gives
        // null. 5000 px leaves room for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return (T) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static Intent chosen(Intent chooser) {
        if (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            throw new AssertionError("not a chooser: " + chooser);
        }
        // The wrapped intent sits in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
