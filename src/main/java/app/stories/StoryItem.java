package app.stories;

import java.io.Serializable;

/**
 * One story of the data file; it travels to the reading screen as an Intent extra. The image is
 * the picture's drawable name.
 */
public class StoryItem implements Serializable {
    /**
     * Every field has to stay Serializable, because the item is sent whole as an extra.
     */
    public String title;
    public String description;
    public String moral;
    public String image;
    public int position;
}
