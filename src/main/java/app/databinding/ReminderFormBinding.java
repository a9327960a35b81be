/*
 * Binds the 28 child views of the reminder form layout, including four nested ConstraintLayouts,
 * seven CheckBoxes, four ImageViews and two SwitchCompats, to typed final fields. The inflate
 * overloads build the tree from DrawableIds.reminder_form and pass its root to bind. bind finds
 * each child by ID and constructs the binding only when every lookup succeeds. Fields are
 * declared, looked up and passed to the constructor in three different orders. Only the
 * constructor's order has to line up with the call in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Implements ViewBinding so generic host code can reach the root through getRoot without using the
 * typed fields.
 */
public final class ReminderFormBinding implements ViewBinding {
    /**
     * Holds the root that bind casts from its argument; unlike the nested layouts below, it is not
     * found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of four ConstraintLayouts found by ID under the root; each is a separate view from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView captionText;

    /**
     * The seven CheckBox fields are declared in alphabetical order, not numeric order; bind looks
     * them up from one to seven by their own IDs.
     */
    @NonNull
    public final CheckBox checkBoxFive;

    @NonNull
    public final CheckBox checkBoxFour;

    @NonNull
    public final CheckBox checkBoxOne;

    @NonNull
    public final CheckBox checkBoxSeven;

    @NonNull
    public final CheckBox checkBoxSix;

    @NonNull
    public final CheckBox checkBoxThree;

    @NonNull
    public final CheckBox checkBoxTwo;

    /**
     * Looked up after the first three icons and before optionsLayout; reordering the lookups
     * changes only which ID is reported when several are missing.
     */
    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    /**
     * The four icons are declared alphabetically; bind looks up the fourth icon after
     * subtitleText, separately from the first three.
     */
    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout optionsLayout;

    /**
     * Shares its type with toggleSwitch, so swapping the two in bind's constructor call would
     * compile but bind each switch to the other's field.
     */
    @NonNull
    public final SwitchCompat secondToggleSwitch;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    /**
     * Uses the shared ViewIds.time_picker constant rather than a reminder_-prefixed one, so that
     * ID must be unique within this tree.
     */
    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView actionText;

