/*
 * Base binding for a screen with a toolbar and a bindable StoryDetailViewModel; subclasses such as
 * ZoomBannerBinding supply the mapped toolbar and implement setModel to store the model and mark
 * it dirty.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.detail.StoryDetailViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    public StoryDetailViewModel model;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable StoryDetailViewModel model);
}
