/*
 * Holds typed references to the views of the onboarding layout, including a ViewPager2, a dots
 * indicator and one sub-layout bound through IncludedStatusBinding. Control runs from inflate to
 * bind to the private constructor. bind throws NullPointerException naming the first absent id, so
 * a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Kept as a plain View with no cast, so any view class at divider_view is accepted.
     * overlayView is handled the same way.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /**
     * This class never links the indicator to pager, so the code holding the binding must connect
     * them.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final View overlayView;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextView captionText;

    /**
     * Bound from R.id.included_layout. Each lookup is limited to the given rootView, so the same
     * id name can appear in other layouts without conflict.
     */
    @NonNull
    public final IncludedStatusBinding headerRow;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ViewPager2 pager;

    private OnboardingBinding(@NonNull ConstraintLayout root, @NonNull View dividerView,
            @NonNull ImageView imageView, @NonNull TextView titleText,
            @NonNull DotsIndicator dotsIndicator, @NonNull View overlayView,
            @NonNull FrameLayout containerFrame, @NonNull TextView captionText,
            @NonNull IncludedStatusBinding headerRow, @NonNull TextView footerText,
            @NonNull ViewPager2 pager) {
        this.root = root;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dotsIndicator = dotsIndicator;
        this.overlayView = overlayView;
        this.containerFrame = containerFrame;
        this.captionText = captionText;
        this.headerRow = headerRow;
        this.footerText = footerText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Single-argument form with no parent. The root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding, parent, false);
        // If this is true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Lookups run in this fixed order, and only the first missing id is reported.
        missingId: {
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.onboarding_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.container_frame;
            FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.included_layout;
            View headerRowView = ViewBindings.findChildViewById(rootView, id);
            if (headerRowView == null) {
                break missingId;
            }
            // The nested binding is made before footer and pager are looked up. If it throws,
            // those two ids are never checked.
            IncludedStatusBinding headerRow = IncludedStatusBinding.bind(headerRowView);

            id = R.id.onboarding_footer;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a missing view is reported before a
            // wrong root class.
            return new OnboardingBinding((ConstraintLayout) rootView, dividerView, imageView,
                    titleText, dotsIndicator, overlayView, containerFrame, captionText, headerRow,
                    footerText, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
