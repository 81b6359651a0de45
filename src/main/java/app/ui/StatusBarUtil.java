package app.ui;

/**
 * Colours of the category last opened from the dashboard; the screens after it tint their bars
 * with them.
 */
public class StatusBarUtil {
    /**
     * Static and null until a category is opened; the values are lost when the process restarts.
     */
    public static String primaryColor;
    public static String lightColor;
}
