/*
 * Holds the views of the donate screen and the AmountViewModel bound to it, for a subclass that
 * supplies both. The subclass passes every view into the constructor in a fixed order, and the
 * fields stay as given. The subclass also implements setSettings, which stores the model and
 * schedules its expressions.
 */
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
 * Base for the donate screen layout; all child views are passed in by the generated subclass and
 * stay fixed.
 */
public abstract class DonateScreenBinding extends ViewDataBinding {

  /**
   * The views arrive by position, and most of them share a type (CustomTextView, CustomImageView,
   * ConstraintLayout). Swapping two arguments still compiles but binds the wrong view, so the
   * caller must keep exactly this order.
   */
  public DonateScreenBinding(
      Object component, View view, int localFieldCount,
      EditText inputField,
      CustomImageView bhim,
      LinearLayout bottomRadioGroup,
      CustomImageView card,
      CustomTextView chooseInr,
      View dividerOne,
      View dividerTwo,
      CustomTextView donate,
      CustomTextView donateDes,
      CustomTextView eightText,
      CustomTextView fiveText,
      CustomTextView fourText,
      CustomImageView giftImage,
      CustomImageView logo,
      CustomTextView oneText,
      ConstraintLayout payByCard,
      ConstraintLayout payByUpi,
      CustomTextView sevenText,
      CustomTextView sixText,
      CustomTextView supportUs,
      CustomTextView threeText,
      Toolbar toolbar,
      LinearLayout topRadioGroup,
      CustomTextView twoText) {

    // localFieldCount tells ViewDataBinding how many Observable fields the subclass watches. Each
    // watched field gets a listener slot sized from this count.
    super(component, view, localFieldCount);
    this.inputField = inputField;
    this.bhim = bhim;
    this.bottomRadioGroup = bottomRadioGroup;
    this.card = card;
    this.chooseInr = chooseInr;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.donate = donate;
    this.donateDes = donateDes;
    this.eightText = eightText;
    this.fiveText = fiveText;
    this.fourText = fourText;
    this.giftImage = giftImage;
    this.logo = logo;
    this.oneText = oneText;
    this.payByCard = payByCard;
    this.payByUpi = payByUpi;
    this.sevenText = sevenText;
    this.sixText = sixText;
    this.supportUs = supportUs;
    this.threeText = threeText;
    this.toolbar = toolbar;
    this.topRadioGroup = topRadioGroup;
    this.twoText = twoText;
  }

  /**
   * Sets the variable for settings with the value <code>settings</code>.
   *
   * @param settings The variable value to set.
   */
  public abstract void setSettings(@Nullable AmountViewModel settings);
  @Bindable
  public AmountViewModel settings;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final CustomImageView bhim;

  @NonNull
  public final LinearLayout bottomRadioGroup;

  @NonNull
  public final CustomImageView card;

  @NonNull
  public final CustomTextView chooseInr;

  /**
   * The two dividers are typed as plain View, so no widget methods are reachable through them.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final CustomTextView donate;

  @NonNull
  public final CustomTextView donateDes;

  @NonNull
  public final CustomTextView eightText;

  @NonNull
  public final CustomTextView fiveText;

  @NonNull
  public final CustomTextView fourText;

  @NonNull
  public final CustomImageView giftImage;

  @NonNull
  public final CustomImageView logo;

  @NonNull
  public final CustomTextView oneText;

  /**
   * The pay-by-card and pay-by-UPI groups are ConstraintLayouts, so a click listener on one covers
   * its whole area.
   */
  @NonNull
  public final ConstraintLayout payByCard;

  @NonNull
  public final ConstraintLayout payByUpi;

  @NonNull
  public final CustomTextView sevenText;

  @NonNull
  public final CustomTextView sixText;

  @NonNull
  public final CustomTextView supportUs;

  @NonNull
  public final CustomTextView threeText;

  /**
   * This is an AppCompat Toolbar, so it can be given to setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topRadioGroup;

  @NonNull
  public final CustomTextView twoText;
}
