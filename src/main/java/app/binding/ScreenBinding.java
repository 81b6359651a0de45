package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bjmasc.sharedcode.widgets.CustomButton;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

import app.model.ItemViewModel;

/**
 * Base binding for a detail screen with image, texts, price, action button and toolbar; subclasses
 * bind the state variable.
 */
public abstract class ScreenBinding extends ViewDataBinding {

  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final CustomTextView footerText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ItemViewModel state;

  public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView imageView, CustomTextView titleText, LinearLayout container,
      CustomTextView subtitleText, CustomButton actionButton, CustomTextView priceText,
      CustomTextView footerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }
  /**
   * Subclasses must store the state and schedule a rebind.
   */
  public abstract void setState(@Nullable ItemViewModel state);

}
