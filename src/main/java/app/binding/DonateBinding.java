/*
 * Binds the donation screen to an AmountViewModel. Tapping one of eight amount labels writes an
 * option number and an amount string into the model's selectedOption and amountText fields. Those
 * fields are observed through slots 0 and 1, which recolours the labels and refills the amount
 * input, and typing in the input writes back to amountText. The card and UPI buttons read the
 * validated amount and start a Razorpay checkout or a UPI payment intent. Dirty bits decide what
 * each rebind touches: 0x1 is selectedOption, 0x2 is amountText, 0x4 is a new model and 0x8 is a
 * full rebind.
 */
package app.binding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bajrangbali.stories.R;
import com.bajrangbali.stories.donate.DonateActivity;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;
import com.razorpay.Checkout;

import java.util.Objects;

import org.json.JSONObject;

import app.ui.AmountViewModel;
import shared.ui.Messages;
import app.ui.util.AppUtils;

public class DonateBinding extends DonateScreenBinding {

    /**
     * Maps the ids of views that carry no expressions to slots 12 to 24 of the 25-slot array;
     * slots 0 to 11 hold the root and the views this class rebinds.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8;
     * the masks in executeBindings combine these bits, e.g. 0xd covers selectedOption, a new model
     * or a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Created on the first bind that has a model and reused afterwards; each bind only replaces
     * their value.
     */
    public UpiClickListener upiListener;
    public PaymentClickListener paymentListener;
    public AmountClickListener amountListener;

