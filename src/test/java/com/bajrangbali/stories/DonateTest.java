package com.bajrangbali.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.bajrangbali.stories.donate.DonateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.DonateBinding;

/**
 * Job 9: choosing or typing an amount, paying by card or UPI, the thank-you dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateTest extends Screens {

    @Test
    public void amountIsChosenOrTypedAndCardCheckoutAnswersUnpaid() {
        DonateActivity activity = start(DonateActivity.class, null);
        DonateBinding donate = binding(activity);
        int accent = activity.getColor(R.color.colorAccent);
        int grey = activity.getColor(R.color.grey_300);

        // The five option selects 5 and fills the field with 500, drawing that option in the
        // accent colour and greying the others.
        donate.fiveText.performClick();
        // Queued main-looper work runs first, so the colours are read after it.
        idle();
        assertEquals(5, (int) donate.settings.selectedOption.get());
        assertEquals("500", donate.inputField.getText().toString());
        assertEquals(accent, donate.fiveText.getCurrentTextColor());
        assertEquals(grey, donate.eightText.getCurrentTextColor());
        assertEquals(grey, donate.oneText.getCurrentTextColor());

        // Typing reaches the model's amountText, so field and model stay in step.
        donate.inputField.setText("250");
        assertEquals("250", donate.settings.amountText.get());
        donate.payByCard.performClick();
        // An amount of 250 is sent as 25000 paise, times 100, and no dialog comes until success is
        // reported.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("25000 paise"));
        assertNull(ShadowDialog.getLatestDialog());

        activity.onPaymentSuccess("pay_1");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invalidAmountIsRefusedByBothButtons() {
        DonateBinding donate = binding(start(DonateActivity.class, null));
        // Empty text, non-numbers and zero are all invalid, and both buttons show the same toast
        // for them.
        for (String amount : new String[] {"", "abc", "0"}) {
            donate.inputField.setText(amount);
            assertFalse(donate.settings.isValidAmount());
            // Clearing toasts before each click makes sure the latest toast came from that click.
            ShadowToast.reset();
            donate.payByCard.performClick();
            assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            donate.payByUpi.performClick();
            assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void upiWithoutAppSaysSo() {
        DonateActivity activity = start(DonateActivity.class, null);
        // Only a chooser is registered, so nothing handles upi: intents and the screen says no UPI
        // app was found.
        addActivity(activity, new ComponentName("android", "ChooserActivity"), new IntentFilter(Intent.ACTION_CHOOSER));
        DonateBinding donate = binding(activity);
        donate.inputField.setText("100");
        donate.payByUpi.performClick();
        assertEquals("No UPI app found, please install one to continue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upiAnswerShowsThankYouOnlyOnSuccess() {
        DonateActivity activity = start(DonateActivity.class, null);
        addActivity(activity, new ComponentName("android", "ChooserActivity"), new IntentFilter(Intent.ACTION_CHOOSER));
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addDataScheme("upi");
        addActivity(activity, new ComponentName("upi.app", "PayActivity"), upi);
        DonateBinding donate = binding(activity);
        donate.inputField.setText("100");

        // A FAILURE status or no data brings no thank-you, while a SUCCESS status does.
        assertFalse(payByUpi(activity, donate, "txnId=1&responseCode=ZD&Status=FAILURE"));
        assertEquals("UPI payment failed or was cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(payByUpi(activity, donate, null));
        assertTrue(payByUpi(activity, donate, "txnId=2&responseCode=00&Status=SUCCESS&txnRef=3"));
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.close).performClick();
        assertFalse(thanks.isShowing());
    }

    /** Lets the phone open that activity for intents that match the filter. */
    private static void addActivity(Activity activity, ComponentName component, IntentFilter filter) {
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        // Implicit intents started as activities only match filters with the default category, so
        // the filter needs it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Pays by UPI and answers with that response; whether a thank-you dialog came. */
    private static boolean payByUpi(Activity activity, DonateBinding donate, String response) {
        donate.payByUpi.performClick();
        // The UPI intent is started for a result, wrapped in a chooser.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("upi://pay", chosen(started).getData().toString().split("\\?")[0]);
        // The am query parameter carries the typed amount as written, 100.
        assertEquals("100", chosen(started).getData().getQueryParameter("am"));
        int shown = ShadowDialog.getShownDialogs().size();
        // The answer comes back as a "response" extra of key=value pairs joined by &, and null
        // stands for an answer with no data.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                response == null ? null : new Intent().putExtra("response", response));
        return ShadowDialog.getShownDialogs().size() > shown;
    }
}
