package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ObservableBoolean;

/**
 * Model of the dark mode row: the switch saves the choice and applies it through AppCompat's night
 * mode.
 */
public class DarkModeItem {
    public static final String PREFS = "settings";
    public static final String DARK_MODE = "darkMode";

    public final Context context;
    public final ObservableBoolean darkModeEnabled = new ObservableBoolean();
    public final CompoundButton.OnCheckedChangeListener darkModeListener = (button, checked) -> {
        darkModeEnabled.set(checked);
        // The choice is saved before it is applied, since setDefaultNightMode may recreate running
        // activities.
        prefs(button.getContext()).edit().putBoolean(DARK_MODE, checked).apply();
        apply(checked);
    };

    public DarkModeItem(Context context) {
        this.context = context;
        // Defaults to off, as in applySaved, so with no saved choice the app is in light mode.
        darkModeEnabled.set(prefs(context).getBoolean(DARK_MODE, false));
    }

    /**
     * Applies the saved choice; the app calls it at start.
     */
    public static void applySaved(Context context) {
        apply(prefs(context).getBoolean(DARK_MODE, false));
    }

    private static void apply(boolean dark) {
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
