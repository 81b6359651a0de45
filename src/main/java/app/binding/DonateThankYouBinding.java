/*
 * Gives the thank-you dialog its root layout and its close button. An id table sends the button to
 * its own slot when the view tree is mapped. The binding holds no variables and no expressions, so
 * rebinding only clears its dirty flag. DonateActivity inflates it and makes the close button
 * dismiss the dialog.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomButton;

/**
 * Static thank-you dialog layout; its close button is found by id and nothing is bound.
 */
public class DonateThankYouBinding extends ViewDataBinding {

    /**
     * The table is static, so it is filled once, in the static block, and shared by every
     * instance. mapBindings reads it to put a view with a listed id into the slot given here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A view whose id is R.id.close goes to slot 1. Without this entry, slot 1 stays null and
        // the cast to close gives null.
        sViewsWithIds.put(R.id.close, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    /**
     * Taken from slot 1. DonateActivity sets its click listener.
     */
    @NonNull
    public final CustomButton close;

    // runtime
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills two slots, 0 for the root and 1 for the close button. The table above
     * tells it which view goes to slot 1.
     */
    public DonateThankYouBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 root; 1 close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // views are mapped once and handed to the super constructor
    private DonateThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0);
        // Slot 0 is the root view, so it must be a ConstraintLayout or the cast fails.
        this.root = (ConstraintLayout) bindings[0];
        // Clears the layout tag that was read during mapping.
        this.root.setTag(null);
        this.close = (CustomButton) bindings[1];
        // Stores this binding on the root, so it can be got back from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
