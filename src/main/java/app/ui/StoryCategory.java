package app.ui;

/**
 * A category of stories as the dashboard row shows it; colours are strings such as "#FF8F00".
 */
public class StoryCategory {
    public String title;
    public String subtitle;
    /**
     * Kept as the raw strings read from the data file.
     */
    public String primaryColor;
    public String lightColor;
}
