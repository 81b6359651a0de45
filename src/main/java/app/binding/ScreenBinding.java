/*
 * Declares the abstract story-screen binding. The constructor stores the eight mapped views as
 * final fields that callers reach directly, and state is left for subclasses to fill through
 * setState.
 */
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
 * Base binding for the story screen with image, moral box, share button, size and story texts and
 * toolbar; subclasses bind the state variable.
 */
public abstract class ScreenBinding extends ViewDataBinding {

  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final CustomTextView moralText;

  @NonNull
  public final LinearLayout moralLayout;

  @NonNull
  public final CustomTextView moralLabel;

  @NonNull
  public final CustomButton shareButton;

  @NonNull
  public final CustomTextView sizeText;

  @NonNull
  public final CustomTextView storyText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ItemViewModel state;

  /**
   * _localFieldCount is the number of observable fields a subclass registers, and it is passed on
   * to ViewDataBinding unchanged.
   */
  public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView imageView, CustomTextView moralText, LinearLayout moralLayout,
      CustomTextView moralLabel, CustomButton shareButton, CustomTextView sizeText,
      CustomTextView storyText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.moralText = moralText;
    this.moralLayout = moralLayout;
    this.moralLabel = moralLabel;
    this.shareButton = shareButton;
    this.sizeText = sizeText;
    this.storyText = storyText;
    this.toolbar = toolbar;
  }
  public abstract void setState(@Nullable ItemViewModel state);

}
