/*
 * Concrete binding for the donate reminder layout: the constructor maps the root and four
 * id-listed views into one array, passes the four to the base class and schedules a single pass.
 * With no variables or observed fields, the dirty mask only ever holds the full-rebind bit 0x1,
 * and executeBindings just clears it.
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

/**
 * Static donate reminder dialog layout; views are found by id and nothing is bound.
 */
public class DonateReminderBindingImpl extends DonateReminderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the array built by mapBindings; slot 0 is the root,
        // which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.giftImage, 1);
        sViewsWithIds.put(R.id.supportUs, 2);
        sViewsWithIds.put(R.id.donateDes, 3);
        sViewsWithIds.put(R.id.donate, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    // runtime
    public long mDirtyFlags = -1L;

    public DonateReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // views are mapped once and handed to the super constructor
    private DonateReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomButton) bindings[4], (CustomTextView) bindings[3], (CustomImageView) bindings[1], (CustomTextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 mask with 0x1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
     * Zero local fields are passed to the base, so no observable is ever registered and there is
     * no change to react to here.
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
