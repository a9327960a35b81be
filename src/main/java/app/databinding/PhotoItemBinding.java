package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the photo item layout.
 * Initializes and stores references to all relevant views in the layout.
 */
public final class PhotoItemBinding implements ViewBinding {
  /**
   * Only the cast in bind fills this, so it is always the layout's root ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after checking every view, so each public field is non-null.
   */
  private PhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageStart,
      @NonNull ImageView imageEnd, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates and returns a new instance of this layout binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view to which the inflated layout will attach, or null.
   * @param attachToParent Whether the inflated view should be attached to the parent.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false keeps the return value the layout's
    // own root instead of the parent. Attaching is done below.
    View root = inflater.inflate(LayoutIds.photoItem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view hierarchy to a new instance of this binding class.
   *
   * @param rootView The root view of the layout to bind.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so on break it names the first view that came back null.
      // Lookup order decides which one is reported.
      id = ViewIds.startImage;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = ViewIds.endImage;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.textLabel;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, when the root is not a
      // ConstraintLayout.
      return new PhotoItemBinding((ConstraintLayout) rootView, imageStart, imageEnd, contentLayout,
          recyclerView, titleText);
    }
    // getResourceName itself throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
