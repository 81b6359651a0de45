/*
 * Concrete binding for the static rate dialog layout: the constructor maps the root and four
 * id-listed views, passes the four to the base class in logo, message, never, rate order and
 * schedules one pass. No variables or observed fields exist, so the only dirty bit is the
 * full-rebind 0x1 and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomButton;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public class RateDialogBindingImpl extends RateDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the array built by mapBindings; slot 0 is the root,
        // which gives the size 5 used in the constructor.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.never, 3);
        sViewsWithIds.put(R.id.rate, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    // runtime
    public long mDirtyFlags = -1L;

    public RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // views are mapped once and handed to the super constructor
    private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomImageView) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[3], (CustomButton) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    /**
     * Zero local fields are passed to the base, so this never has a registered observable to react
     * to.
     */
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
