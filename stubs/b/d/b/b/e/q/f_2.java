package b.d.b.b.e.q;

import android.util.Log;

/**
 * Stand-in for an obfuscated Play-services helper that AppUtils names (not served by any
 * registry): a null check and an error report.
 */
public class f_2 {
    public static void K1(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void R3(String message, Throwable cause) {
        Log.e("f_2", message, cause);
    }
}
