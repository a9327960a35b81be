/*
 * Exposes the views of the settings fragment layout as public final fields and carries a settings
 * view model for data binding expressions. A concrete subclass, reached through the static inflate
 * methods, receives the views through the protected constructor and implements setViewModel.
 * Inflating with only an inflater falls back to the default binding component and delegates to the
 * two-argument form, which asks the data binding library to inflate the layout without a parent.
 * The mViewModel field is the state shared between the subclass setter and getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsViewModel;

import app.di.LayoutIds;

/**
 * Data binding for the settings fragment layout.
 * Stores references to all relevant views in the layout.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * Data binding variables
   */
  protected SettingsViewModel mViewModel;

  @NonNull
  public final View sectionTop;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconLeading;

  @NonNull
  public final SwitchCompat toggleFirst;

  @NonNull
  public final ImageView iconTrailing;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final ConstraintLayout rowTwoLayout;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final SwitchCompat toggleTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final SwitchCompat toggleThree;

  @NonNull
  public final ConstraintLayout rowThreeLayout;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final View spacerFour;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final View spacerFive;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View spacerSix;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final SwitchCompat toggleFour;

  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final View spacerSeven;

  @NonNull
  public final ImageView iconTwelve;

  @NonNull
  public final View spacerEight;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final ImageView iconThirteen;

  @NonNull
  public final View spacerNine;

  @NonNull
  public final ImageView iconFourteen;

  @NonNull
  public final SwitchCompat toggleFive;

  /**
   * Arguments fill fields by position, not by name, and many parameter names differ from the
   * fields they fill, so a subclass must pass views in exactly this order.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View sectionTop, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconStart, @NonNull SwitchCompat toggleFir, @NonNull ImageView iconEnd,
      @NonNull ImageView imageView, @NonNull ConstraintLayout rowOne, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour,
      @NonNull View dividerFive, @NonNull ConstraintLayout rowTwo, @NonNull ImageView iconStartTwo,
      @NonNull SwitchCompat toggleSec, @NonNull ImageView iconEndTwo, @NonNull View spacer,
      @NonNull ImageView iconClickTwo, @NonNull View spacer2, @NonNull ImageView iconClickThree,
      @NonNull SwitchCompat toggleThr, @NonNull ConstraintLayout rowThree,
      @NonNull ImageView iconStartThree, @NonNull TextView titleThr, @NonNull View spacer3,
      @NonNull ImageView iconFlat, @NonNull ImageView iconClickFour, @NonNull View spacer4,
      @NonNull TextView titleFour, @NonNull View spacer5, @NonNull ImageView iconClickFive,
      @NonNull TextView titleFive, @NonNull View spacer6, @NonNull ScrollView scrollView,
      @NonNull ImageView iconStartSix, @NonNull SwitchCompat toggleSix,
      @NonNull ImageView iconClickSix, @NonNull TextView titleSix, @NonNull View spacer7,
      @NonNull ImageView iconClickSeven, @NonNull View spacer8, @NonNull TextView labelOne,
      @NonNull ImageView iconStartSeven, @NonNull View spacer9, @NonNull ImageView iconClickEight,
      @NonNull SwitchCompat toggleSev) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observed
    // binding variables from it, together with the root view and binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTop = sectionTop;
    this.frameContainer = frameContainer;
    this.iconLeading = iconStart;
    this.toggleFirst = toggleFir;
    this.iconTrailing = iconEnd;
    // The parameter imageView fills iconArrow, so renaming or reordering this argument would
    // silently point the field at a different image.
    this.iconArrow = imageView;
    this.rowLayout = rowOne;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.rowTwoLayout = rowTwo;
    this.iconTwo = iconStartTwo;
    this.toggleTwo = toggleSec;
    this.iconThree = iconEndTwo;
    this.spacerOne = spacer;
    this.iconFour = iconClickTwo;
    this.spacerTwo = spacer2;
    this.iconFive = iconClickThree;
    this.toggleThree = toggleThr;
    this.rowThreeLayout = rowThree;
    this.iconSix = iconStartThree;
    // titleThr is stored in the labelOne field, while the constructor parameter that is itself
    // called labelOne is stored further down in labelFive; check this pairing when matching field
    // names against the layout.
    this.labelOne = titleThr;
    this.spacerThree = spacer3;
    this.iconSeven = iconFlat;
    this.iconEight = iconClickFour;
    this.spacerFour = spacer4;
    this.labelTwo = titleFour;
    this.spacerFive = spacer5;
    this.iconNine = iconClickFive;
    this.labelThree = titleFive;
    this.spacerSix = spacer6;
    this.scrollContainer = scrollView;
    this.iconTen = iconStartSix;
    this.toggleFour = toggleSix;
    this.iconEleven = iconClickSix;
    this.labelFour = titleSix;
    this.spacerSeven = spacer7;
    this.iconTwelve = iconClickSeven;
    this.spacerEight = spacer8;
    // This is the parameter named labelOne, and it lands in labelFive, not in the labelOne field
    // assigned above from titleThr.
    this.labelFive = labelOne;
    this.iconThirteen = iconStartSeven;
    this.spacerNine = spacer9;
    this.iconFourteen = iconClickEight;
    this.toggleFive = toggleSev;
  }

  /**
   * Implemented by the concrete subclass; a null view model is accepted, and getViewModel only
   * reports what that implementation stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns null until a view model has been stored, because mViewModel starts at its default
   * value and only the subclass setter can change it.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Creates and returns a new instance of this layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The binding is inflated with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates and returns a new instance of this layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param bindingComponent The component responsible for managing this binding.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with a null parent and attachToParent set to false, so the returned
    // binding's root is detached and the caller must add it to a container; the bindingComponent
    // may be null.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.settingsFragment, null, false,
        bindingComponent);
  }
}
