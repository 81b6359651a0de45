/*
 * Binds one CategoryItem row: the item's observable StoryCategory supplies the title, subtitle and
 * two colours, and a click opens StoriesActivity for the item's type. Dirty bits are 0x1 for a
 * data change, 0x2 for a new model and 0x4 for a full rebind. executeBindings re-registers local
 * field 0 on the current data observable, reapplies colours and texts on any bit, and updates the
 * click listener only when the model or full bit is set.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.util.AppUtils;
import app.ui.CategoryItem;
import app.ui.StatusBarUtil;
import app.ui.StoryCategory;

import com.bajrangbali.stories.stories.StoriesActivity;
import com.bjmasc.sharedcode.widgets.CustomTextView;

public class StoryItemBindingImpl extends StoryItemBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView subtitle;

    // runtime
    public long mDirtyFlags = -1L;
    public StoryClickListener mClickListener;

    public StoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is given, so all five views, with the card in slot 0, are mapped by
        // mapBindings without an id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // views are mapped once and handed to the super constructor
    private StoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the model's data observable once executeBindings
        // registers it.
        super(bindingComponent, root, 1
                , (CardView) bindings[0], (View) bindings[1]);
        this.card.setTag(null);
        this.colorBar.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.title = (CustomTextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (CustomTextView) bindings[4];
        this.subtitle.setTag(null);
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
            this.model = (CategoryItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeModelData((ObservableField<StoryCategory>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeModelData(ObservableField<StoryCategory> ModelData, int fieldId) {
        // Marks bit 0x1 only, so the next pass refreshes texts and colours but leaves the click
        // listener alone, since 0x1 & 0x6 is 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelDataSubtitle = null;
        int lightColorValue = 0;
        StoryClickListener storyClick = null;
        String modelDataTitle = null;
        int primaryColorValue = 0;
        ObservableField<StoryCategory> modelData = null;
        StoryCategory modelDataGet = null;
        CategoryItem model = this.model;
        String modelDataLightColor = null;
        String modelDataPrimaryColor = null;
        // Example: setVariable with a new model sets 0x2, and since 0x2 & 0x7 and 0x2 & 0x6 are
        // both nonzero, the views and the listener both update; a later data set alone gives 0x1,
        // which passes 0x7 but not 0x6.
        if ((dirtyFlags & 0x7L) != 0) {
            modelData = model != null ? model.data : null;
            updateRegistration(0, modelData);
            modelDataGet = (modelData != null) ? modelData.get() : null;

            // With no data yet all four strings stay null, and those nulls are still passed to
            // parseColor and setText below.
            if (modelDataGet != null) {
                modelDataSubtitle = modelDataGet.subtitle;
                modelDataTitle = modelDataGet.title;
                modelDataLightColor = modelDataGet.lightColor;
                modelDataPrimaryColor = modelDataGet.primaryColor;
            }


            lightColorValue = AppUtils.parseColor(modelDataLightColor);
            primaryColorValue = AppUtils.parseColor(modelDataPrimaryColor);
            // A null model leaves storyClick null, and the set call below then removes any earlier
            // click handler from the container.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                storyClick = mClickListener;
                if (storyClick == null) {
                    storyClick = new StoryClickListener();
                    mClickListener = storyClick;
                }
                storyClick.model = model;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.colorBar, Converters.convertColorToDrawable(primaryColorValue));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(lightColorValue));
            TextViewBindingAdapter.setText(this.title, modelDataTitle);
            TextViewBindingAdapter.setText(this.subtitle, modelDataSubtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(storyClick);
        }
    }

    // Listeners

    public static class StoryClickListener implements View.OnClickListener {
        public CategoryItem model;

        @Override
        public void onClick(View view) {
            CategoryItem item = model;
            // Data is read at click time rather than bind time, so the colours match the latest
            // value even after a 0x1-only pass that left this listener untouched; a null value
            // skips the colour copy but still opens the screen.
            StoryCategory data = item.data.get();
            if (data != null) {
                // StoriesListBinding reads StatusBarUtil.lightColor on its full rebind to tint its
                // toolbar, so writing the colours here before the launch makes them available to
                // bindings created afterwards.
                StatusBarUtil.primaryColor = data.primaryColor;
                StatusBarUtil.lightColor = data.lightColor;
            }
            Context activity = item.activity;
            int type = item.itemType;
            Intent intent = new Intent(activity, StoriesActivity.class);
            // The started activity receives the row's item type under the storyType key.
            intent.putExtra("storyType", type);
            activity.startActivity(intent);
        }
    }
}
