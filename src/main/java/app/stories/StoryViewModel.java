package app.stories;

import android.app.Activity;

import androidx.databinding.ObservableField;

/**
 * Model of one row of a category's stories; position holds the category's story type.
 */
public class StoryViewModel {
    public final Activity activity;
    public final int position;
    public final StoryItem story;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();

    public StoryViewModel(Activity activity, int position, StoryItem story) {
        this.activity = activity;
        this.position = position;
        this.story = story;
        title.set(story.title);
        description.set(story.description);
    }
}
