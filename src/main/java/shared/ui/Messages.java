package shared.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class Messages {
    /**
     * Shows the message as a toast, for long when isLong is set.
     */
    public static void show(Context context, String message, boolean isLong) {
        // Every call queues a new toast, and earlier ones are not cancelled.
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
