package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds;
import app.di.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the settings row layout.
 * Initializes and stores references to all relevant views in the layout.
 */
public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final LinearLayoutCompat contentRow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Only bind builds instances. The root is kept private and exposed through getRoot().
   */
  private SettingsRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconStart,
      @NonNull TextView titleText, @NonNull AppCompatImageView iconEnd,
      @NonNull LinearLayoutCompat contentRow, @NonNull ListView listView,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.titleText = titleText;
    this.iconEnd = iconEnd;
    this.contentRow = contentRow;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView.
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
  public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view. The parent only
    // provides layout params until the optional addView below.
    View root = inflater.inflate(LayoutIds.settingsRow, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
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
  public static SettingsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every check assigns id before the lookup, so the exception after the block reports exactly
      // the first missing view.
      id = ViewIds.firstImage;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.endIcon;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.contentRow;
      LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = ViewIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.textLabel;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // dividerView is only null-checked; any View type is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only once
      // all seven children exist.
      return new SettingsRowBinding((ConstraintLayout) rootView, iconStart, titleText, iconEnd,
          contentRow, listView, subtitleText, dividerView);
    }
    // Only reachable through a break, with id holding the failing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
