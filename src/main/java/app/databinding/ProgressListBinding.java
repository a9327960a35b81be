/*
 * Binds the progress_list layout, a ConstraintLayout root holding header views, a
 * NestedScrollView, a progress indicator, a RecyclerView, a LabeledSwitch and an included
 * sub-layout. inflateAndAttach inflates the layout, optionally adds it to a parent, and calls
 * bind. bind resolves thirteen ids in order, turns the included layout's root into an
 * IncludeBinding through IncludeBinding.bind, and then builds the binding. There is no
 * one-argument inflate here, so callers always pass a parent argument, which may be null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Generated view binding for the progress_list layout XML.
 */
public final class ProgressListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  public final ImageView thumbImage;

  public final ConstraintLayout headerLayout;

  public final FrameLayout frameContainer;

  public final NestedScrollView scrollView;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final LabeledSwitch toggleSwitch;

  /**
   * Filled from the view with id label_text.
   */
  public final TextView subtitleText;

  /**
   * A nested binding rather than a View, built by IncludeBinding.bind from the view found under
   * include_layout.
   */
  public final IncludeBinding includeBinding;

  private ProgressListBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon,
      TextView titleText, ImageView thumbImage, ConstraintLayout headerLayout,
      FrameLayout frameContainer, NestedScrollView scrollView,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
      ConstraintLayout contentLayout, LabeledSwitch toggleSwitch, TextView subtitleText,
      IncludeBinding includeBinding) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
    this.headerLayout = headerLayout;
    this.frameContainer = frameContainer;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.includeBinding = includeBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here that inflates; with attachToParent true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ProgressListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the progress_list root itself, which bind requires,
    // instead of the parent.
    View root = inflater.inflate(DrawableIds.progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id set to that view's id; lookups stop at the first
    // missing view, so later ids go unchecked.
    missingId: {
      id = ViewIds.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // ViewIds.frame_container is a view id, separate from the DrawableIds.frame_container id
      // used to inflate FrameContainerBinding.
      id = ViewIds.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.toggle_switch;
      LabeledSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.include_layout;
      // Only checked for presence here; its own children are resolved by IncludeBinding.bind on
      // the next line.
      View includeBinding = ViewBindings.findChildViewById(rootView, id);
      if (includeBinding == null) {
        break missingId;
      }
      // Runs after all thirteen lookups succeed and before the constructor; anything it throws
      // propagates out of this bind, since only the null checks above lead to the message below.
      IncludeBinding binding_includeBinding = IncludeBinding.bind(includeBinding);

      return new ProgressListBinding((ConstraintLayout) rootView, leftIcon, rightIcon, titleText,
          thumbImage, headerLayout, frameContainer, scrollView, progressIndicator, recyclerView,
          contentLayout, toggleSwitch, subtitleText, binding_includeBinding);
    }
    // Reached only through a break; the message names whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
