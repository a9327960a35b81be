/*
 * Binds the icon_header layout, which holds four icons, a title, a divider and an inner header
 * ConstraintLayout under a ConstraintLayout root. inflate builds the tree from the layout resource
 * and then defers to bind, the single place where children are resolved. bind checks seven ids in
 * order, and the constructor runs only once every view has been found. Callers then read the
 * public final fields and use getRoot to place or show the whole header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the generated IconHeader binding class.
 */
public final class IconHeaderBinding implements ViewBinding {

  /**
   * The four icon fields are filled in numeric order, each from the view whose id carries the same
   * number.
   */
  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  private IconHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage1,
      @NonNull ImageView iconImage2, @NonNull ImageView iconImage3, @NonNull ImageView iconImage4,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached on the next lines when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Seven ids are checked from iconImage1 to dividerView. A layout missing only titleText passes
    // five lookups and breaks at the sixth, so id holds R.id.titleText when the throw below runs,
    // and the five views already found are dropped.
    missingId: {
      id = R.id.iconImage1;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.iconImage3;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.iconImage4;
      ImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new IconHeaderBinding((ConstraintLayout) rootView, iconImage1, iconImage2, iconImage3,
          iconImage4, headerLayout, titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
