/*
 * Resolves the views of a theme list row into typed final fields. inflate builds the tree from
 * DrawableIds.themeItem and passes the root to bind. bind looks up nine children in a fixed order
 * and either constructs the holder or throws, naming the first id not found. The root is cast to
 * ConstraintLayout and returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

public final class ThemeItemBinding implements ViewBinding {
    /**
     * Found under ViewIds.badge; typed as plain View, so any view class is accepted there.
     */
    @NonNull
    public final View badgeImage;
    @NonNull
    public final View dividerView;
    /**
     * Holds the view with id ViewIds.iconView, while the view with id ViewIds.icon lands in
     * imagePreview.
     */
    @NonNull
    public final View icon;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;
    @NonNull
    private final ConstraintLayout rootView;

    private ThemeItemBinding(@NonNull ConstraintLayout rootView2, @NonNull View badgeImage2, @NonNull View dividerView2, @NonNull TextView nameText2, @NonNull ImageView imagePreview2, @NonNull View icon2, @NonNull ImageView iconEnd2, @NonNull TextView valueText2, @NonNull ImageView statusImage2, @NonNull TextView statusText2) {
        this.rootView = rootView2;
        this.badgeImage = badgeImage2;
        this.dividerView = dividerView2;
        this.nameText = nameText2;
        this.imagePreview = imagePreview2;
        this.icon = icon2;
        this.iconEnd = iconEnd2;
        this.valueText = valueText2;
        this.statusImage = statusImage2;
        this.statusText = statusText2;
    }

    /**
     * The only inflate overload here, so callers always choose the parent and whether to attach;
     * with attach true, a null parent makes addView throw.
     */
    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Passing parent with attachToRoot false still lets the inflater build layout params
        // suited to that parent.
        View root = inflater.inflate(DrawableIds.themeItem, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeItemBinding bind(@NonNull View rootView2) {
        View view = rootView2;
        // Each step overwrites id before its lookup, so at the throw id names the missing view. If
        // statusText alone is absent, the message carries the resource name of ViewIds.statusText.
        int id = ViewIds.badge;
        View findViewById = ViewBindings.findChildViewById(rootView2, id);
        if (findViewById != null) {
            id = ViewIds.themeDivider;
            View findViewById2 = ViewBindings.findChildViewById(rootView2, id);
            if (findViewById2 != null) {
                id = ViewIds.nameText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (textView != null) {
                    id = ViewIds.icon;
                    // The cast means a view with this id that is not an ImageView fails with
                    // ClassCastException instead of the missing-view exception.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (imageView != null) {
                        id = ViewIds.iconView;
                        View findViewById3 = ViewBindings.findChildViewById(rootView2, id);
                        if (findViewById3 != null) {
                            id = ViewIds.iconEnd;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (imageView2 != null) {
                                id = ViewIds.valueText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (textView2 != null) {
                                    id = ViewIds.statusImage;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                    if (imageView3 != null) {
                                        id = ViewIds.statusText;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (textView3 != null) {
                                            // Argument order follows the constructor's parameters,
                                            // not the field declarations.
                                            return new ThemeItemBinding((ConstraintLayout) rootView2, findViewById, findViewById2, textView, imageView, findViewById3, imageView2, textView2, imageView3, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // findChildViewById returned null for id, so the message gives that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
