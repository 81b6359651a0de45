package app.stories;

import android.app.Activity;

import androidx.databinding.ObservableField;

/**
 * Model of one row of a category's stories; storyType is the category's story type.
 */
public class StoryViewModel {
    public final Activity activity;
    public final int storyType;
    public final StoryItem story;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();

    public StoryViewModel(Activity activity, int storyType, StoryItem story) {
        this.activity = activity;
        this.storyType = storyType;
        // title and description are read once here; later changes to the story's fields do not
        // reach them.
        this.story = story;
        title.set(story.title);
        description.set(story.description);
    }
}
