package app.ui;

import android.app.Activity;

import androidx.databinding.ObservableField;

/**
 * Model of the donate screen: the chosen amount option (1 to 8, 0 for none) in selectedOption and
 * the amount in rupees as typed or chosen.
 */
public class AmountViewModel {
    public final Activity activity;
    public final String keyId = "YOUR_RAZORPAY_KEY_ID";
    public final ObservableField<Integer> selectedOption = new ObservableField<>(0);
    public final ObservableField<String> amountText = new ObservableField<>("");

    public AmountViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Holds for a positive number; an empty field or other text fails.
     */
    public boolean isValidAmount() {
        try {
            // A null text becomes "null" and fails to parse. "50" passes, while "0" and "-5" fail.
            // "NaN" parses but fails the comparison.
            return Double.parseDouble(String.valueOf(amountText.get())) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
