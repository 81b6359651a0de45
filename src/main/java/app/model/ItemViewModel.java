package app.model;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bajrangbali.stories.R;

import app.stories.StoryItem;

/**
 * Model of the reading screen: title, story in description, moral in subtitle, the picture's
 * drawable id in count (the placeholder when the story has none), showSecondary when it has one
 * and showPrimary when the story type has a moral.
 */
public class ItemViewModel {
    public final Activity activity;
    public final int type;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<Integer> count = new ObservableField<>();
    public final ObservableBoolean showPrimary = new ObservableBoolean();
    public final ObservableBoolean showSecondary = new ObservableBoolean();

    public ItemViewModel(Activity activity, int type, StoryItem story) {
        this.activity = activity;
        this.type = type;
        int image = story.activity == null ? 0
                : activity.getResources().getIdentifier(story.activity, "drawable", activity.getPackageName());
        title.set(story.title);
        description.set(story.description);
        subtitle.set(story.moral);
        count.set(image != 0 ? image : R.drawable.placeholder);
        showSecondary.set(image != 0);
        showPrimary.set(hasMoral(type));
    }

    /**
     * Stories of types 7, 18, 19, 20, 22 and 23 have no moral: the screen hides it and the share
     * text leaves it out.
     */
    public static boolean hasMoral(int type) {
        return type != 18 && type != 19 && type != 22 && type != 7 && type != 23 && type != 20;
    }
}
