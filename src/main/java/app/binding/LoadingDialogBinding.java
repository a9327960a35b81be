/*
 * Wraps an inflated loading_dialog tree and exposes its root and loadingText. Both inflate
 * overloads end in bind, which finds the text view by id and fails at once if the layout lacks it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for the loading_dialog layout: a progress spinner and its message.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and it makes
    // inflate return the layout's own root for bind. Adding to parent afterwards means parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id = R.id.loadingText;
    TextView loadingText = ViewBindings.findChildViewById(rootView, id);
    if (loadingText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of the missing id, so a layout without loadingText
      // fails here with a clear cause.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
    // ClassCastException.
    return new LoadingDialogBinding((ConstraintLayout) rootView, loadingText);
  }
}
