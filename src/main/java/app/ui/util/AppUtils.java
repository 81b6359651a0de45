/*
 * Static helpers for string building, small arithmetic, filling story and category lists, reading
 * a binder from a parcel, guarded map puts and a few Android intents. No fields are kept, so each
 * helper depends only on its arguments and the calls it makes, and no call order is needed.
 * Several helpers return a fresh StoryItem or StoryCategory after appending a different object to
 * the caller's list.
 */
package app.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryItem;
import app.ui.StoryCategory;
import app.stories.StoryItem;
import app.stories.StoryViewModel;
import b.d.b.b.e.q.f_2;
import b.d.b.b.f.a_2;
import b.d.b.b.h.a.f42;
import b.d.b.b.h.a.si1;
import b.d.d.i.e.b_2;
import shared.ui.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AppUtils {
    /**
     * Sets the item's position before the holder is built. The item itself is not passed on; the
     * holder only gets the activity, story type and parent.
     */
    public static StoryViewModel newItemHolder(StoryItem item, int position, Activity activity, int storyType, StoryItem parent) {
        // Mutates the caller's item in place. A null item throws NullPointerException before any
        // holder is built.
        item.position = position;
        return new StoryViewModel(activity, storyType, parent);
    }

    /**
     * Appends the given view model to the list, then returns a new, unlinked StoryItem.
     */
    public static StoryItem addEntry(ArrayList list, StoryViewModel item, String title, String description, String image) {
        list.add(item);
        // Title, description and image go only on the returned StoryItem. The view model added to
        // the list receives none of them.
        StoryItem model = new StoryItem();
        model.title = title;
        model.description = description;
        model.image = image;
        return model;
    }

    /**
     * Wraps item in a new view model, appends it to items, and returns a fresh empty StoryItem
     * rather than the one that was wrapped.
     */
    public static StoryItem addPendingItem(Activity activity, int storyType, StoryItem item, ArrayList items) {
        items.add(new StoryViewModel(activity, storyType, item));
        return new StoryItem();
    }

    /**
     * Reads a strong binder at the parcel's current position, passes it to a_2.a_3.x0 and then
     * recycles the parcel. Because of the recycle, the caller must not use p after this call.
     */
    public static a_2 readInterface(Parcel p) {
        a_2 anInterface = a_2.a_3.x0(p.readStrongBinder());
        p.recycle();
        return anInterface;
    }

    /**
     * capacity only sizes the builder's first buffer, and the builder grows if the text is longer;
     * for example (8, "id", 42) gives "id42".
     */
    public static String concatWithInt(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /**
     * For example interpolate(5, 1, 2, 10) is (5 - 1) * 2 + 10 = 18.
     */
    public static float interpolate(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Multiplying before the integer division keeps precision until the divide. The division
     * truncates toward zero, and value * numerator can overflow int. For example scaleInt(7, 3, 2,
     * 1) is 21 / 2 + 1 = 11, and a zero denominator throws ArithmeticException.
     */
    public static int scaleInt(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * Ints are appended as decimal text; for example ("a", 1, "b", 2) gives "a1b2".
     */
    public static String concatMixed(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Joins only b and c, with capacity sizing the buffer.
     */
    public static String concatThree(int capacity, String b, String c) {
        return new StringBuilder(capacity).append(b).append(c).toString();
    }

    /**
     * A null string is appended as the text "null", as StringBuilder.append(String) does.
     */
    public static String concatFour(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concatFive(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Appends a space, then the view, its adapter, layout manager and context, each through
     * toString, with a null one shown as "null". The builder stays modified, and the result
     * includes whatever text it held before.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(' ').append(view).append(", adapter:").append(view.getAdapter())
                .append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return builder.toString();
    }

    public static String stringWithInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The fragment goes through String.valueOf, so a null fragment puts "null" between prefix and
     * suffix.
     */
    public static String stringWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The int is appended as decimal text, before the string.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        // Returns the builder's full contents, so any text already in it leads the result.
        return builder.toString();
    }

    /**
     * String.valueOf turns a null path into "null", so null counts as 4 characters; for example
     * lengthPlus(null, 6) is 10.
     */
    public static int lengthPlus(String path, int length) {
        return String.valueOf(path).length() + length;
    }

    public static String appendPair(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending to it.
     */
    public static StringBuilder newBuilderMixed(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWith(String root) {
        return new StringBuilder().append(root);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Returns a mutable HashMap with one entry, so later puts are allowed; a null key or value is
     * stored as given.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Both f_2.K1 calls run before the put, each with its own message. The key and value put are
     * separate arguments from the checked ones. The LinkedHashMap keeps insertion order, and a
     * repeated key replaces its value without moving its position.
     */
    public static void putValidated(si1 checkedKey, String keyMessage, f42 checkedValue, String valueMessage, LinkedHashMap map, si1 key, f42 value) {
        f_2.K1(checkedKey, keyMessage);
        f_2.K1(checkedValue, valueMessage);
        map.put(key, value);
    }

    /**
     * Logs at verbose level under tag, with the fragment's toString text following message.
     */
    public static void logFragment(String message, Fragment fragment, String tag) {
        Log.v(tag, message + fragment);
    }

    /**
     * Same order as putValidated, with String keys.
     */
    public static void putValidatedString(String checkedKey, String keyMessage, f42 checkedValue, String valueMessage, LinkedHashMap map, String key, f42 value) {
        f_2.K1(checkedKey, keyMessage);
        f_2.K1(checkedValue, valueMessage);
        map.put(key, value);
    }

    /**
     * Calls f_2.R3 with the condition and cause, then returns a new RemoteException that carries
     * neither of them. The exception is returned, not thrown.
     */
    public static RemoteException remoteError(String cond, Throwable cause) {
        f_2.R3(cond, cause);
        return new RemoteException();
    }

    /**
     * Joins prefix and message before calling listener.b; a null listener throws
     * NullPointerException.
     */
    public static void sendMessage(String prefix, String message, b_2 listener) {
        listener.b(prefix + message);
    }

    /**
     * Appends the category, then returns a new StoryCategory that is unrelated to it.
     */
    public static StoryCategory addAndCreate(ArrayList categories, CategoryItem category) {
        categories.add(category);
        return new StoryCategory();
    }

    /**
     * Shares the app's link through a chooser.
     */
    public static void shareApp(Activity activity) {
        // ACTION_SEND with type text/plain lets any app that accepts plain text appear.
        // createChooser shows the "Send To" picker on every call rather than using a saved
        // default.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://app.example/share");
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, "Send To"));
    }

    /**
     * Opens the app's page in the store app, or says that the store is not found.
     */
    public static void openActivity(Activity activity) {
        // setPackage limits the intent to the store app. When that app is absent, startActivity
        // throws ActivityNotFoundException, which is caught and shown as a message rather than the
        // intent falling back to another app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bajrangbali.stories"));
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Messages.show(activity, "Not Found.Play Store", false);
        }
    }

    /**
     * A colour string such as "#FFE0B2" to its int; a null string gives light grey.
     */
    public static int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a malformed string, and that
        // exception is not caught here.
        return color == null ? Color.LTGRAY : Color.parseColor(color);
    }
}
