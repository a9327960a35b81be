/*
 * Binds the switch_item layout, a ConstraintLayout row with two icons, a title, start and end
 * sub-layouts, a SwitchCompat and a label. inflate and inflateAndAttach inflate the layout,
 * optionally add it to a parent and hand it to bind. bind resolves seven ids in order and either
 * builds the binding or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Generated view binding for the switch_item layout XML.
 */
public final class SwitchItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  /**
   * Looked up under switch_title.
   */
  public final TextView titleText;

  public final ConstraintLayout startLayout;

  public final ConstraintLayout endLayout;

  /**
   * A SwitchCompat looked up under switch_compat, whereas ProgressListBinding's toggleSwitch is a
   * LabeledSwitch.
   */
  public final SwitchCompat toggleSwitch;

  public final TextView labelText;

  private SwitchItemBinding(ConstraintLayout rootView, ImageView iconLeft, ImageView iconRight,
      TextView titleText, ConstraintLayout startLayout, ConstraintLayout endLayout,
      SwitchCompat toggleSwitch, TextView labelText) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the root comes back detached.
   */
  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the switch_item root, which bind casts to
    // ConstraintLayout; attaching with a null parent would fail at addView.
    View root = inflater.inflate(DrawableIds.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one failure exit; for example, if start_layout is absent, the three
    // earlier lookups succeed and the break leaves id at start_layout.
    missingId: {
      id = ViewIds.left_icon;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ViewIds.right_icon;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ViewIds.switch_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.start_layout;
      ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = ViewIds.end_layout;
      ConstraintLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = ViewIds.switch_compat;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // label_text is also the id ProgressListBinding reads into subtitleText; here it is stored
      // as labelText.
      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null.
      return new SwitchItemBinding((ConstraintLayout) rootView, iconLeft, iconRight, titleText,
          startLayout, endLayout, toggleSwitch, labelText);
    }
    // Converts the stored id to its resource name, which is appended to a fixed prefix in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
