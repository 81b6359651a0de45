package app.stories;

import androidx.databinding.ObservableField;

/**
 * Model of a category's story list screen.
 */
public class StoryListModel {
    public final ObservableField<String> title = new ObservableField<>();

    public StoryListModel(String title) {
        // Set once here; later set calls on the field update the bound view.
        this.title.set(title);
    }
}
