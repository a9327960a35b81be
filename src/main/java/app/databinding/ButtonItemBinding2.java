/*
 * Binds a list-row layout whose root is a ConstraintLayout to typed references for its button,
 * label, subtitle, value text and divider. inflate builds the view tree from
 * DrawableIds.buttonItem2 and hands the root to bind. bind resolves each child by id and builds
 * the holder through the private constructor, and getRoot returns the same root. Every reference
 * is final and set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.DrawableIds;
import app.di.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonItemBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    private final ConstraintLayout rootView;

    /**
     * bind passes the root twice, so contentLayout and getRoot return the same ConstraintLayout;
     * the parameter labelText3 is what ends up in subtitleText.
     */
    private ButtonItemBinding2(@NonNull ConstraintLayout rootView2, @NonNull MaterialButton button2, @NonNull MaterialTextView labelText2, @NonNull TextView labelText3, @NonNull ConstraintLayout contentLayout2, @NonNull TextView valueText2, @NonNull View dividerView2) {
        this.rootView = rootView2;
        this.button = button2;
        this.labelText = labelText2;
        this.subtitleText = labelText3;
        this.contentLayout = contentLayout2;
        this.valueText = valueText2;
        this.dividerView = dividerView2;
    }

    @NonNull
    public static ButtonItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container-specific layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The parent is given to the inflater even when not attaching so the root's layout params
        // suit that parent type, and attaching is then done by hand below. With attach true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(DrawableIds.buttonItem2, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonItemBinding2 bind(@NonNull View rootView2) {
        View view = rootView2;
        // id always holds the identifier of the lookup in progress, so when a branch fails the
        // exception below names the first missing view. For example, if no subtitle view exists,
        // id is ViewIds.subtitleText at the throw.
        int id = ViewIds.itemButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView2, id);
        if (materialButton != null) {
            id = ViewIds.labelText;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView2, id);
            if (materialTextView != null) {
                id = ViewIds.subtitleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (textView != null) {
                    // The root itself is cast rather than looked up, so a root that is not a
                    // ConstraintLayout fails with ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                    id = ViewIds.titleView;
                    // The TextView stored as valueText is the one with id ViewIds.titleView.
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (textView2 != null) {
                        id = ViewIds.itemDivider;
                        View findViewById = ViewBindings.findChildViewById(rootView2, id);
                        if (findViewById != null) {
                            return new ButtonItemBinding2(constraintLayout, materialButton, materialTextView, textView, constraintLayout, textView2, findViewById);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
