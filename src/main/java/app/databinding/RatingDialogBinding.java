/*
 * Binds the eight child views of the rating dialog layout, including two MaterialButtons and a
 * ScaleRatingBar, to typed final fields. The inflate overloads create the tree from
 * DrawableIds.rating_dialog and route its root through bind, which searches for each child by ID,
 * in turn. The binding is built only when all are present; otherwise the first missing ID is
 * reported.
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
import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton dislikeButton;

    /**
     * Found with the generic ViewIds.main_image constant, not a rating_-prefixed one, so the field
     * name and the ID differ.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialButton likeButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScaleRatingBar ratingBar;

    @NonNull
    public final TextView reviewText;

    /**
     * The parameter order differs from the field declaration order, with dividerView second and
     * likeButton third. The two MaterialButtons and two ImageViews share types, so bind's argument
     * list must follow this signature exactly or buttons and images would be silently swapped.
     */
    private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull View dividerView, @NonNull MaterialButton likeButton, @NonNull MaterialButton dislikeButton,
            @NonNull ImageView thumbnailImage, @NonNull TextView titleText, @NonNull ScaleRatingBar ratingBar,
            @NonNull TextView reviewText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.reviewText = reviewText;
    }

    /**
     * Returns the ConstraintLayout root set in the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the tree detached for the caller to add.
     */
    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it;
     * otherwise parent only supplies layout params.
     */
    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog layout's root, which bind casts
        // and searches.
        View root = inflater.inflate(DrawableIds.rating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the cast in the return statement. Children are
     * searched in the order below, and the first one not found ends the search.
     */
    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break leaves id holding the failing ID; for example, with the like button found but no
        // dislike button, the message names ViewIds.rating_dislike_button.
        missingId: {
            id = ViewIds.main_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.rating_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.rating_like_button;
            MaterialButton likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = ViewIds.rating_dislike_button;
            MaterialButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
            if (dislikeButton == null) {
                break missingId;
            }

            id = ViewIds.rating_thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ViewIds.rating_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.rating_bar;
            ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ViewIds.rating_review_text;
            TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            // All eight children are non-null at this point; the arguments follow the
            // constructor's order rather than the field order.
            return new RatingDialogBinding((ConstraintLayout) rootView, iconImage, dividerView, likeButton,
                    dislikeButton, thumbnailImage, titleText, ratingBar, reviewText);
        }
        // getResourceName converts the numeric ID into a readable name and throws
        // Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
