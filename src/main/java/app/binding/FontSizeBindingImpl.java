/*
 * Binds the font-size layout, which has no variables and no observed fields. A static table maps
 * seven view ids to slots 1 to 7 of the array that mapBindings fills, with slot 0 holding the root
 * LinearLayout. The constructor passes those views to the base class. The dirty flags only ever
 * use bit 1, which means a first or full pass. executeBindings just clears that bit, and
 * setVariable and onFieldChange refuse every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public class FontSizeBindingImpl extends FontSizeBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewIds.put(R.id.fourteen, 1);
        sViewIds.put(R.id.sixteen, 2);
        sViewIds.put(R.id.eighteen, 3);
        sViewIds.put(R.id.twenty, 4);
        sViewIds.put(R.id.twentyTwo, 5);
        sViewIds.put(R.id.twentyFour, 6);
        sViewIds.put(R.id.twentySix, 7);
    }

    public FontSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root at slot 0 plus the seven ids in sViewIds at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private FontSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // The slots follow sViewIds but are reordered to match the base constructor. For example,
        // slot 3 (eighteen) goes first and slot 5 (twentyTwo) goes last. localFieldCount is 0
        // because nothing is observed.
        super(bindingComponent, root, 0, (CustomTextView)mapped[3], (CustomTextView)mapped[1], (CustomTextView)mapped[2], (CustomTextView)mapped[4], (CustomTextView)mapped[6], (CustomTextView)mapped[7], (CustomTextView)mapped[5]);
        this.rootLayout = (LinearLayout)mapped[0];
        this.rootLayout.setTag(null);
        // The root tag is attached after the root layout's own tag is cleared.
        this.setRootTag(root);
        synchronized(this) {
            // Bit 1 marks the one-time initial pass, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only consumes the pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
