/*
 * Binds an AmountViewModel to the donate screen, then reports how a payment ended. Razorpay calls
 * onPaymentSuccess or onPaymentError. A UPI app's result arrives through onActivityResult under
 * UPI_REQUEST, and its response text is parsed for a success status. Success shows the thank-you
 * dialog, and failure shows a message.
 */
package com.bajrangbali.stories.donate;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bajrangbali.stories.R;
import com.razorpay.PaymentResultListener;

import app.binding.DonateThankYouBinding;
import app.binding.DonateScreenBinding;
import app.ui.AppRater;
import app.ui.AmountViewModel;
import shared.ui.Messages;

/**
 * Donate: choose or type an amount, then pay by card (Razorpay checkout) or by a UPI app.
 */
public class DonateActivity extends AppCompatActivity implements PaymentResultListener {
    /**
     * A result is read as a UPI response only when its request code is this one.
     */
    public static final int UPI_REQUEST = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DonateScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_donate);
        // Each creation makes a fresh model, so a recreated screen starts with no amount chosen.
        binding.setSettings(new AmountViewModel(this));
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // Razorpay's success callback only shows the thank-you dialog. The payment id is not used.
        showThankYou();
    }

    @Override
    public void onPaymentError(int code, String response) {
        // The response text from Razorpay is appended to the message as it arrives.
        Messages.show(this, "Payment not completed. " + response, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPI_REQUEST) {
            // A missing result intent or "response" extra gives null, which counts as failure.
            if (upiSucceeded(data == null ? null : data.getStringExtra("response"))) {
                showThankYou();
            } else {
                Messages.show(this, "UPI payment failed or was cancelled", true);
            }
        }
    }

    /**
     * A UPI app answers like "txnId=..&responseCode=00&Status=SUCCESS&txnRef=..".
     */
    public static boolean upiSucceeded(String response) {
        return response != null && "SUCCESS".equalsIgnoreCase(Uri.parse("upi://pay?" + response).getQueryParameter("Status"));
    }

    private void showThankYou() {
        // Inflated with no parent, because the dialog supplies the window.
        DonateThankYouBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.donate_thank_you, null, false);
        Dialog dialog = AppRater.showDialog(this, binding.getRoot());
        // The close button only dismisses the dialog.
        binding.close.setOnClickListener(v -> dialog.dismiss());
    }
}
