package app.model;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bajrangbali.stories.R;

import app.stories.StoryItem;

/**
 * Model of the reading screen: title, story in description, moral, the picture's drawable id in
 * image (the placeholder when the story has none), showImage when it has one and showMoral when
 * the story type has a moral.
 */
public class ItemViewModel {
    public final Activity activity;
    public final int type;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> moral = new ObservableField<>();
    public final ObservableField<Integer> image = new ObservableField<>();
    public final ObservableBoolean showMoral = new ObservableBoolean();
    public final ObservableBoolean showImage = new ObservableBoolean();

    public ItemViewModel(Activity activity, int type, StoryItem story) {
        this.activity = activity;
        this.type = type;
        // getIdentifier returns 0 for an unknown name, so a missing drawable is treated like no
        // image. The null check keeps a null name from being looked up.
        int imageId = story.image == null ? 0
                : activity.getResources().getIdentifier(story.image, "drawable", activity.getPackageName());
        title.set(story.title);
        description.set(story.description);
        moral.set(story.moral);
        // Falls back to the placeholder, while showImage stays false for it.
        image.set(imageId != 0 ? imageId : R.drawable.placeholder);
        showImage.set(imageId != 0);
        showMoral.set(hasMoral(type));
    }

    /**
     * Stories of types 7, 18, 19, 20, 22 and 23 have no moral: the screen hides it and the share
     * text leaves it out.
     */
    public static boolean hasMoral(int type) {
        // Raw type numbers; a new type without a moral has to be added here.
        return type != 18 && type != 19 && type != 22 && type != 7 && type != 23 && type != 20;
    }
}
