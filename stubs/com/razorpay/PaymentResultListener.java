package com.razorpay;

/**
 * Stand-in for Razorpay's checkout SDK (not served by any registry here): what an activity that
 * opens {@link Checkout} implements to hear how the payment ended.
 */
public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String response);
}
