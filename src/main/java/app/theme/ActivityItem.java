package app.theme;

import android.app.Activity;

/**
 * Model of the settings row with the share and rate cards.
 */
public class ActivityItem {
    public final Activity activity;

    public ActivityItem(Activity activity) {
        // The item keeps the Activity alive for as long as the row model lives.
        this.activity = activity;
    }
}
