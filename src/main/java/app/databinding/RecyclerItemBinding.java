/*
 * Binds the recycler_item layout: two icons, a title, a count label, an enable switch, a divider,
 * an inner header layout and a RecyclerView under a ConstraintLayout root. inflate produces the
 * view tree and passes it to bind, which resolves eight ids in a fixed order and builds the
 * binding only when all are present. The binding only holds references; it attaches no adapter,
 * layout manager or listener to the RecyclerView or the switch, so whoever owns the binding
 * configures those through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the generated RecyclerItem binding class.
 */
public final class RecyclerItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind; the arguments follow the same order as the lookups
   * there.
   */
  private RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage1,
      @NonNull ImageView iconImage2, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView countText, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat enableSwitch, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.headerLayout = headerLayout;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.enableSwitch = enableSwitch;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; the optional addView after it is the only attachment, so attachToParent true
    // requires a parent.
    View root = inflater.inflate(R.layout.recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched when a break happens. If only dividerView is missing,
    // the seven earlier views are found, the eighth lookup breaks, and those seven are discarded
    // before the exception is thrown.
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

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup is generic and unchecked, so if the view with this id is not a SwitchCompat or
      // subclass, the assignment fails with ClassCastException rather than returning null.
      id = R.id.enableSwitch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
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

      return new RecyclerItemBinding((ConstraintLayout) rootView, iconImage1, iconImage2,
          headerLayout, countText, recyclerView, enableSwitch, titleText, dividerView);
    }
    // The int id is resolved to its package:id/entry name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
