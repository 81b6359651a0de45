/*
 * Base binding for a logo layout holding an icon image view and a label text view; a subclass maps
 * both from the root and passes them in, and no variables are declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public abstract class LogoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomImageView icon;
    @NonNull
    public final CustomTextView label;

    public LogoBinding(Object bindingComponent, View root, int localFieldCount
            , CustomImageView icon, CustomTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
