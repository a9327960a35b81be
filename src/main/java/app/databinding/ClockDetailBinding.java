/*
 * Maps the clock detail layout onto 23 typed final fields plus its ConstraintLayout root. inflate
 * creates the tree from DrawableIds.clockDetail, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each child by id in a fixed nested sequence and builds the holder
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. The order of the lookups decides which id is reported when several are absent, and
 * the constructor's parameter order decides which found view lands in which field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class ClockDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final TextView captionView;
    /**
     * Typed as View, so no cast narrower than View is applied and any view class with
     * ViewIds.dividerTwo is accepted. The same holds for separatorView, footerView,
     * scrollContainer, spacerView and dividerView.
     */
    @NonNull
    public final View dividerTwo;
    /**
     * Filled from the view with id ViewIds.detailDivider.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView leftIcon;
    /**
     * Cast to LottieAnimationView, so the layout must declare that library view under
     * ViewIds.lottieView or bind fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final View scrollContainer;
    /**
     * Must be a ScrollView; the cast at lookup rejects other container types.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Holds the TextView with id ViewIds.detailTitle.
     */
    @NonNull
    public final TextView titleView;
    /**
     * Holds the TextView with id ViewIds.detailValue, which is the last of the 23 lookups.
     */
    @NonNull
    public final TextView valueText;
    /**
     * Never looked up by id: bind casts the root passed in, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind rather than the field declaration order. Adding
     * or moving a view means editing both this list and the call in bind at the same position.
     */
    private ClockDetailBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView arrowImage2, @NonNull ImageView badgeImage2, @NonNull TextView captionView2, @NonNull View dividerTwo2, @NonNull LottieAnimationView lottieView2, @NonNull ImageView leftIcon2, @NonNull TextView labelOne2, @NonNull View separatorView2, @NonNull ImageView rightIcon2, @NonNull TextView labelTwo2, @NonNull TextView labelThree2, @NonNull TextView hintText2, @NonNull View footerView2, @NonNull ScrollView scrollView2, @NonNull View scrollContainer2, @NonNull ImageView firstImage2, @NonNull TextView subtitleView2, @NonNull View spacerView2, @NonNull ImageView secondImage2, @NonNull ImageView bottomImage2, @NonNull TextView titleView2, @NonNull View dividerView2, @NonNull TextView valueText2) {
        this.rootView = rootView2;
        this.arrowImage = arrowImage2;
        this.badgeImage = badgeImage2;
        this.captionView = captionView2;
        this.dividerTwo = dividerTwo2;
        this.lottieView = lottieView2;
        this.leftIcon = leftIcon2;
        this.labelOne = labelOne2;
        this.separatorView = separatorView2;
        this.rightIcon = rightIcon2;
        this.labelTwo = labelTwo2;
        this.labelThree = labelThree2;
        this.hintText = hintText2;
        this.footerView = footerView2;
        this.scrollView = scrollView2;
        this.scrollContainer = scrollContainer2;
        this.firstImage = firstImage2;
        this.subtitleView = subtitleView2;
        this.spacerView = spacerView2;
        this.secondImage = secondImage2;
        this.bottomImage = bottomImage2;
        this.titleView = titleView2;
        this.dividerView = dividerView2;
        this.valueText = valueText2;
    }

    @NonNull
    public static ClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The parent is passed only for layout params. attachToRoot is false, so inflate returns
        // the layout root itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(DrawableIds.clockDetail, parent, false);
        if (attach) {
            // Manual attach; parent must be non-null when attach is true or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockDetailBinding bind(@NonNull View rootView2) {
        // view is kept as the source of Resources for the error message after the chain falls
        // through.
        View view = rootView2;
        // id is reassigned before each lookup and never after a failure, so it always identifies
        // the view that was not found. With only hintText missing, eleven lookups succeed and id
        // is ViewIds.hintText at the throw.
        int id = ViewIds.arrowImage;
        // findChildViewById searches the views under the root and returns null when nothing
        // matches, which sends control to the throw.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imageView != null) {
            id = ViewIds.badgeImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (imageView2 != null) {
                id = ViewIds.captionView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (textView != null) {
                    id = ViewIds.dividerTwo;
                    View findViewById = ViewBindings.findChildViewById(rootView2, id);
                    if (findViewById != null) {
                        id = ViewIds.lottieView;
                        // A view with this id but of another type raises ClassCastException here,
                        // before the missing-view check can run.
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, id);
                        if (lottieAnimationView != null) {
                            id = ViewIds.leftIcon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (imageView3 != null) {
                                id = ViewIds.labelOne;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (textView2 != null) {
                                    id = ViewIds.separatorView;
                                    View findViewById2 = ViewBindings.findChildViewById(rootView2, id);
                                    if (findViewById2 != null) {
                                        id = ViewIds.rightIcon;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                        if (imageView4 != null) {
                                            id = ViewIds.labelTwo;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (textView3 != null) {
                                                id = ViewIds.labelThree;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (textView4 != null) {
                                                    id = ViewIds.hintText;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (textView5 != null) {
                                                        id = ViewIds.footerView;
                                                        View findViewById3 = ViewBindings.findChildViewById(rootView2, id);
                                                        if (findViewById3 != null) {
                                                            id = ViewIds.scrollView;
                                                            ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (scrollView2 != null) {
                                                                id = ViewIds.scrollContainer;
                                                                View findViewById4 = ViewBindings.findChildViewById(rootView2, id);
                                                                if (findViewById4 != null) {
                                                                    id = ViewIds.firstImage;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (imageView5 != null) {
                                                                        id = ViewIds.subtitleView;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (textView6 != null) {
                                                                            id = ViewIds.spacerView;
                                                                            View findViewById5 = ViewBindings.findChildViewById(rootView2, id);
                                                                            if (findViewById5 != null) {
                                                                                id = ViewIds.secondImage;
                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (imageView6 != null) {
                                                                                    id = ViewIds.bottomImage;
                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (imageView7 != null) {
                                                                                        // The next three ids carry a detail prefix and are
                                                                                        // stored in titleView, dividerView and valueText in
                                                                                        // that order.
                                                                                        id = ViewIds.detailTitle;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (textView7 != null) {
                                                                                            id = ViewIds.detailDivider;
                                                                                            View findViewById6 = ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (findViewById6 != null) {
                                                                                                id = ViewIds.detailValue;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (textView8 != null) {
                                                                                                    // All 23 lookups succeeded. The root cast here
                                                                                                    // throws ClassCastException if the layout root is
                                                                                                    // not a ConstraintLayout, and the arguments must
                                                                                                    // stay aligned with the constructor's parameter
                                                                                                    // order.
                                                                                                    return new ClockDetailBinding((ConstraintLayout) rootView2, imageView, imageView2, textView, findViewById, lottieAnimationView, imageView3, textView2, findViewById2, imageView4, textView3, textView4, textView5, findViewById3, scrollView2, findViewById4, imageView5, textView6, findViewById5, imageView6, imageView7, textView7, findViewById6, textView8);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name for id, so the message identifies the
        // layout element.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, which is also the view added to parent when
        // inflate was called with attach true.
        return this.rootView;
    }
}
