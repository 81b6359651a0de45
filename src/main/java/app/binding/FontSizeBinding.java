/*
 * Holds seven final text views, named fourteen through twentySix, as the base of a font-size
 * layout binding. A subclass maps the layout's views and passes them to the constructor, which
 * stores each one once in its field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomTextView;

public abstract class FontSizeBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView eighteenText;
    @NonNull
    public final CustomTextView fourteenText;
    @NonNull
    public final CustomTextView sixteenText;
    @NonNull
    public final CustomTextView twentyText;
    @NonNull
    public final CustomTextView twentyFourText;
    @NonNull
    public final CustomTextView twentySixText;
    @NonNull
    public final CustomTextView twentyTwoText;

    /**
     * The view arguments come in the order eighteen, fourteen, sixteen, twenty, twentyFour,
     * twentySix, twentyTwo, which is not size order. A caller must pass views in exactly this
     * order, or the fields get the wrong views with no error.
     */
    public FontSizeBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView eighteenText, CustomTextView fourteenText, CustomTextView sixteenText, CustomTextView twentyText, CustomTextView twentyFourText, CustomTextView twentySixText, CustomTextView twentyTwoText) {
        super(bindingComponent, root, localFieldCount);
        this.eighteenText = eighteenText;
        this.fourteenText = fourteenText;
        this.sixteenText = sixteenText;
        this.twentyText = twentyText;
        this.twentyFourText = twentyFourText;
        this.twentySixText = twentySixText;
        this.twentyTwoText = twentyTwoText;
    }
}