    /**
     * Declared last and passed as the last constructor argument, though bind looks it up first.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Takes the root plus 28 children and only assigns them. Many parameters share a type, for
     * example ten TextViews, seven CheckBoxes, four ImageViews, four ConstraintLayouts and two
     * SwitchCompats. Any reordering of this list or of the call in bind compiles but misbinds
     * views, so the two must change together.
     */
    private ReminderFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionLayout,
            @NonNull TextView captionText, @NonNull CheckBox checkBoxFive, @NonNull CheckBox checkBoxFour,
            @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxSeven, @NonNull CheckBox checkBoxSix,
            @NonNull CheckBox checkBoxThree, @NonNull CheckBox checkBoxTwo, @NonNull ConstraintLayout detailLayout,
            @NonNull TextView durationText, @NonNull TextView footerText, @NonNull TextView hintText,
            @NonNull ImageView iconFour, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
            @NonNull ImageView iconTwo, @NonNull TextView labelText, @NonNull ConstraintLayout optionsLayout,
            @NonNull SwitchCompat secondToggleSwitch, @NonNull TextView subtitleText,
            @NonNull TextView summaryText, @NonNull TimePicker timePicker, @NonNull TextView titleText,
            @NonNull SwitchCompat toggleSwitch, @NonNull TextView valueText, @NonNull TextView actionText,
            @NonNull ConstraintLayout headerLayout) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.captionText = captionText;
        this.checkBoxFive = checkBoxFive;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxSeven = checkBoxSeven;
        this.checkBoxSix = checkBoxSix;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxTwo = checkBoxTwo;
        this.detailLayout = detailLayout;
        this.durationText = durationText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelText = labelText;
        this.optionsLayout = optionsLayout;
        this.secondToggleSwitch = secondToggleSwitch;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.timePicker = timePicker;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.valueText = valueText;
        this.actionText = actionText;
        this.headerLayout = headerLayout;
    }

    /**
     * Returns the ConstraintLayout root stored by the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller adds getRoot() where needed.
     */
    @NonNull
    public static ReminderFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; when it
     * is false a non-null parent is used only for layout params.
     */
    @NonNull
    public static ReminderFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this returns the reminder layout's own root, which bind expects
        // to be the ConstraintLayout it casts.
        View root = inflater.inflate(DrawableIds.reminder_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so a tree missing a required view throws after being
        // added to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the cast in the return statement. The 28 lookups run
     * in the order below, which differs from the field order, and the first absent view ends the
     * search.
     */
    @NonNull
    public static ReminderFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Every break leaves id set to the ID not found, and the return inside the block is the
        // only path that avoids the throw. Example: if all seven checkboxes are found but the
        // first icon is not, the message names ViewIds.reminder_icon_one.
        missingId: {
            // The header layout is checked first, even though it is the constructor's final
            // argument.
            id = ViewIds.reminder_header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.reminder_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.reminder_duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = ViewIds.reminder_action_layout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ViewIds.reminder_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.reminder_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.reminder_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The checkboxes are looked up one to seven in sequence; a gap such as a missing fifth
            // box is reported before any icon is checked.
            id = ViewIds.reminder_check_box_one;
            CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxOne == null) {
                break missingId;
            }

            id = ViewIds.reminder_check_box_two;
            CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTwo == null) {
                break missingId;
            }

            id = ViewIds.reminder_check_box_three;
            CheckBox checkBoxThree = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxThree == null) {
                break missingId;
            }

            id = ViewIds.reminder_check_box_four;
            CheckBox checkBoxFour = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFour == null) {
                break missingId;
            }

            id = ViewIds.reminder_check_box_five;
            CheckBox checkBoxFive = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFive == null) {
                break missingId;
            }

            id = ViewIds.reminder_check_box_six;
            CheckBox checkBoxSix = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSix == null) {
                break missingId;
            }

            id = ViewIds.reminder_check_box_seven;
            CheckBox checkBoxSeven = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSeven == null) {
                break missingId;
            }

            id = ViewIds.reminder_icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ViewIds.reminder_icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ViewIds.reminder_icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            // The nested layouts are looked up like any other child view, so they and their
            // contents must lie beneath the root passed to bind.
            id = ViewIds.reminder_detail_layout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ViewIds.reminder_options_layout;
            ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = ViewIds.reminder_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.reminder_icon_four;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            // Both switches are required; if only one exists in the layout, the missing one's ID
            // appears in the exception.
            id = ViewIds.reminder_toggle_switch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = ViewIds.reminder_second_toggle_switch;
            SwitchCompat secondToggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondToggleSwitch == null) {
                break missingId;
            }

            id = ViewIds.reminder_summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // Same shared time_picker ID as in the event form layouts, resolved here within this
            // tree only.
            id = ViewIds.time_picker;
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            id = ViewIds.reminder_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.reminder_value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.reminder_action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            // Reaching this point means all 28 lookups succeeded. The arguments follow the
            // constructor's order, beginning with actionLayout and ending with headerLayout, not
            // the lookup order.
            return new ReminderFormBinding((ConstraintLayout) rootView, actionLayout, captionText, checkBoxFive,
                    checkBoxFour, checkBoxOne, checkBoxSeven, checkBoxSix, checkBoxThree, checkBoxTwo, detailLayout,
                    durationText, footerText, hintText, iconFour, iconOne, iconThree, iconTwo, labelText,
                    optionsLayout, secondToggleSwitch, subtitleText, summaryText, timePicker, titleText,
                    toggleSwitch, valueText, actionText, headerLayout);
        }
        // getResourceName turns the failing numeric ID into its resource name and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first absent view, since later IDs were never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
