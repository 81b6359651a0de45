/*
 * Base binding for a story category row that exposes the card and colour bar views and the
 * bindable CategoryItem model, which StoryItemBindingImpl sets through setVariable and binds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.CategoryItem;

public abstract class StoryItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final View colorBar;
    // variables
    @Bindable
    public CategoryItem model;

    public StoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , CardView card, View colorBar) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.colorBar = colorBar;
    }
}
