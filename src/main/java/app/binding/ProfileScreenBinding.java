package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.AmountViewModel;
import com.bjmasc.sharedcode.widgets.CustomImageView;
import com.bjmasc.sharedcode.widgets.CustomTextView;

/**
 * Base for a profile layout; all child views are passed in by the generated subclass and stay
 * fixed.
 */
public abstract class ProfileScreenBinding extends ViewDataBinding {

  public ProfileScreenBinding(
      Object component, View view, int i,
      EditText inputField,
      CustomImageView leadingIcon,
      LinearLayout contentLayout,
      CustomImageView avatarImage,
      CustomTextView titleText,
      View divider,
      View separator,
      CustomTextView subtitleText,
      CustomTextView valueText,
      CustomTextView labelText,
      CustomTextView hintText,
      CustomTextView detailText,
      CustomImageView actionIcon,
      CustomImageView menuIcon,
      CustomTextView footerText,
      ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout,
      CustomTextView firstText,
      CustomTextView secondText,
      CustomTextView thirdText,
      CustomTextView fourthText,
      Toolbar toolbar,
      LinearLayout buttonRow,
      CustomTextView bottomText) {

    // Each argument is stored in the field of the same name, so the order of parameters matters to
    // subclasses.
    super(component, view, i);
    this.inputField = inputField;
    this.leadingIcon = leadingIcon;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.divider = divider;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.actionIcon = actionIcon;
    this.menuIcon = menuIcon;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.toolbar = toolbar;
    this.buttonRow = buttonRow;
    this.bottomText = bottomText;
  }

  /**
   * Sets the variable for settings with the value <code>settings</code>.
   *
   * @param settings The variable value to set.
   */
  public abstract void setSettings(@Nullable AmountViewModel settings);
  /**
   * Set through setSettings so the subclass can mark the binding dirty.
   */
  @Bindable
  public AmountViewModel settings;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final CustomImageView leadingIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomImageView avatarImage;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final CustomTextView labelText;

  @NonNull
  public final CustomTextView hintText;

  @NonNull
  public final CustomTextView detailText;

  @NonNull
  public final CustomImageView actionIcon;

  @NonNull
  public final CustomImageView menuIcon;

  @NonNull
  public final CustomTextView footerText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final CustomTextView secondText;

  @NonNull
  public final CustomTextView thirdText;

  @NonNull
  public final CustomTextView fourthText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final CustomTextView bottomText;
}
