/*
 * Inflates or wraps the list-loading layout and resolves six required child views, including a
 * RecyclerView and a ProgressBar, into public final fields. The three-argument inflate is the only
 * entry besides bind itself, and it ends in bind. bind searches each id below the root in a fixed
 * order and throws with the first missing view's resource name. No adapter or state is set here;
 * the binding only exposes the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.di.ViewIds;

public final class ListLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  public final ImageView thumbnail;

  public final ConstraintLayout contentPanel;

  public final TextView emptyText;

  public final RecyclerView recycler;

  public final ProgressBar progressBar;

  private ListLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView thumbnail,
      @NonNull ConstraintLayout contentPanel, @NonNull TextView emptyText,
      @NonNull RecyclerView recycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.thumbnail = thumbnail;
    this.contentPanel = contentPanel;
    this.emptyText = emptyText;
    this.recycler = recycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here; with attachToParent true it is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.listLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.startIcon;
      // Lookups skip the root and search its subtree; the cast to ImageView on assignment throws
      // ClassCastException if this id names another view type.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.endIcon;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.contentPanel;
      // The contentPanel id must name a ConstraintLayout in this layout; any other class fails the
      // cast here.
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = ViewIds.screenTitle;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.itemsRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.loadingProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only when all six lookups succeeded; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new ListLoadingBinding((ConstraintLayout) rootView, backgroundImage, thumbnail,
          contentPanel, emptyText, recycler, progressBar);
    }
    // id keeps the value of the lookup that failed, so if itemsRecycler is absent, the message
    // names it and loadingProgress is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