    /**
     * Copies what the user types in inputField back into settings.amountText, and skips the write
     * when there is no model or no field. That write marks bit 0x2, and the next bind sets the
     * same string on inputField, which TextViewBindingAdapter.setText leaves alone when the text
     * is unchanged.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputField);
            AmountViewModel settings = DonateBinding.this.settings;
            if (settings != null) {
                ObservableField<String> amountText = settings.amountText;
                if (amountText != null) {
                    amountText.set(textString);
                }
            }
        }
    };
    @NonNull
    public final CoordinatorLayout rootLayout;

    static {
        viewIds.put(R.id.toolbar, 12);
        viewIds.put(R.id.logo, 13);
        viewIds.put(R.id.giftImage, 14);
        viewIds.put(R.id.supportUs, 15);
        viewIds.put(R.id.donateDes, 16);
        viewIds.put(R.id.donate, 17);
        viewIds.put(R.id.chooseInr, 18);
        viewIds.put(R.id.topRadioGroup, 19);
        viewIds.put(R.id.bottomRadioGroup, 20);
        viewIds.put(R.id.dividerOne, 21);
        viewIds.put(R.id.card, 22);
        viewIds.put(R.id.dividerTwo, 23);
        viewIds.put(R.id.bhim, 24);
    }

    /**
     * Maps the inflated layout into a 25-slot array before the private constructor casts each slot
     * to its view.
     */
    public DonateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIds));
    }

    private DonateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for selectedOption and slot 1 for
        // amountText, which must match onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
                , (EditText) bindings[1]
                , (CustomImageView) bindings[24]
                , (LinearLayout) bindings[20]
                , (CustomImageView) bindings[22]
                , (CustomTextView) bindings[18]
                , (View) bindings[21]
                , (View) bindings[23]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomImageView) bindings[14]
                , (CustomImageView) bindings[13]
                , (CustomTextView) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[4]
                , (Toolbar) bindings[12]
                , (LinearLayout) bindings[19]
                , (CustomTextView) bindings[3]
        );
        // The tags on the mapped views are cleared once the views are found, and setRootTag then
        // links the root view to this binding.
        this.inputField.setTag(null);
        this.eightText.setTag(null);
        this.fiveText.setTag(null);
        this.fourText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oneText.setTag(null);
        this.payByCard.setTag(null);
        this.payByUpi.setTag(null);
        this.sevenText.setTag(null);
        this.sixText.setTag(null);
        this.threeText.setTag(null);
        this.twoText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first frame sets the labels, colours, text and click
        // listeners.
        invalidateAll();
    }

    /**
     * Bit 0x8 is in every mask that executeBindings tests, so everything is recomputed and the
     * fixed labels and text watcher are applied again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 maps to settings; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setSettings((AmountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 falls in masks 0xc, 0xd and 0xe, so a new model rewires the listeners, re-registers
     * both observed fields and recomputes the colours and text, but leaves the fixed labels alone.
     */
    @Override
    public void setSettings(@Nullable AmountViewModel settings) {
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Field id 0 is what an ObservableField reports when its whole value changes. It marks bit
     * 0x1, and returning true makes the binding schedule a rebind. Other ids are ignored.
     */
    private boolean onChangeSettingsSelectedOption(ObservableField<Integer> SettingsSelectedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as selectedOption, but uses bit 0x2 so only the input text is
     * refreshed.
     */
    private boolean onChangeSettingsAmountText(ObservableField<String> SettingsAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is selectedOption and 1 is
        // amountText.
        switch (localFieldId) {
            case 0:
                return onChangeSettingsSelectedOption((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeSettingsAmountText((ObservableField<String>) object, fieldId);
        }
        // A slot with no registered field causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a change that arrives during binding sets
        // new bits and schedules another pass rather than being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AmountViewModel settings = this.settings;
        // These stay null without a model, so the later setOnClickListener calls clear the click
        // handlers.
        UpiClickListener upiClick = null;
        PaymentClickListener paymentClick = null;
        AmountClickListener amountClick = null;
        String amountText = null;
        // Colours stay 0 unless the 0xd block runs, and they are only applied under that same
        // mask.
        int eightTextColor = 0;
        int fiveTextColor = 0;
        int fourTextColor = 0;
        int oneTextColor = 0;
        int sevenTextColor = 0;
        int sixTextColor = 0;
        int threeTextColor = 0;
        int twoTextColor = 0;

        // 0xf covers all four change bits; the text and listener steps below test their own masks
        // again.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Listeners are rebuilt only when the model itself changed or on a full rebind; a
            // change in one field keeps the current handlers.
            if ((dirtyFlags & 0xcL) != 0L && settings != null) {
                upiClick = upiListener;
                if (upiClick == null) {
                    upiClick = new UpiClickListener();
                    upiListener = upiClick;
                }
                upiClick.value = settings;
                paymentClick = paymentListener;
                if (paymentClick == null) {
                    paymentClick = new PaymentClickListener();
                    paymentListener = paymentClick;
                }
                paymentClick.value = settings;
                amountClick = amountListener;
                if (amountClick == null) {
                    amountClick = new AmountClickListener();
                    amountListener = amountClick;
                }
                amountClick.value = settings;
            }

            if ((dirtyFlags & 0xdL) != 0L) {
                // updateRegistration puts the current field in slot 0 and replaces an observer
                // held from an earlier model; a null field just drops it.
                ObservableField<Integer> selectedOption = settings != null ? settings.selectedOption : null;
                updateRegistration(0, selectedOption);
                // With no model or an empty field, safeUnbox gives 0, which matches no option, so
                // every label is grey.
                int selectedOptionValue = safeUnbox(selectedOption != null ? selectedOption.get() : null);

                // one dirty bit per option, depending on whether it is the selected one
                dirtyFlags |= selectedOptionValue == 7 ? 0x2000L : 0x1000L;
                dirtyFlags |= selectedOptionValue == 2 ? 0x800L : 0x400L;
                dirtyFlags |= selectedOptionValue == 5 ? 0x80L : 0x40L;
                dirtyFlags |= selectedOptionValue == 6 ? 0x80000L : 0x40000L;
                dirtyFlags |= selectedOptionValue == 8 ? 0x8000L : 0x4000L;
                dirtyFlags |= selectedOptionValue == 3 ? 0x20000L : 0x10000L;
                dirtyFlags |= selectedOptionValue == 1 ? 0x200L : 0x100L;
                dirtyFlags |= selectedOptionValue == 4 ? 0x20L : 0x10L;

                // Exactly one text gets colorAccent: the one whose value equals selectedOption, e.g. 7
                // highlights sevenText (2000).
                sevenTextColor = selectedOptionValue == 7 ? getColorFromResource(sevenText, R.color.colorAccent)
                        : getColorFromResource(sevenText, R.color.grey_300);
                twoTextColor = selectedOptionValue == 2 ? getColorFromResource(twoText, R.color.colorAccent)
                        : getColorFromResource(twoText, R.color.grey_300);
                fiveTextColor = selectedOptionValue == 5 ? getColorFromResource(fiveText, R.color.colorAccent)
                        : getColorFromResource(fiveText, R.color.grey_300);
                sixTextColor = selectedOptionValue == 6 ? getColorFromResource(this.sixText, R.color.colorAccent)
                        : getColorFromResource(this.sixText, R.color.grey_300);
                eightTextColor = selectedOptionValue == 8 ? getColorFromResource(eightText, R.color.colorAccent)
                        : getColorFromResource(eightText, R.color.grey_300);
                threeTextColor = selectedOptionValue == 3 ? getColorFromResource(threeText, R.color.colorAccent)
                        : getColorFromResource(threeText, R.color.grey_300);
                oneTextColor = selectedOptionValue == 1 ? getColorFromResource(oneText, R.color.colorAccent)
                        : getColorFromResource(oneText, R.color.grey_300);
                fourTextColor = selectedOptionValue == 4 ? getColorFromResource(this.fourText, R.color.colorAccent)
                        : getColorFromResource(this.fourText, R.color.grey_300);
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<String> amountField = settings != null ? settings.amountText : null;
                // Slot 1 observes the current amountText field; with no model amountText stays
                // null and the input is emptied.
                updateRegistration(1, amountField);
                amountText = amountField != null ? amountField.get() : null;
            }
        }
        // Runs for model changes, amount changes and full rebinds, but not for option changes
        // alone.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, amountText);
        }
        // Bit 0x8 only comes from the initial value or from invalidateAll, so the text watcher and
        // fixed labels are applied on the first bind and on later full rebinds.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangeListener);
            // Labels are the rs string plus a fixed amount and must match the amounts set in
            // AmountClickListener, e.g. eightText is 5000 for option 8.
            TextViewBindingAdapter.setText(this.eightText, eightText.getResources().getString(R.string.rs) + "5000");
            TextViewBindingAdapter.setText(this.fiveText, fiveText.getResources().getString(R.string.rs) + "500");
            TextViewBindingAdapter.setText(this.fourText, fourText.getResources().getString(R.string.rs) + "200");
            TextViewBindingAdapter.setText(this.oneText, oneText.getResources().getString(R.string.rs) + "50");
            TextViewBindingAdapter.setText(this.sevenText, sevenText.getResources().getString(R.string.rs) + "2000");
            TextViewBindingAdapter.setText(this.sixText, sixText.getResources().getString(R.string.rs) + "1000");
            TextViewBindingAdapter.setText(this.threeText, threeText.getResources().getString(R.string.rs) + "100");
            TextViewBindingAdapter.setText(this.twoText, twoText.getResources().getString(R.string.rs) + "70");
        }
        // The eight amount labels share one listener, which tells them apart by view id.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.eightText.setOnClickListener(amountClick);
            this.fiveText.setOnClickListener(amountClick);
            this.fourText.setOnClickListener(amountClick);
            this.oneText.setOnClickListener(amountClick);
            this.payByCard.setOnClickListener(paymentClick);
            this.payByUpi.setOnClickListener(upiClick);
            this.sevenText.setOnClickListener(amountClick);
            this.sixText.setOnClickListener(amountClick);
            this.threeText.setOnClickListener(amountClick);
            this.twoText.setOnClickListener(amountClick);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.eightText.setTextColor(eightTextColor);
            this.fiveText.setTextColor(fiveTextColor);
            this.fourText.setTextColor(fourTextColor);
            this.oneText.setTextColor(oneTextColor);
            this.sevenText.setTextColor(sevenTextColor);
            this.sixText.setTextColor(sixTextColor);
            this.threeText.setTextColor(threeTextColor);
            this.twoText.setTextColor(twoTextColor);
        }
    }

    /**
     * Turns a tap on an amount label into an option number and its amount string. Setting both
     * fields notifies slots 0 and 1: for example, the R.id.four label sets option 4 and "200",
     * which colours that label and fills the input with 200. An unknown view id returns before it
     * touches the model.
     */
    public static class AmountClickListener implements View.OnClickListener {
        public AmountViewModel value;

        @Override
        public void onClick(View view) {
            AmountViewModel model = value;
            ObservableField<String> amountField;
            String amount;
            switch (view.getId()) {
                case R.id.eight:
                    // Setting selectedOption first recolours the options; setting amountText
                    // afterwards fills the input field through the binding.
                    model.selectedOption.set(8);
                    amountField = model.amountText;
                    amount = "5000";
                    break;
                case R.id.five:
                    model.selectedOption.set(5);
                    amountField = model.amountText;
                    amount = "500";
                    break;
                case R.id.four:
                    model.selectedOption.set(4);
                    amountField = model.amountText;
                    amount = "200";
                    break;
                case R.id.one:
                    model.selectedOption.set(1);
                    amountField = model.amountText;
                    amount = "50";
                    break;
                case R.id.seven:
                    model.selectedOption.set(7);
                    amountField = model.amountText;
                    amount = "2000";
                    break;
                case R.id.six:
                    model.selectedOption.set(6);
                    amountField = model.amountText;
                    amount = "1000";
                    break;
                case R.id.three:
                    model.selectedOption.set(3);
                    amountField = model.amountText;
                    amount = "100";
                    break;
                case R.id.two:
                    model.selectedOption.set(2);
                    amountField = model.amountText;
                    amount = "70";
                    break;
                default:
                    return;
            }
            // Reached only through a matched id, so amountField and amount are always assigned
            // here.
            amountField.set(amount);
        }
    }

    /**
     * Starts a Razorpay checkout for the entered amount when isValidAmount accepts it, and
     * otherwise shows a message. The rupee text is scaled to paise, e.g. "70" becomes 7000.0, and
     * sent with INR as the currency together with the model's keyId and activity. Any exception
     * thrown while building the options or opening checkout is shown in a short toast with its
     * message and printed.
     */
    public static class PaymentClickListener implements View.OnClickListener {
        public AmountViewModel value;

        @Override
        public void onClick(View view) {
            AmountViewModel model = value;
            if (model.isValidAmount()) {
                // Razorpay expects the amount in paise
                double amountInPaise = Double.parseDouble(Objects.requireNonNull(model.amountText.get())) * 100.0;
                Checkout checkout = new Checkout();
                checkout.setKeyID(model.keyId);
                checkout.setImage(R.drawable.logo_stories);
                try {
                    JSONObject options = new JSONObject();
                    options.put("name", "English Stories Team.");
                    options.put("description", "Donation - English Stories");
                    options.put("image", "");
                    options.put("currency", "INR");
                    options.put("amount", amountInPaise);
                    JSONObject prefill = new JSONObject();
                    prefill.put("email", "");
                    prefill.put("contact", "");
                    options.put("prefill", prefill);
                    checkout.open(model.activity, options);
                } catch (Exception e) {
                    Toast.makeText(model.activity,
                            AppUtils.newBuilderWith("Error in payment: ").append(e.getMessage()).toString(),
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Messages.show(model.activity, "Please enter valid amount", true);
            }
        }
    }

    public static class UpiClickListener implements View.OnClickListener {
        public AmountViewModel value;

        @Override
        public void onClick(View view) {
            AmountViewModel model = value;
            if (model.isValidAmount()) {
                // amountText is passed as typed, so the am parameter carries the same string the
                // input shows.
                String amount = model.amountText.get();
                Activity activity = model.activity;
                // The reference is the current time in milliseconds as a decimal string, so taps
                // made in different milliseconds send different values.
                String transactionRef = "" + System.currentTimeMillis();
                Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", "sample.payee@upi")
                        .appendQueryParameter("pn", "Sample Payee").appendQueryParameter("tr", transactionRef)
                        .appendQueryParameter("tn", " ").appendQueryParameter("am", amount).appendQueryParameter("cu", "INR")
                        .build();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                Intent chooser = Intent.createChooser(intent, "Pay with");
                // The chooser itself always resolves, so the upi intent is checked: without an
                // app for upi links only the message is shown.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(chooser, DonateActivity.UPI_REQUEST);
                } else {
                    Messages.show(activity, "No UPI app found, please install one to continue", true);
                }
            } else {
                Messages.show(model.activity, "Please enter valid amount", true);
            }
        }
    }
}
