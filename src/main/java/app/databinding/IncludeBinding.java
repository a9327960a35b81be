/*
 * Wraps the root of an inflated include_layout. The binding looks up no child views, so bind only
 * rejects a null root and casts it.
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
 * View binding for the include_layout layout, which is only included; callers use its root.
 */
public final class IncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the result is the layout's own
    // root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException unless include_layout's root element is a
    // ConstraintLayout.
    return new IncludeBinding((ConstraintLayout) rootView);
  }
}
