/*
 * Binds the clock screen layout: thirteen required children under a ConstraintLayout root,
 * including a TextClock, two SlideView sliders, three digit buttons and several text views.
 * inflate delegates to inflateWithParent, which inflates LayoutIds.clockScreen and passes the
 * result to bind. bind looks up each child in a fixed order, nesting each step inside the previous
 * null check. It returns a filled instance only when every lookup succeeds. On the first missing
 * child it throws a NullPointerException whose message carries that child's resource name. The
 * fields are final and set once in the private constructor, so a binding always refers to the same
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callanix.speakingclock.watchapp.services.slider.SlideView;

import binding.BindingRoot;
import binding.ChildViews;
import res.LayoutIds;
import app.di.ViewIds;

public final class ClockScreenBinding2 implements BindingRoot {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Bound from ViewIds.rightIcon, the same ID that other bindings in this package use for their
     * right-hand image.
     */
    @NonNull
    public final ImageView iconImage;
    /**
     * Found by ViewIds.textClock and typed as TextClock, so the view in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final TextClock clockView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button leftButton;
    /**
     * Bound from ViewIds.leftSlider, and rightSlider from ViewIds.rightSlider. Both must be
     * SlideView instances in the inflated layout.
     */
    @NonNull
    public final SlideView leftSlider;
    @NonNull
    public final ImageView settingsIcon;
    /**
     * digitButton1, digitButton2 and digitButton3 come from ViewIds.firstDigitButton,
     * secondDigitButton and thirdDigitButton respectively. The constructor keeps that order.
     */
    @NonNull
    public final Button digitButton1;
    @NonNull
    public final Button digitButton2;
    @NonNull
    public final Button digitButton3;
    @NonNull
    public final SlideView rightSlider;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView footerText;

    private ClockScreenBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
                                @NonNull ImageView iconImage, @NonNull TextClock clockView,
                                @NonNull TextView subtitleText, @NonNull Button leftButton,
                                @NonNull SlideView leftSlider, @NonNull ImageView settingsIcon,
                                @NonNull Button digitButton1, @NonNull Button digitButton2,
                                @NonNull Button digitButton3, @NonNull SlideView rightSlider,
                                @NonNull TextView captionText, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.clockView = clockView;
        this.subtitleText = subtitleText;
        this.leftButton = leftButton;
        this.leftSlider = leftSlider;
        this.settingsIcon = settingsIcon;
        this.digitButton1 = digitButton1;
        this.digitButton2 = digitButton2;
        this.digitButton3 = digitButton3;
        this.rightSlider = rightSlider;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ClockScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the root and nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ClockScreenBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated detached so that bind receives the layout root and not a parent. Attaching
        // through LayoutInflater would return the parent.
        View root = inflater.inflate(LayoutIds.clockScreen, parent, false);
        // A true flag with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockScreenBinding2 bind(@NonNull View rootView) {
        // Updated before every lookup so the failure message below reports exactly the child that
        // was not found.
        int id;

        // The title uses ViewIds.clockTitleText, not the ViewIds.titleText used by other bindings
        // here. Layouts carrying only titleText fail this first check.
        id = ViewIds.clockTitleText;
        TextView title = ChildViews.find(rootView, id);
        if (title != null) {
            id = ViewIds.rightIcon;
            ImageView icon = ChildViews.find(rootView, id);
            if (icon != null) {
                id = ViewIds.textClock;
                TextClock clock = ChildViews.find(rootView, id);
                if (clock != null) {
                    id = ViewIds.subtitleText;
                    TextView subtitle = ChildViews.find(rootView, id);
                    if (subtitle != null) {
                        id = ViewIds.leftButton;
                        Button leftBtn = ChildViews.find(rootView, id);
                        if (leftBtn != null) {
                            id = ViewIds.leftSlider;
                            SlideView leftSlider = ChildViews.find(rootView, id);
                            if (leftSlider != null) {
                                id = ViewIds.settingsIcon;
                                ImageView settings = ChildViews.find(rootView, id);
                                if (settings != null) {
                                    // The digit buttons are checked in order. If the first two
                                    // exist and the third does not, id ends as
                                    // ViewIds.thirdDigitButton and the sliders and texts after it
                                    // are never looked up.
                                    id = ViewIds.firstDigitButton;
                                    Button digit1 = ChildViews.find(rootView, id);
                                    if (digit1 != null) {
                                        id = ViewIds.secondDigitButton;
                                        Button digit2 = ChildViews.find(rootView, id);
                                        if (digit2 != null) {
                                            id = ViewIds.thirdDigitButton;
                                            Button digit3 = ChildViews.find(rootView, id);
                                            if (digit3 != null) {
                                                id = ViewIds.rightSlider;
                                                SlideView rightSlider = ChildViews.find(rootView, id);
                                                if (rightSlider != null) {
                                                    id = ViewIds.captionText;
                                                    TextView caption = ChildViews.find(rootView, id);
                                                    if (caption != null) {
                                                        id = ViewIds.footerText;
                                                        TextView footer = ChildViews.find(rootView, id);
                                                        if (footer != null) {
                                                            // The argument order must match the constructor's
                                                            // parameter order. Swapping two Buttons or two
                                                            // TextViews would compile and silently assign the
                                                            // wrong views.
                                                            return new ClockScreenBinding2(
                                                                    (ConstraintLayout) rootView,
                                                                    title, icon, clock, subtitle, leftBtn,
                                                                    leftSlider, settings, digit1, digit2,
                                                                    digit3, rightSlider, caption, footer
                                                            );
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
        // Reached only when some lookup returned null. The resource name built from id is appended
        // to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
