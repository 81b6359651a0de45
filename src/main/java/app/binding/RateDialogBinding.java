/*
 * Base binding for the rate dialog layout, holding its logo image, message text, never text and
 * rate button; RateDialogBindingImpl maps these from the inflated root, passes them through the
 * constructor and declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomButton;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public abstract class RateDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomImageView logo;
    @NonNull
    public final CustomTextView message;
    @NonNull
    public final CustomTextView never;
    @NonNull
    public final CustomButton rate;

    public RateDialogBinding(Object bindingComponent, View root, int localFieldCount
            , CustomImageView logo, CustomTextView message, CustomTextView never,
                                CustomButton rate) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.message = message;
        this.never = never;
        this.rate = rate;
    }
}
