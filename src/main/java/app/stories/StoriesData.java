/*
 * Turns the bundled stories asset into row models for the dashboard and the story lists, and gives
 * a category's title by its type. Each public call opens and parses the whole file again through
 * categories(), so nothing is cached between calls. Malformed or missing data becomes an
 * IllegalStateException. An unknown story type becomes an IllegalArgumentException.
 */
package app.stories;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.ui.CategoryItem;
import app.ui.StoryCategory;
import app.ui.util.AppUtils;

/**
 * Reads the stories data file, assets/stories.json: an array of categories (title, subtitle,
 * primaryColor, lightColor, type, stories), each story with title, story, moral and an optional
 * image drawable name.
 */
public class StoriesData {
    /**
     * Both the asset name and the message of every IllegalStateException thrown here.
     */
    public static final String FILE = "stories.json";

    /**
     * One dashboard row model per category.
     */
    public static ArrayList<Object> categoryRows(Activity activity) {
        // Rows follow the file's order of categories.
        ArrayList<Object> rows = new ArrayList<>();
        try {
            // Reads and parses the whole asset again on each call.
            JSONArray categories = categories(activity);
            // Only the first category object is made here. Each later pass fills the object that
            // addAndCreate returned for the previous row.
            StoryCategory category = new StoryCategory();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject json = categories.getJSONObject(i);
                category.title = json.getString("title");
                category.subtitle = json.getString("subtitle");
                category.primaryColor = json.getString("primaryColor");
                category.lightColor = json.getString("lightColor");
                // getInt requires a "type" key. A category without one throws JSONException, which
                // becomes an IllegalStateException below.
                category = AppUtils.addAndCreate(rows, new CategoryItem(activity, json.getInt("type"), category));
            }
        } catch (JSONException e) {
            // A bad field in any category fails the whole list, not only that row.
            throw new IllegalStateException(FILE, e);
        }
        return rows;
    }

    /**
     * One row model per story of the category of that type.
     */
    public static ArrayList<Object> storyRows(Activity activity, int storyType) {
        ArrayList<Object> rows = new ArrayList<>();
        try {
            // The category is found by its "type". If no category has that type, the
            // IllegalArgumentException from category() passes through, since only JSONException is
            // caught here.
            JSONArray stories = category(activity, storyType).getJSONArray("stories");
            StoryItem item = new StoryItem();
            for (int i = 0; i < stories.length(); i++) {
                JSONObject json = stories.getJSONObject(i);
                item.title = json.getString("title");
                item.description = json.getString("story");
                // An absent "moral" or "image" key gives null rather than an empty string. For
                // example, a story without "image" reaches ItemViewModel with image null, which
                // shows the placeholder and sets showImage to false.
                item.moral = json.optString("moral", null);
                item.image = json.optString("image", null);
                // The item used on the next pass is the one addPendingItem returns.
                item = AppUtils.addPendingItem(activity, storyType, item, rows);
            }
        } catch (JSONException e) {
            // getString fails when a story lacks "title" or "story". That fails the whole list.
            throw new IllegalStateException(FILE, e);
        }
        return rows;
    }

    public static String title(Context context, int storyType) {
        // optString gives "" when the matched category has no title.
        return category(context, storyType).optString("title");
    }

    /**
     * Returns the first category whose type matches. optInt reads a missing type as 0, so such a
     * category matches storyType 0.
     */
    private static JSONObject category(Context context, int storyType) {
        JSONArray categories = categories(context);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            if (category.optInt("type") == storyType) {
                return category;
            }
        }
        // Reached when no category has the type, for example a type that is not in the file.
        throw new IllegalArgumentException("No stories of type " + storyType);
    }

    /**
     * try-with-resources closes the asset stream on success and on failure alike.
     */
    private static JSONArray categories(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            // The bytes are decoded as UTF-8 before parsing, so non-ASCII text in the file stays
            // intact.
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // An unreadable asset and bad JSON both surface the same way, as an
            // IllegalStateException named after the file.
            throw new IllegalStateException(FILE, e);
        }
    }
}
