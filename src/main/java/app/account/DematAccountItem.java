package app.account;

import android.content.Context;

/**
 * Model of the settings row that opens the account link.
 */
public class DematAccountItem {
    public final Context context;

    /**
     * The passed Context is kept as is, so an Activity given here lives as long as the item.
     */
    public DematAccountItem(Context context) {
        this.context = context;
    }
}
