/*
 * Abstract base for a switch row that holds its icon, its SwitchCompat and the bindable
 * DarkModeItem model. Subclasses pass the views through this constructor and assign viewModel in
 * setVariable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.DarkModeItem;
import com.bjmasc.sharedcode.widgets.CustomImageView;

public abstract class SwitchRowBinding extends ViewDataBinding {

  public SwitchRowBinding(
      Object component, View view, int localFieldCount,
      CustomImageView icon,
      SwitchCompat toggle) {

    super(component, view, localFieldCount);
    this.icon = icon;
    this.toggle = toggle;
  }

  @Bindable
  public DarkModeItem viewModel;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final SwitchCompat toggle;
}
