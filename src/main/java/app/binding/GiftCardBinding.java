/*
 * Base binding for the gift card layout that exposes the gift and star image views and the
 * bindable ActivityItem model; GiftCardBindingImpl supplies the mapped views and sets model
 * through setVariable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ActivityItem;

import com.bjmasc.sharedcode.widgets.CustomImageView;

public abstract class GiftCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomImageView giftCard;
    @NonNull
    public final CustomImageView star;
    // variables
    @Bindable
    public ActivityItem model;

    public GiftCardBinding(Object bindingComponent, View root, int localFieldCount
            , CustomImageView giftCard, CustomImageView star) {
        super(bindingComponent, root, localFieldCount);
        this.giftCard = giftCard;
        this.star = star;
    }
}
