/*
 * Binds a card layout that holds an ad text view and makes the whole card clickable. Setting
 * variable 1 stores a DematAccountItem and marks dirty bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings takes both bits under the lock, clears them and reattaches the cached
 * OpenAccountClickListener to the card. A tap opens a fixed web address with ACTION_VIEW using the
 * item's context, and shows a message when no app can handle it.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bajrangbali.stories.R;
import com.bjmasc.sharedcode.widgets.CustomTextView;

import app.account.DematAccountItem;
import shared.ui.Messages;

public class AdCardBinding extends AdTextBinding {

    /**
     * Maps the ad text view's id to binding slot 1; the two-slot array from mapBindings holds the
     * card at slot 0.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Created on the first bind that has an item and reused afterwards; each bind only swaps its
     * value.
     */
    public OpenAccountClickListener clickListener;

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView card;

    static {
        viewIds.put(R.id.adTextView, 1);
    }

    public AdCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private AdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[1]
        );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // Forces the first bind to run even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.item = (DematAccountItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DematAccountItem item = this.item;
        OpenAccountClickListener itemClickListener = null;

        // With a null item itemClickListener stays null, and the next step removes any click
        // handler from the card.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemClickListener = this.clickListener;
            if (itemClickListener == null) {
                itemClickListener = new OpenAccountClickListener();
                this.clickListener = itemClickListener;
            }
            itemClickListener.value = item;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.card.setOnClickListener(itemClickListener);
        }
    }

    public static class OpenAccountClickListener implements View.OnClickListener {
        public DematAccountItem value;

        /**
         * ActivityNotFoundException is thrown when no installed app handles the VIEW intent, and
         * the message is shown instead.
         */
        @Override
        public void onClick(View view) {
            Context context = value.context;
            try {
                Uri uri = Uri.parse("https://app.aliceblueonline.com/OpenAccount.aspx?C=YOUR_REFERRAL_CODE");
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Messages.show(context,
                        "No application can handle this request. Please install a web browser or check your URL.", true);
            }
        }
    }
}
