/*
 * Declares a base binding that carries only a bindable StoryViewModel item; subclasses supply the
 * views and the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.stories.StoryViewModel;

public abstract class BindableBinding extends ViewDataBinding {

    @Bindable
    public StoryViewModel item;

    public BindableBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
