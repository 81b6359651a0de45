/*
 * Pins the behaviour of the AppUtils static helpers by their results: list helpers that append
 * models and hand back new items, colour parsing, number and string helpers, map validation,
 * binder reading and an exception label built from a RecyclerView. Tests that need a Context start
 * the splash through Screens.start, and each builds its own lists, maps and builders.
 */
package com.bajrangbali.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import com.bajrangbali.stories.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.stories.StoryItem;
import app.stories.StoryViewModel;
import app.ui.CategoryItem;
import app.ui.StoryCategory;
import app.ui.util.AppUtils;
import b.d.b.b.f.a_2;
import b.d.b.b.h.a.f42;
import b.d.b.b.h.a.si1;

/**
 * Job 11: the rules of the AppUtils helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest extends Screens {

    @Test
    public void listHelpersAddTheGivenItemAndHandBackAFreshOne() {
        Activity activity = start(SplashActivity.class, null);
        ArrayList<Object> list = new ArrayList<>();
        StoryItem item = new StoryItem();
        item.title = "first";
        // addPendingItem wraps the item in a StoryViewModel with type 7 and the item's title,
        // appends it, and returns a different StoryItem.
        StoryItem next = AppUtils.addPendingItem(activity, 7, item, list);
        StoryViewModel added = (StoryViewModel) list.get(0);
        assertSame(item, added.story);
        assertEquals(7, added.storyType);
        assertEquals("first", added.title.get());
        assertNotSame(item, next);

        StoryItem parent = new StoryItem();
        // Position 3 is written into item, yet the holder wraps parent, with type 18.
        StoryViewModel holder = AppUtils.newItemHolder(item, 3, activity, 18, parent);
        assertEquals(3, item.position);
        assertSame(parent, holder.story);
        assertEquals(18, holder.storyType);

        // The holder goes in at index 1, after the first model, and the returned entry carries the
        // last two texts as description and image.
        StoryItem entry = AppUtils.addEntry(list, holder, "t", "d", "story_lion");
        assertSame(holder, list.get(1));
        assertEquals("story_lion", entry.image);
        assertEquals("d", entry.description);

        StoryCategory category = new StoryCategory();
        CategoryItem row = new CategoryItem(activity, 2, category);
        // The row is appended, and a StoryCategory other than the one the row was built with comes
        // back.
        assertNotSame(category, AppUtils.addAndCreate(list, row));
        assertSame(row, list.get(2));
    }

    @Test
    public void textAndNumberRules() {
        // A null colour falls back to light grey, a six-digit hex gets alpha FF, and text that is
        // no colour throws.
        assertEquals(Color.LTGRAY, AppUtils.parseColor(null));
        assertEquals(0xFFFFE0B2, AppUtils.parseColor("#FFE0B2"));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.parseColor("orange-ish"));
        assertEquals(11f, AppUtils.interpolate(5, 1, 2, 3), 0f);
        assertEquals(11, AppUtils.scaleInt(7, 3, 2, 1));
        assertEquals(-1, AppUtils.scaleInt(Integer.MAX_VALUE, 2, 2, 0));
        assertEquals(6, AppUtils.lengthPlus(null, 2));
        // In each concat helper the leading int argument does not appear in the result.
        assertEquals("ab12", AppUtils.concatWithInt(1, "ab", 12));
        assertEquals("a1b2", AppUtils.concatMixed(0, "a", 1, "b", 2));
        assertEquals("bc", AppUtils.concatThree(0, "b", "c"));
        assertEquals("abcd", AppUtils.concatFive(0, "a", "b", "c", "d"));
        // One builder passes through both append helpers, so the second result continues from the
        // first: x5n, then x5nab.
        StringBuilder builder = new StringBuilder("x");
        assertEquals("x5n", AppUtils.appendIntAndString(builder, 5, "n"));
        assertEquals("x5nab", AppUtils.appendPair(builder, "a", "b"));
        assertEquals("p:a", AppUtils.newBuilderWith("p:").append("a").toString());
        HashMap map = AppUtils.singletonMap("k", "v");
        map.put("k2", "v2");
        assertEquals(2, map.size());

        ArrayList<String> messages = new ArrayList<>();
        AppUtils.sendMessage("to ", "all", messages::add);
        assertEquals("to all", messages.get(0));
    }

    @Test
    public void validationAndErrorRules() {
        LinkedHashMap map = new LinkedHashMap();
        si1 storedKey = new si1();
        f42 value = new f42();
        // The entry is stored under storedKey, the sixth argument, not under the si1 passed first.
        AppUtils.putValidated(new si1(), "key", value, "value", map, storedKey, null);
        assertTrue(map.containsKey(storedKey));
        // A null value throws NullPointerException carrying the fourth argument as its message.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> AppUtils.putValidatedString("k", "key", null, "value missing", map, "k", value));
        assertEquals("value missing", missing.getMessage());

        // Neither the text nor the cause passed in is kept on the returned exception.
        RemoteException error = AppUtils.remoteError("failed", new IllegalStateException());
        assertNull(error.getMessage());
        assertNull(error.getCause());

        a_2 local = () -> null;
        Binder binder = new Binder();
        // With local attached under a_2.DESCRIPTOR, readInterface gets that same object back from
        // the binder rather than a proxy.
        binder.attachInterface(local, a_2.DESCRIPTOR);
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        assertSame(local, AppUtils.readInterface(parcel));
    }

    @Test
    public void exceptionLabelNamesTheListItsAdapterAndLayout() {
        Activity activity = start(SplashActivity.class, null);
        RecyclerView list = new RecyclerView(activity);
        StringBuilder builder = new StringBuilder("Error:");
        String label = AppUtils.appendExceptionLabel(list, builder);
        assertEquals(label, builder.toString());
        assertTrue(label.startsWith("Error: androidx.recyclerview.widget.RecyclerView{"));
        assertTrue(label.contains(", adapter:null, layout:null, context:" + activity));
    }
}
