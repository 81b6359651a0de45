package app.stories;

import java.io.Serializable;

/**
 * One story of the data file; it travels to the reading screen as an Intent extra. The image's
 * drawable name is kept in activity, as AppUtils.addEntry stores it.
 */
public class StoryItem implements Serializable {
    public String title;
    public String description;
    public String moral;
    public String activity;
    public int position;
}
