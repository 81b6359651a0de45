/*
 * Holds typed references to the four views of the donate reminder layout so callers reach them
 * without lookups; a subclass maps the views from the inflated root and hands them in once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomButton;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

/**
 * Base binding for the donate reminder dialog with a button, description, image and heading;
 * nothing is bound.
 */
public abstract class DonateReminderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomButton donate;
    @NonNull
    public final CustomTextView donateDescription;
    @NonNull
    public final CustomImageView giftImage;
    @NonNull
    public final CustomTextView supportUs;

    /**
     * The four views arrive already mapped by the subclass, and localFieldCount is the number of
     * observable slots, which DonateReminderBindingImpl passes as zero.
     */
    public DonateReminderBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton donate, CustomTextView donateDescription, CustomImageView giftImage,
                             CustomTextView supportUs) {
        super(bindingComponent, root, localFieldCount);
        this.donate = donate;
        this.donateDescription = donateDescription;
        this.giftImage = giftImage;
        this.supportUs = supportUs;
    }
}
