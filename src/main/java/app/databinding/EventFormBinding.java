/*
 * Gives typed, non-null access to the children of the event form layout, so callers can skip
 * repeated findViewById calls. Both inflate overloads build the tree from DrawableIds.event_form
 * and hand its root to bind. Callers that inflated the tree some other way can call bind directly.
 * bind finds each required child by its ViewIds constant and, only if all are present, calls the
 * private constructor, which stores them in final fields. A binding therefore always mirrors one
 * fixed view tree, and a tree lacking any listed view yields an exception instead of a partial
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

/**
 * Implementing ViewBinding means generic host code can call getRoot to attach or show the tree
 * without knowing about the typed fields below.
 */
public final class EventFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind stores the same object in formLayout, so
     * the two always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final EditText notesInput;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final ScrollView scrollContainer;

    /**
     * Looked up with the shared ViewIds.time_picker constant rather than an event_-prefixed one,
     * so the same ID must stay unique within this layout's tree.
     */
    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View dividerView;

    /**
     * Not found by ID: bind casts the root view itself into this field, so it is always identical
     * to getRoot().
     */
    @NonNull
    public final ConstraintLayout formLayout;

    /**
     * Only assigns and does no checks, because bind calls it only after every view has been found.
     * Several parameters share a type: six TextViews and two each of ImageView, RadioButton and
     * EditText. A reordered argument in bind would still compile but would wire the wrong view to
     * a field, so the call and this list must be kept in the same order.
     */
    private EventFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull DatePicker datePicker, @NonNull EditText nameInput, @NonNull ImageView avatarImage,
            @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull EditText notesInput,
            @NonNull RadioGroup optionGroup, @NonNull ScrollView scrollContainer, @NonNull TimePicker timePicker,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
            @NonNull TextView hintText, @NonNull TextView labelText, @NonNull TextView footerText,
            @NonNull View dividerView, @NonNull ConstraintLayout formLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.datePicker = datePicker;
        this.nameInput = nameInput;
        this.avatarImage = avatarImage;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.notesInput = notesInput;
        this.optionGroup = optionGroup;
        this.scrollContainer = scrollContainer;
        this.timePicker = timePicker;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.formLayout = formLayout;
    }

    /**
     * Returns the root passed in by bind, the view a host adds to its hierarchy or passes to
     * setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, layout params from the XML root are
     * not resolved against any container and the tree is left detached, so the caller must add
     * getRoot() itself.
     */
    @NonNull
    public static EventFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, it supplies the layout params for the root even if attachToParent
     * is false. parent must be non-null whenever attachToParent is true, because addView is then
     * called on it.
     */
    @NonNull
    public static EventFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps root as the layout's own root;
        // with true the inflater would return the parent, and bind's ConstraintLayout cast and
        // child lookups would then act on the wrong view.
        View root = inflater.inflate(DrawableIds.event_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a layout missing a required view throws only after
        // the root has already been attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast twice below; any other type raises
     * ClassCastException. Lookups run in the order written and stop at the first absent view, so
     * later IDs are never checked in that case.
     */
    @NonNull
    public static EventFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The labelled block has only one normal exit, the return inside it; each break skips to
        // the code after it with id still holding the ID that was not found. Example: the icon is
        // found but the date picker is not, so id equals ViewIds.event_date_picker when the
        // message is built.
        missingId: {
            id = ViewIds.event_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.event_date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = ViewIds.event_name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.event_avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.event_radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = ViewIds.event_radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            // This cast sits between the lookups, so a root that is not a ConstraintLayout fails
            // here with ClassCastException once the first six views have been found, before
            // notesInput is searched.
            ConstraintLayout formLayout = (ConstraintLayout) rootView;

            id = ViewIds.event_notes_input;
            EditText notesInput = ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }

            id = ViewIds.event_option_group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = ViewIds.event_scroll_container;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = ViewIds.time_picker;
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            id = ViewIds.event_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.event_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.event_caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.event_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.event_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.event_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.event_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reaching this line means all 17 looked-up children are non-null; the root is cast
            // again for the first argument and also passed as formLayout at the end.
            return new EventFormBinding((ConstraintLayout) rootView, iconImage, datePicker, nameInput, avatarImage,
                    radioOne, radioTwo, notesInput, optionGroup, scrollContainer, timePicker, titleText, subtitleText,
                    captionText, hintText, labelText, footerText, dividerView, formLayout);
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message; it throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, because lookups stop at the break that led here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
