/*
 * Holds typed references to the views of the app bar with tabs layout, so callers reach them
 * without repeated lookups. Both inflate and inflateWithParent inflate LayoutIds.appBarTabs and
 * end in bind; bind also works on a root that is already inflated. bind checks the required
 * children in a fixed order and builds the instance only when all eight are found. Otherwise it
 * throws, naming the first missing ID. The root itself must be a ConstraintLayout, because bind
 * casts it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import binding.BindingRoot;
import binding.ChildViews;
import res.LayoutIds;
import app.di.ViewIds;

public final class AppBarTabsBinding implements BindingRoot {
    /**
     * Private and reachable only through getRoot, which overrides the BindingRoot method.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager viewPager;

    private AppBarTabsBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBar,
                              @NonNull ImageView logoImage, @NonNull ImageView menuImage,
                              @NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabs,
                              @NonNull TextView titleText, @NonNull View divider,
                              @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.menuImage = menuImage;
        this.contentLayout = contentLayout;
        this.tabs = tabs;
        this.titleText = titleText;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AppBarTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params are not resolved against any
        // container and nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AppBarTabsBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the returned view the
        // layout's own root. LayoutInflater returns the parent when it attaches, and bind would
        // then search the wrong view. Passing parent still lets the root's layout params be built
        // for that container.
        View root = inflater.inflate(LayoutIds.appBarTabs, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarTabsBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup just attempted, so a failed check leaves it naming the
        // missing view.
        int id;

        // Lookups run in this order and stop at the first null. If the app bar and logo are found
        // but rightIcon is not, id stays ViewIds.rightIcon and the later lookups never run.
        id = ViewIds.appBar;
        AppBarLayout appBar = ChildViews.find(rootView, id);
        if (appBar != null) {
            id = ViewIds.leftIcon;
            ImageView logo = ChildViews.find(rootView, id);
            if (logo != null) {
                id = ViewIds.rightIcon;
                ImageView menu = ChildViews.find(rootView, id);
                if (menu != null) {
                    id = ViewIds.contentLayout;
                    ConstraintLayout content = ChildViews.find(rootView, id);
                    if (content != null) {
                        id = ViewIds.tabLayout;
                        TabLayout tabs = ChildViews.find(rootView, id);
                        if (tabs != null) {
                            id = ViewIds.titleText;
                            TextView title = ChildViews.find(rootView, id);
                            if (title != null) {
                                id = ViewIds.divider;
                                final View divider = ChildViews.find(rootView, id);
                                if (divider != null) {
                                    id = ViewIds.viewPager;
                                    ViewPager vp = ChildViews.find(rootView, id);
                                    if (vp != null) {
                                        // The cast throws ClassCastException if the root is not a
                                        // ConstraintLayout, even when every child was found.
                                        return new AppBarTabsBinding(
                                                (ConstraintLayout) rootView,
                                                appBar, logo, menu, content,
                                                tabs, title, divider, vp
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. If the ID has no resource entry,
        // getResourceName throws Resources.NotFoundException before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
