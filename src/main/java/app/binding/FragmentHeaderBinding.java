/*
 * Declares the header's share button, fragment container, settings button and bindable AppRater
 * item for subclasses to fill. The views come from the subclass constructor, and setItem is
 * abstract so the subclass can record the change and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.AppRater;
import com.bjmasc.sharedcode.widgets.CustomImageView;

public abstract class FragmentHeaderBinding extends ViewDataBinding {

	public FragmentHeaderBinding(
		Object component,
		View view,
		int localFieldCount,
		CustomImageView shareButton,
		FrameLayout fragmentContainer,
		CustomImageView settingsButton) {
		// localFieldCount is forwarded to ViewDataBinding; the coordinator subclass passes 0 and
		// its onFieldChange always returns false.
		super(component, view, localFieldCount);
		this.shareButton = shareButton;
		this.fragmentContainer = fragmentContainer;
		this.settingsButton = settingsButton;
	}

	/**
	 * Sets the variable for item with the value <code>item</code>.
	 *
	 * @param item The variable value to set.
	 */
	public abstract void setItem(@Nullable AppRater item);
	@Bindable
	public AppRater item;

	@NonNull
	public final CustomImageView shareButton;
	@NonNull
	public final FrameLayout fragmentContainer;
	@NonNull
	public final CustomImageView settingsButton;
}
