/*
 * Holds the splash layout's views, three images, a card and a text, as final fields of a binding
 * base class. A subclass maps them and passes them to the constructor once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final CustomImageView arrowRight;
    @NonNull
    public final CustomImageView logo;
    @NonNull
    public final CardView nextCard;
    @NonNull
    public final CustomImageView triangle;
    @NonNull
    public final CustomTextView versionText;

    /**
     * The arguments come in the order arrowRight, versionText, logo, nextCard, triangle, which
     * differs from the field order, so callers must follow this signature exactly.
     */
    public SplashBinding(Object bindingComponent, View root, int localFieldCount, CustomImageView arrowRight, CustomTextView versionText, CustomImageView logo, CardView nextCard, CustomImageView triangle) {
        super(bindingComponent, root, localFieldCount);
        this.arrowRight = arrowRight;
        this.versionText = versionText;
        this.logo = logo;
        this.nextCard = nextCard;
        this.triangle = triangle;
    }
}
