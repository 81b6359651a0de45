package app.detail;

import androidx.databinding.ObservableField;

/**
 * Model of the zoom screen: the story's title and its picture's drawable id in image.
 */
public class StoryDetailViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> image = new ObservableField<>();

    public StoryDetailViewModel(String title, int image) {
        this.title.set(title);
        // image holds a drawable resource id; unlike ItemViewModel, 0 is stored as is, with no
        // placeholder.
        this.image.set(image);
    }
}
