/*
 * Declares the base ad binding: it holds the ad text view passed in by the subclass constructor
 * and the bindable item that a subclass's setVariable fills.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomTextView;

import app.account.DematAccountItem;

public abstract class AdTextBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView adText;

    @Bindable
    public DematAccountItem item;

    public AdTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView adText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adText = adText;
    }
}
