/*
 * Binds a layout whose only mapped view is its root and which has no variables or observed fields.
 * The constructor maps the view tree once, tags the root and marks the binding dirty. After that,
 * executeBindings only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Spacer row: maps only its root, and nothing is bound.
 */
public class CoordinatorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View root;

    // runtime
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills one slot, the root at index 0. It is given no include info and no id
     * table, so it finds no other views.
     */
    public CoordinatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // views are mapped once and handed to the super constructor
    private CoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the binding observes no Observable objects, so
        // onFieldChange is never given a field to react to.
        super(bindingComponent, root, 0);
        // Clearing the tag removes the layout marker that mapBindings read, so it is not read
        // again later.
        this.root = (View) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can get the same binding back from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are written under the binding's own lock because rebinding may run on
        // another thread than this call.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame. Until then, hasPendingBindings reports
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused. This also covers RowAdapter's
        // setVariable(1, model).
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No Observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // This has no expressions to evaluate. Clearing the flags is all it does, and it makes
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
