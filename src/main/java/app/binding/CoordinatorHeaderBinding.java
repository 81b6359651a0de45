/*
 * Binds a header layout whose two image buttons act on an AppRater item. The share button passes
 * the item's activity to AppUtils.shareApp, and the settings button starts SettingActivity from
 * that activity. Setting the item, directly or through setVariable with id 1, marks a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits under the instance lock
 * and attaches or removes both click listeners.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.util.AppUtils;
import app.ui.AppRater;
import com.bajrangbali.stories.R;
import com.bajrangbali.stories.setting.SettingActivity;
import com.bjmasc.sharedcode.widgets.CustomImageView;

public class CoordinatorHeaderBinding extends FragmentHeaderBinding {
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Only the fragment container is found by id, at slot 3 of the four-slot array; slot 0
		// becomes the root layout, slot 1 the settings button and slot 2 the share button.
		viewIdMap.put(R.id.fragmentContainer, 3);
	}
	@NonNull
	public final CoordinatorLayout rootLayout;
	public SettingsClickListener settingsListener;
	public ShareClickListener shareListener;

	public CoordinatorHeaderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(
			component,
			view,
			mapBindings(component, view, 4, null, viewIdMap));
	}
	private CoordinatorHeaderBinding(
		@Nullable DataBindingComponent component,
		View view,
		Object[] bindings) {
		super(
			component,
			view,
			0,
			(CustomImageView) bindings[2],
			(FrameLayout) bindings[3],
			(CustomImageView) bindings[1]);
		// The mapped views have their tags cleared, and invalidateAll runs last so that the first
		// rebind applies whatever item is set by then.
		this.shareButton.setTag(null);
		this.rootLayout = (CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.settingsButton.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 means a full refresh and bit 0x1 means an item change, and the 0x3 mask in
			// executeBindings tests both.
			mDirtyFlags = 0x2L;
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
		// Any other id is refused with false, so callers can tell that nothing was set.
		if (1 == variableId) {
			setItem((AppRater) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable AppRater item) {
		this.item = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		AppRater item = this.item;
		ShareClickListener shareClick = null;
		SettingsClickListener settingsClick = null;

		// The listener objects are created once and reused, so a new item only replaces their
		// value. Example: setItem(null) sets 0x1, the mask matches, both locals stay null and both
		// buttons get a null listener.
		if ((dirtyFlags & 0x3L) != 0) {
			// without an item both buttons lose their listeners
			if (item != null) {
				if (settingsListener == null) {
					settingsListener = new SettingsClickListener();
				}
				settingsListener.value = item;
				settingsClick = settingsListener;
			}
			if (item != null) {
				if (shareListener == null) {
					shareListener = new ShareClickListener();
				}
				shareListener.value = item;
				shareClick = shareListener;
			}
			this.shareButton.setOnClickListener(shareClick);
			this.settingsButton.setOnClickListener(settingsClick);
		}
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	public static class ShareClickListener implements View.OnClickListener {
		public AppRater value;
		@Override
		public void onClick(View view) {
			AppUtils.shareApp(value.activity);
		}
	}
	public static class SettingsClickListener implements View.OnClickListener {
		public AppRater value;
		@Override
		public void onClick(View view) {
			Context context = value.activity;
			Intent i = new Intent(context, SettingActivity.class);
			context.startActivity(i);
		}
	}
}
