/*
 * Binds the splash layout. mapBindings fills six slots: the root ConstraintLayout at 0, the
 * version text at 1, and the four views from the id table at 2 to 5. Slot 1 is not in the table
 * and is reached through its binding tag, which is then cleared. The only state is bit 1, set on
 * construction and by invalidateAll, and executeBindings writes a fixed version string when that
 * bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public class SplashBindingImpl extends SplashBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Every bit is set until the constructor narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewIds.put(R.id.logo, 2);
        sViewIds.put(R.id.triangle, 3);
        sViewIds.put(R.id.nextCard, 4);
        sViewIds.put(R.id.arrowRight, 5);
    }
    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // Slots are reordered to match the base constructor: 5 arrowRight, 1 versionText, 2 logo,
        // 4 nextCard, 3 triangle. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (CustomImageView)mapped[5], (CustomTextView)mapped[1], (CustomImageView)mapped[2], (CardView)mapped[4], (CustomImageView)mapped[3]);
        this.versionText.setTag(null);
        this.rootLayout = (ConstraintLayout)mapped[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        synchronized(this) {
            // Bit 1 requests the single pass that sets the version text.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The pending bit is cleared under the lock before the view is written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // The version shown is this fixed literal, not a value read from the package, so it
            // changes only when this string is edited.
            TextViewBindingAdapter.setText(this.versionText, "v1.2.1");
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

        // Setting bit 1 again makes the next pass rewrite the version text.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there are no changes to handle.
        return false;
    }
}
