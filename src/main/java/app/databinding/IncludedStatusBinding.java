/*
 * Holds the root of an inflated included_status layout and returns it from getRoot. No children
 * are looked up, so bind just checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * View binding for the included_status layout, which is only included; callers use its root.
 */
public final class IncludedStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludedStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so parent is used only for layout params. The explicit addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.included_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // bind accepts only a view whose class is ConstraintLayout or a subclass of it. Other roots
    // fail with ClassCastException.
    return new IncludedStatusBinding((ConstraintLayout) rootView);
  }
}
