/*
 * Binds a StoryListModel to the stories list screen: the model's observable title drives the title
 * text, and the toolbar background comes from the shared StatusBarUtil light colour. Dirty bits
 * are 0x1 for a title change, 0x2 for a new model and 0x4 for a full rebind. setModel or a title
 * change marks its bit and requests a rebind; executeBindings then reads the title, re-registers
 * local field 0 on the current title observable and pushes text and colour to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.AppUtils;
import app.stories.StoryListModel;
import app.ui.StatusBarUtil;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public class StoriesListBinding extends StoryListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list has an id; the root, toolbar and title in slots 0 to 2 are not in this
        // table.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CustomTextView title;

    // runtime
    public long mDirtyFlags = -1L;

    public StoriesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // views are mapped once and handed to the super constructor
    private StoriesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, slot 0, which holds the model's title observable once
        // executeBindings registers it.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3], (Toolbar) bindings[1]);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.title = (CustomTextView) bindings[2];
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((StoryListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; it marks bit 0x1
        // so the next pass reloads the text, and returning true tells the base a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable StoryListModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitleGet = null;
        int lightColor = 0;
        StoryListModel model = this.model;
        ObservableField<String> modelTitle;
        if ((dirtyFlags & 0x7L) != 0) {
            modelTitle = model != null ? model.title : null;
            // Re-registering slot 0 moves the change listener to the current model's title, so the
            // title of a replaced model no longer marks this binding dirty, and a null model
            // leaves nothing registered.
            updateRegistration(0, modelTitle);
            modelTitleGet = (modelTitle != null) ? modelTitle.get() : null;
        }
        // The colour is read only on a full rebind (0x4), so a later change to
        // StatusBarUtil.lightColor shows after invalidateAll but not after setModel or a title
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            lightColor = AppUtils.parseColor(StatusBarUtil.lightColor);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelTitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(lightColor));
        }
    }
}
