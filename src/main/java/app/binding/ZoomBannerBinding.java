package app.binding;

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

import app.ui.util.AppUtils;
import app.detail.StoryDetailViewModel;
import app.ui.StatusBarUtil;

import com.bjmasc.sharedcode.widgets.CustomTextView;
import com.bjmasc.sharedcode.zoom.ZoomImageView;

/**
 * Binding for a detail screen: title text, an image chosen by the model image, and a toolbar
 * tinted from the shared light colour.
 */
public class ZoomBannerBinding extends ToolbarBinding {

    // views
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final ZoomImageView zoomImage;

    // runtime
    public long mDirtyFlags = -1L;

    public ZoomBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // views are mapped once and handed to the super constructor
    private ZoomBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the title observable and 1 is the image observable.
        super(bindingComponent, root, 2
                , (Toolbar) bindings[1]);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.title = (CustomTextView) bindings[2];
        this.title.setTag(null);
        this.zoomImage = (ZoomImageView) bindings[3];
        this.zoomImage.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full flag; 0x1 title, 0x2 image, 0x4 model.
            mDirtyFlags = 0x8L;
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
            setModel((StoryDetailViewModel) variable);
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
            case 1:
                return onFieldChangeModelImage((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The Integer image is later used directly as an image resource id.
     */
    private boolean onFieldChangeModelImage(ObservableField<Integer> ModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable StoryDetailViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        StoryDetailViewModel model = this.model;
        int lightColor = 0;
        ObservableField<String> modelTitle = null;
        ObservableField<Integer> modelImage = null;
        String modelTitleGet = null;
        Integer modelImageGet = null;
        // Mask 0xd is title|model|all and 0xe is image|model|all, so a title change alone never
        // rereads the image.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                modelTitle = model != null ? model.title : null;
                updateRegistration(0, modelTitle);
                modelTitleGet = (modelTitle != null) ? modelTitle.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                modelImage = model != null ? model.image : null;
                updateRegistration(1, modelImage);
                // A null model or image leaves modelImageGet null, which skips the image update
                // below.
                modelImageGet = (modelImage != null) ? modelImage.get() : null;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            lightColor = AppUtils.parseColor(StatusBarUtil.lightColor);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.title, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Unboxing a null would throw, and a null image keeps the previous image.
            if (modelImageGet != null) {
                this.zoomImage.setImageResource(modelImageGet);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(lightColor));
        }
    }
}
