/*
 * Binds the frame_container layout, whose only looked-up child is the root_frame FrameLayout, and
 * uses the root itself as both rootView and contentLayout. The inflate paths inflate the layout,
 * optionally attach it, then delegate to bind, which throws naming the id when the frame is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Generated view binding for the frame_container layout XML.
 */
public final class FrameContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout frameContainer;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  public final ConstraintLayout contentLayout;

  private FrameContainerBinding(ConstraintLayout rootView, FrameLayout frameContainer,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root; attaching happens below only
    // when asked for, and then parent must be non-null.
    View root = inflater.inflate(DrawableIds.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the throw, with id still holding
    // root_frame.
    missingId: {
      id = ViewIds.root_frame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      return new FrameContainerBinding((ConstraintLayout) rootView, frameContainer,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
