/*
 * Binds a screen built around a RecyclerView, with two images, an empty-state text, an action
 * icon, a footer ConstraintLayout holding a text, and a divider. inflate and inflateWithParent
 * load LayoutIds.recyclerScreen and both end in bind. bind finds the eight children in a fixed
 * order under a ConstraintLayout root. Several fields take IDs whose names differ from the field
 * names, so maintainers should follow bind rather than the field names. A missing child causes a
 * NullPointerException naming the child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;
import binding.ChildViews;
import res.LayoutIds;
import app.di.ViewIds;

public final class RecyclerScreenBinding implements BindingRoot {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Filled from ViewIds.leftIcon.
     */
    @NonNull
    public final ImageView backgroundImage;
    /**
     * Filled from ViewIds.rightIcon.
     */
    @NonNull
    public final ImageView shadowImage;
    /**
     * Filled from ViewIds.emptyText, the fourth lookup in bind.
     */
    @NonNull
    public final TextView emptyText;
    /**
     * Typed as AppCompatImageView, so the view under ViewIds.actionIcon must be that class or a
     * subclass.
     */
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Filled from ViewIds.titleText, the ID that other bindings here use for a title.
     */
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;

    private RecyclerScreenBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull ImageView backgroundImage,
                                  @NonNull ImageView shadowImage,
                                  @NonNull TextView emptyText,
                                  @NonNull AppCompatImageView actionIcon,
                                  @NonNull ConstraintLayout footerLayout,
                                  @NonNull TextView footerText,
                                  @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.backgroundImage = backgroundImage;
        this.shadowImage = shadowImage;
        this.emptyText = emptyText;
        this.actionIcon = actionIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no parent-derived layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflated without attaching so the value passed to bind is the screen root, not the
        // parent.
        View root = inflater.inflate(LayoutIds.recyclerScreen, parent, false);
        // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        int id;

        // The RecyclerView is checked first. If itemsRecycler is absent, nothing else is looked up
        // and the error names ViewIds.itemsRecycler.
        id = ViewIds.itemsRecycler;
        RecyclerView rv = ChildViews.find(rootView, id);
        if (rv != null) {
            id = ViewIds.leftIcon;
            ImageView bg = ChildViews.find(rootView, id);
            if (bg != null) {
                id = ViewIds.rightIcon;
                ImageView shadow = ChildViews.find(rootView, id);
                if (shadow != null) {
                    id = ViewIds.emptyText;
                    TextView empty = ChildViews.find(rootView, id);
                    if (empty != null) {
                        id = ViewIds.actionIcon;
                        AppCompatImageView icon = ChildViews.find(rootView, id);
                        if (icon != null) {
                            id = ViewIds.footerLayout;
                            ConstraintLayout footer = ChildViews.find(rootView, id);
                            if (footer != null) {
                                id = ViewIds.titleText;
                                TextView footerT = ChildViews.find(rootView, id);
                                if (footerT != null) {
                                    id = ViewIds.divider;
                                    final View divider = ChildViews.find(rootView, id);
                                    if (divider != null) {
                                        // Arguments follow the constructor's order: root,
                                        // recycler, leftIcon image, rightIcon image, empty text,
                                        // icon, footer layout, footer text, divider.
                                        return new RecyclerScreenBinding(
                                                (ConstraintLayout) rootView, rv, bg, shadow,
                                                empty, icon, footer, footerT, divider
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null; it can only be one of the eight IDs tried above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
