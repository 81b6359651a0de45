package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;
import com.bajrangbali.stories.donate.DonateActivity;

import app.binding.DonateReminderBinding;
import app.binding.RateDialogBinding;
import app.ui.util.AppUtils;

/**
 * Counts the dashboard's launches and asks for a rating, or a donation, when their count comes
 * up. The dashboard's header buttons act on its activity.
 */
public class AppRater {
    /** The rate prompt shows on every such launch, until "never". */
    public static final int LAUNCHES_UNTIL_PROMPT = 5;
    /** The donate reminder shows on every such launch that has no rate prompt. */
    public static final int LAUNCHES_UNTIL_DONATE = 8;
    public static final String PREFS = "apprater";
    public static final String LAUNCH_COUNT = "launch_count";
    public static final String DONT_SHOW_AGAIN = "dontshowagain";

    public final Activity activity;

    public AppRater(Activity activity) {
        this.activity = activity;
    }

    /**
     * Counts one launch and shows the dialog whose count it is.
     */
    public void appLaunched() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The first launch counts as 1, so launch 5 brings the first rate prompt.
        long launches = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        prefs.edit().putLong(LAUNCH_COUNT, launches).apply();
        // With 5 and 8, launch 40 shows the rate prompt rather than the donate reminder, unless
        // "never" was chosen. Launches 8, 16, 24 and 32 show the donate reminder.
        if (!prefs.getBoolean(DONT_SHOW_AGAIN, false) && launches % LAUNCHES_UNTIL_PROMPT == 0) {
            // Inflated with no parent; showDialog gives the window its size.
            RateDialogBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.app_rate_dialog, null, false);
            Dialog dialog = showDialog(activity, binding.getRoot());
            binding.rate.setOnClickListener(v -> {
                AppUtils.openActivity(activity);
                dialog.dismiss();
            });
            binding.never.setOnClickListener(v -> {
                // Only "never" sets this flag; tapping rate leaves it unset, so the prompt returns
                // on the next multiple of five.
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                dialog.dismiss();
            });
        } else if (launches % LAUNCHES_UNTIL_DONATE == 0) {
            DonateReminderBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.donate_remider_dialog, null, false);
            Dialog dialog = showDialog(activity, binding.getRoot());
            binding.donate.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, DonateActivity.class));
                dialog.dismiss();
            });
        }
    }

    public static Dialog showDialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.show();
        // Sized after show() so that showing does not reset it: full width, content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
