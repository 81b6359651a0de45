/*
 * Binds a settings row whose switch mirrors and edits a DarkModeItem's darkModeEnabled flag and
 * whose card opens a store listing. setVariable with id 1 stores the model and marks bit 0x2. A
 * change in the observed ObservableBoolean marks bit 0x1 through onFieldChange, and invalidateAll
 * sets bit 0x4. executeBindings clears the bits under the lock and uses masks to decide whether to
 * rewire listeners or only refresh the checked state.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.bajrangbali.stories.R;

import shared.ui.Messages;
import app.theme.DarkModeItem;
import com.bjmasc.sharedcode.widgets.CustomImageView;

public class StarToggleBinding extends SwitchRowBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Only the star icon is found by id, at slot 3; the root, the switch and the card fill
		// slots 0, 1 and 2.
		sViewsWithIds.put(R.id.star, 3);
	}
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final CardView rateCard;
	public RateAppClickListener rateAppListener;

	public StarToggleBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(
			component,
			view,
			mapBindings(component, view, 4, null, sViewsWithIds));
	}
	private StarToggleBinding(
		@Nullable DataBindingComponent component,
		View view,
		Object[] bindings) {
		super(
			component,
			view,
			1,
			(CustomImageView) bindings[3],
			(SwitchCompat) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rateCard = (CardView) bindings[2];
		this.rateCard.setTag(null);
		this.toggle.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			this.viewModel = (DarkModeItem) variable;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(1);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelDarkModeEnabled((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelDarkModeEnabled(ObservableBoolean object, int fieldId) {
		// Only field id 0 dirties the binding, and returning true asks for a rebind; other ids
		// return false and change nothing.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableBoolean viewModelDarkModeEnabled = null;
		DarkModeItem viewModel = this.viewModel;
		RateAppClickListener rateAppClick = null;
		boolean viewModelDarkModeEnabledGet = false;
		CompoundButton.OnCheckedChangeListener viewModelDarkModeListener = null;

		if ((dirtyFlags & 0x7L) != 0) {
			// Listeners are read only when the model was replaced or everything was invalidated,
			// not when just the flag changed.
			if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
				if (rateAppListener == null) {
					rateAppListener = new RateAppClickListener();
				}
				rateAppClick = rateAppListener;
				rateAppClick.value = viewModel;
				viewModelDarkModeListener = viewModel.darkModeListener;
			}
			if (viewModel != null) {
				viewModelDarkModeEnabled = viewModel.darkModeEnabled;
			}
			// Registration is redone on every pass so that a replaced model's flag stops being
			// observed. With a null model, null is registered and the switch ends up unchecked.
			updateRegistration(0, viewModelDarkModeEnabled);
			if (viewModelDarkModeEnabled != null) {
				viewModelDarkModeEnabledGet = viewModelDarkModeEnabled.get();
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.rateCard.setOnClickListener(rateAppClick);
			// A null listener is set too, so a removed model's listener leaves the toggle.
			if (this.toggle != null) {
				this.toggle.setOnCheckedChangeListener(viewModelDarkModeListener);
			}
		}
		// The listener is attached before setChecked, so the model's listener hears this change
		// whenever the state differs. Example: the flag flips to true, only 0x1 is set, the 0x6
		// block is skipped and the switch is just checked.
		if ((dirtyFlags & 0x7L) != 0) {
			if (this.toggle != null) {
				this.toggle.setChecked(viewModelDarkModeEnabledGet);
			}
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	public static class RateAppClickListener implements View.OnClickListener {
		public DarkModeItem value;
		@Override
		public void onClick(View view) {
			DarkModeItem item = value;
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bajrangbali.stories"));
				// The view intent is limited to one store package, and if no activity handles it a
				// message is shown instead of letting the exception leave onClick.
				intent.setPackage("com.android.vending");
				item.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Messages.show(item.context, "Not Found.Play Store", false);
			}
		}
	}
}
