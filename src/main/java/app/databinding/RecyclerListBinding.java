/*
 * Inflates or wraps the recycler list layout and exposes a RecyclerView, two text views, an icon,
 * a divider and a footer as public final fields. The three-argument inflate passes its root to
 * bind, which looks up five ids in order and throws with the first missing one's name. The footer
 * is the root itself rather than a looked-up child, so footer and getRoot() return the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.di.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  public final TextView titleText;

  public final AppCompatImageView iconView;

  public final TextView summaryText;

  public final ConstraintLayout footer;

  public final View divider;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull AppCompatImageView iconView,
      @NonNull TextView summaryText, @NonNull ConstraintLayout footer, @NonNull View divider) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
    this.iconView = iconView;
    this.summaryText = summaryText;
    this.footer = footer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the layout's own root comes back; the optional addView attaches it and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.listRecycler;
      // Lookups search below the root, and the generic result is cast to RecyclerView on
      // assignment, so another view class under this id throws ClassCastException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.screenTitle;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Taken straight from the root instead of by id; the child lookup does not consider the root
      // itself, and this cast throws if the root is not a ConstraintLayout.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      id = ViewIds.bottomDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView and footer refer to the same view, so changes made through either field show up
      // on both.
      return new RecyclerListBinding((ConstraintLayout) rootView, list, titleText, iconView,
          summaryText, footer, divider);
    }
    // Reached only by a break with id set to the failed lookup; if listTitle is missing, the
    // message names it and listIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
