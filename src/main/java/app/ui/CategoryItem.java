package app.ui;

import android.content.Context;

import androidx.databinding.ObservableField;

/**
 * Model of one dashboard row: the category shown, and the story type that a tap opens.
 */
public class CategoryItem {
    public final Context activity;
    public final int itemType;
    public final ObservableField<StoryCategory> data = new ObservableField<>();

    /**
     * itemType is the category's type from the data file, and a tap opens stories of that type.
     */
    public CategoryItem(Context activity, int itemType, StoryCategory category) {
        this.activity = activity;
        this.itemType = itemType;
        // The category object is stored, not copied, so later edits to its fields change this
        // row's data.
        data.set(category);
    }
}
