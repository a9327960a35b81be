/*
 * Binds a card item that holds an AndExoPlayerView, an ImageView and a MaterialCardView under a
 * ConstraintLayout root. There are no inflate methods, so callers inflate the layout themselves
 * and pass its root to bind. bind finds the three children by ID and builds the binding only if
 * all three exist.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ViewIds;
import com.google.android.material.card.MaterialCardView;
import com.potyvideo.library.AndExoPlayerView;

public final class VideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by ID: bind casts the root into this field, so it is the same view getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AndExoPlayerView playerView;

    /**
     * Found with the generic ViewIds.main_image constant, which the rating dialog binding also
     * uses, so the ID must be unique within this item's tree.
     */
    @NonNull
    public final ImageView thumbnailImage;

    private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialCardView cardView, @NonNull AndExoPlayerView playerView,
            @NonNull ImageView thumbnailImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.playerView = playerView;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout; it is cast for contentLayout after the three lookups
     * succeed, so a wrong root type raises ClassCastException only then.
     */
    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break leaves id naming the failed lookup; for example, a tree without the card view
        // reports ViewIds.video_card_view.
        missingId: {
            id = ViewIds.video_player_view;
            AndExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = ViewIds.main_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ViewIds.video_card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new VideoItemBinding((ConstraintLayout) rootView, contentLayout, cardView, playerView,
                    thumbnailImage);
        }
        // Builds the message from the failing ID's resource name; an ID not known to the resources
        // causes Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
