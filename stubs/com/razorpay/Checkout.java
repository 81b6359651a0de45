package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Billing stand-in for Razorpay's checkout SDK (not served by any registry here). No payment is
 * ever taken: {@link #open} always answers unpaid through the activity's
 * {@link PaymentResultListener#onPaymentError}, naming the amount it was asked for.
 */
public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    /** The key names the merchant to the payment service; no service is reached here. */
    public void setKeyID(String keyId) {
    }

    /** The logo the checkout page would show; no page is shown here. */
    public void setImage(int image) {
    }

    /**
     * Errors at once, where Razorpay's SDK opens its checkout page.
     */
    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED,
                    "Payment of " + options.optLong("amount") + " paise " + options.optString("currency")
                            + " not made: no payment service here");
        }
    }
}
