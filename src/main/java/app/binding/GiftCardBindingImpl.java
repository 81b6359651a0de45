/*
 * Binds an ActivityItem to the gift card layout by attaching share and rate click handlers to two
 * cards. setVariable stores the model and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings takes and clears the mask under the lock, then reuses one listener of each kind,
 * points it at the current model and sets it on the cards. The share handler starts a chooser for
 * a plain-text send intent from the model's activity, and the rate handler passes that activity to
 * AppUtils.openActivity.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ui.util.AppUtils;
import app.theme.ActivityItem;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomImageView;

public class GiftCardBindingImpl extends GiftCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the star and gift card views are listed; the root in slot 0 and the two cards in
        // slots 1 and 2 are not in this id table.
        sViewsWithIds.put(R.id.star, 3);
        sViewsWithIds.put(R.id.giftcard, 4);
    }

    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CardView shareCard;
    @NonNull
    public final CardView rateCard;

    // runtime
    public long mDirtyFlags = -1L;
    /**
     * Cached so each rebind updates the same listener object instead of allocating a new one;
     * these stay null until a non-null model is first bound.
     */
    public ShareClickListener mShareListener;
    public RateClickListener mRateListener;

    public GiftCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // views are mapped once and handed to the super constructor
    private GiftCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomImageView) bindings[4], (CustomImageView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.shareCard = (CardView) bindings[1];
        this.shareCard.setTag(null);
        this.rateCard = (CardView) bindings[2];
        this.rateCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 1 is the model variable; any other id returns false so the caller knows this binding
        // does not accept it.
        if (1 == variableId) {
            this.model = (ActivityItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareClickListener shareClick = null;
        RateClickListener rateClick = null;
        ActivityItem model = this.model;


        // Mask 0x3 covers both the model bit and the full-rebind bit, so either a new model or
        // invalidateAll refreshes the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both locals stay null, and the set calls below then clear any
            // earlier click handlers from the cards.
            if (model != null) {
                shareClick = mShareListener;
                if (shareClick == null) {
                    shareClick = new ShareClickListener();
                    mShareListener = shareClick;
                }
                shareClick.model = model;

                rateClick = mRateListener;
                if (rateClick == null) {
                    rateClick = new RateClickListener();
                    mRateListener = rateClick;
                }
                rateClick.model = model;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.shareCard.setOnClickListener(shareClick);
            this.rateCard.setOnClickListener(rateClick);
        }
    }

    // Listeners

    public static class RateClickListener implements View.OnClickListener {
        public ActivityItem model;

        @Override
        public void onClick(View view) {
            AppUtils.openActivity(model.activity);
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        public ActivityItem model;

        @Override
        public void onClick(View view) {
            Context context = model.activity;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://app.example/share");
            sendIntent.setType("text/plain");
            // The chooser wraps the send intent so the user picks the receiving app, with the
            // given title shown on the chooser.
            Intent shareIntent = Intent.createChooser(sendIntent, "Send To");
            context.startActivity(shareIntent);
        }
    }
}
