/*
 * Wraps the action_card layout so callers get typed references to its icon, button, container,
 * footer and nested shimmer include instead of searching for views themselves. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child, wraps the
 * include in its own binding and stores everything in final fields, which getRoot's
 * ConstraintLayout anchors. A layout lacking any required id makes bind throw, so a half-filled
 * binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the generated ActionCard binding class.
 */
public final class ActionCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ShimmerNativeAdBinding includedBinding;

  @NonNull
  public final View footerView;

  private ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout containerLayout,
      @NonNull ShimmerNativeAdBinding includedBinding, @NonNull View footerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.includedBinding = includedBinding;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, but attaching is
    // deferred to the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block id names the
    // first view not found. With no actionButton, for example, the message carries that id's name
    // and the later lookups never run.
    missingId: {
      // The iconImage field is filled from the view whose id is iconImage2.
      id = R.id.iconImage2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The include's root goes to ShimmerNativeAdBinding.bind, and that binding, not the raw
      // view, is kept in includedBinding.
      ShimmerNativeAdBinding binding_includedBinding = ShimmerNativeAdBinding.bind(includedBinding);

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ActionCardBinding((ConstraintLayout) rootView, iconImage, actionButton,
          containerLayout, binding_includedBinding, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
