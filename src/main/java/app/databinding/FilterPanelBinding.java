/*
 * Inflates or wraps the filter panel layout and resolves seven required child views, among them an
 * ImageFilterView and a nested ConstraintLayout, into public final fields. Only the three-argument
 * inflate is offered, and it passes the root to bind. bind checks each id in turn and throws with
 * the resource name of the first missing view. The constructor runs only after every lookup
 * succeeds, so the fields are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import app.di.ViewIds;

public final class FilterPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageFilterView filterView;

  public final ConstraintLayout toolbar;

  public final TextView captionText;

  public final View overlay;

  private FilterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageFilterView filterView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView captionText, @NonNull View overlay) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.filterView = filterView;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; a non-null parent still
    // provides layout params, and addView attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.filterPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.filterActionButton;
      // The generic lookup is cast to MaterialButton on assignment, so a wrongly typed view under
      // this id throws ClassCastException rather than breaking out.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.startIcon;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.endIcon;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.filterImage;
      ImageFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // The toolbar field is a nested ConstraintLayout found under the contentPanel id, not the
      // root; it is looked up below the root like any other child.
      id = ViewIds.contentPanel;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.screenTitle;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      // Typed as plain View, so any view class with this id is accepted and only its absence can
      // fail this step.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast; seven children are passed by
      // position to match the constructor.
      return new FilterPanelBinding((ConstraintLayout) rootView, actionButton, imageOne, imageTwo,
          filterView, toolbar, captionText, overlay);
    }
    // Reached only through a break, and id names the first view not found, so the message points
    // at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
