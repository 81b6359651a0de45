/*
 * Base for the story-list screen binding. It keeps the list's RecyclerView and Toolbar as final
 * fields set by the constructor, and holds a bindable StoryListModel that subclasses assign
 * through the abstract setModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.stories.StoryListModel;

public abstract class StoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public StoryListModel model;

    /**
     * The views come in the order recyclerView, then toolbar.
     */
    public StoryListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable StoryListModel model);
}
