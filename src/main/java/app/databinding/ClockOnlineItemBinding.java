/*
 * Binds a clock list row. inflate creates the tree from DrawableIds.clockOnlineItem, and bind
 * resolves eight children into final fields: an AnalogClockView, a button, an icon, a frame
 * container, a Lottie animation view, an inner ConstraintLayout, a title and a divider. Lookups
 * run in a fixed nested order and stop at the first id not found, which is reported in a
 * NullPointerException.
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

import app.di.DrawableIds;
import app.di.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.callanix.speakingclock.watchapp.ui.clocks_online.AnalogClockView;
import com.google.android.material.button.MaterialButton;

public final class ClockOnlineItemBinding implements ViewBinding {
    /**
     * Cast straight to AnalogClockView, so the layout must use that class for ViewIds.clockView.
     */
    @NonNull
    public final AnalogClockView clockView;
    /**
     * Resolved from ViewIds.clockButton.
     */
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Unlike the root, this is a separate ConstraintLayout found by ViewIds.contentLayout beneath
     * the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;
    /**
     * Not looked up by id; bind casts the inflated root itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ClockOnlineItemBinding(@NonNull ConstraintLayout rootView2, @NonNull AnalogClockView clockView2, @NonNull MaterialButton button2, @NonNull ImageView icon2, @NonNull FrameLayout container2, @NonNull LottieAnimationView animationView2, @NonNull ConstraintLayout contentLayout2, @NonNull TextView titleView2, @NonNull View dividerView2) {
        this.rootView = rootView2;
        this.clockView = clockView2;
        this.button = button2;
        this.icon = icon2;
        this.container = container2;
        this.animationView = animationView2;
        this.contentLayout = contentLayout2;
        this.titleView = titleView2;
        this.dividerView = dividerView2;
    }

    @NonNull
    public static ClockOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached row with no parent, so no parent-specific layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockOnlineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Attachment is done by addView below rather than by the inflater; parent must be non-null
        // when attach is true.
        View root = inflater.inflate(DrawableIds.clockOnlineItem, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockOnlineItemBinding bind(@NonNull View rootView2) {
        View view = rootView2;
        // id tracks the lookup in progress. For example, if the container is missing, the branches
        // fall through with id equal to ViewIds.container and the message names that resource.
        int id = ViewIds.clockView;
        AnalogClockView analogClockView = (AnalogClockView) ViewBindings.findChildViewById(rootView2, id);
        if (analogClockView != null) {
            id = ViewIds.clockButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView2, id);
            if (materialButton != null) {
                id = ViewIds.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (imageView != null) {
                    id = ViewIds.container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (frameLayout != null) {
                        id = ViewIds.animationView;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, id);
                        if (lottieAnimationView != null) {
                            id = ViewIds.contentLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                            if (constraintLayout != null) {
                                id = ViewIds.titleView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (textView != null) {
                                    id = ViewIds.dividerView;
                                    View findViewById = ViewBindings.findChildViewById(rootView2, id);
                                    if (findViewById != null) {
                                        // Reached only when all eight lookups are non-null; a root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // here.
                                        return new ClockOnlineItemBinding((ConstraintLayout) rootView2, analogClockView, materialButton, imageView, frameLayout, lottieAnimationView, constraintLayout, textView, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resources of the root view, using the id of the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
