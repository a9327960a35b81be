/*
 * Inflates or wraps a card layout and exposes a ShapeableImageView, three text views and a
 * container as public final fields. Both inflate overloads hand their root to bind, which looks up
 * four ids in order and throws with the resource name of the first missing view. The container
 * field is the root itself, so it and getRoot() return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import resources.LayoutIds;
import app.di.ViewIds;

public final class ShapeableCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  private ShapeableCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ConstraintLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the card root is returned with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the card root; the addView below attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.shapeableCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.cardImage;
      // The generic lookup is cast to ShapeableImageView on assignment, so a plain ImageView under
      // this id throws ClassCastException rather than breaking out.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Assigned from the root instead of by id; a root that is not a ConstraintLayout throws
      // here, before the text views are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.cardDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The three TextViews are matched by position, so their order must follow the constructor or
      // the fields receive each other's views.
      return new ShapeableCardBinding((ConstraintLayout) rootView, imageView, container, titleText,
          subtitleText, detailText);
    }
    // id holds the first id not found, so for example a missing cardSubtitle is named in the
    // message and cardDetail is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
