/*
 * Declares the data-binding holder for the speaking-interval layout. It keeps typed references to
 * the layout's images, header and content layouts, scroll view, title and fourteen divider views,
 * plus a slot for a SpeakingIntervalViewModel. It extends ViewDataBinding and is abstract. The
 * static inflate methods go through ViewDataBinding.inflateInternal and cast its result to this
 * type. setViewModel is left to a subclass, while getViewModel reads the shared protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalViewModel;

import res.LayoutIds;

public abstract class SpeakingIntervalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final View eighthDivider;

  @NonNull
  public final View ninthDivider;

  @NonNull
  public final View tenthDivider;

  @NonNull
  public final View eleventhDivider;

  @NonNull
  public final View twelfthDivider;

  @NonNull
  public final View thirteenthDivider;

  @NonNull
  public final View fourteenthDivider;

  /**
   * Protected so that the concrete subclass can store the model passed to setViewModel. It stays
   * null until assigned, and getViewModel returns it unchanged.
   */
  protected SpeakingIntervalViewModel viewModel;

  /**
   * Receives views that have already been located. _bindingComponent, _root and _localFieldCount
   * go straight to ViewDataBinding, and each remaining argument is stored in its matching final
   * field.
   */
  protected SpeakingIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ConstraintLayout headerLayout,
      ScrollView scrollView, ConstraintLayout contentLayout, TextView titleText, View firstDivider,
      View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider,
      View sixthDivider, View seventhDivider, View eighthDivider, View ninthDivider,
      View tenthDivider, View eleventhDivider, View twelfthDivider, View thirteenthDivider,
      View fourteenthDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
    this.ninthDivider = ninthDivider;
    this.tenthDivider = tenthDivider;
    this.eleventhDivider = eleventhDivider;
    this.twelfthDivider = twelfthDivider;
    this.thirteenthDivider = thirteenthDivider;
    this.fourteenthDivider = fourteenthDivider;
  }

  /**
   * Abstract, so the concrete subclass decides how a new or null model is stored and applied to
   * the views.
   */
  public abstract void setViewModel(@Nullable SpeakingIntervalViewModel viewModel);

  @Nullable
  public SpeakingIntervalViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SpeakingIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever default binding component DataBindingUtil currently holds, so both
    // overloads share one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeakingIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root is not attached
    // to any container. The cast relies on this layout ID producing a SpeakingIntervalBinding
    // subclass; any other result would throw ClassCastException.
    return (SpeakingIntervalBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.speakingInterval, null, false, component);
  }
}
