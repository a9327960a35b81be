/*
 * Binds a list screen layout with two images, a frame, an inner ConstraintLayout, a RecyclerView,
 * a title and a nested shimmer card placeholder. inflate loads LayoutIds.contentList and hands the
 * root to bind. bind checks the children in a fixed order. For the shimmer card it wraps the found
 * view in its own ShimmerCardBinding, so that sub-layout is validated too. Any missing child ends
 * in a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;
import binding.ChildViews;
import res.LayoutIds;
import app.di.ViewIds;

public final class ContentListBinding implements BindingRoot {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A nested binding built from the view found under ViewIds.shimmerCard, not a plain View.
     */
    @NonNull
    public final ShimmerCardBinding shimmerCard;
    @NonNull
    public final TextView titleText;

    private ContentListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageLeft,
                               @NonNull ImageView imageRight,
                               @NonNull FrameLayout frameContainer,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull RecyclerView recyclerView,
                               @NonNull ShimmerCardBinding shimmerCard,
                               @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerCard = shimmerCard;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * This class has only this three-argument form; callers with no parent pass null and false.
     */
    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated detached so bind gets the layout root. The parent, if any, is only used for
        // layout params.
        View root = inflater.inflate(LayoutIds.contentList, parent, false);
        // Requires a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentListBinding bind(@NonNull View rootView) {
        int id;

        // id follows each lookup so a failure reports the first missing child. The order is
        // leftIcon, rightIcon, frameContainer, listLayout, contentRecycler, shimmerCard,
        // titleText.
        id = ViewIds.leftIcon;
        ImageView imgLeft = ChildViews.find(rootView, id);
        if (imgLeft != null) {
            id = ViewIds.rightIcon;
            ImageView imgRight = ChildViews.find(rootView, id);
            if (imgRight != null) {
                id = ViewIds.frameContainer;
                FrameLayout frame = ChildViews.find(rootView, id);
                if (frame != null) {
                    // The inner layout is found by ViewIds.listLayout even though the field is
                    // named contentLayout.
                    id = ViewIds.listLayout;
                    ConstraintLayout content = ChildViews.find(rootView, id);
                    if (content != null) {
                        id = ViewIds.contentRecycler;
                        RecyclerView rv = ChildViews.find(rootView, id);
                        if (rv != null) {
                            id = ViewIds.shimmerCard;
                            final View shimmerView = ChildViews.find(rootView, id);
                            if (shimmerView != null) {
                                // Runs before the title lookup. An exception thrown inside
                                // ShimmerCardBinding.bind propagates as is, and this method's own
                                // message is never built.
                                ShimmerCardBinding shimmer = ShimmerCardBinding.bind(shimmerView);
                                id = ViewIds.titleText;
                                TextView title = ChildViews.find(rootView, id);
                                if (title != null) {
                                    // Casting the root throws ClassCastException if the layout
                                    // root is not a ConstraintLayout.
                                    return new ContentListBinding(
                                            (ConstraintLayout) rootView, imgLeft, imgRight,
                                            frame, content, rv, shimmer, title
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup. id still holds the failing child's ID at that point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
