/*
 * Binds a settings-style row with a SwitchCompat, two labels and four value texts under a
 * ConstraintLayout root. inflate loads LayoutIds.switchItem detached, attaches it if asked, and
 * passes the root to bind. bind looks up the children in order and throws on the first missing
 * one. The container field is the root itself, not a separate child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;
import binding.ChildViews;
import res.LayoutIds;
import app.di.ViewIds;

public final class SwitchItemBinding2 implements BindingRoot {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView label1;
    @NonNull
    public final SwitchCompat toggleSwitch;
    /**
     * The same object as the root returned by getRoot, because bind casts rootView for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView value1;
    @NonNull
    public final TextView value2;
    @NonNull
    public final TextView value3;
    @NonNull
    public final TextView value4;

    private SwitchItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView label1,
                               @NonNull SwitchCompat toggleSwitch, @NonNull ConstraintLayout container,
                               @NonNull TextView label2, @NonNull TextView value1,
                               @NonNull TextView value2, @NonNull TextView value3,
                               @NonNull TextView value4) {
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.toggleSwitch = toggleSwitch;
        this.container = container;
        this.label2 = label2;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Callers without a parent pass null and false; there is no one-argument form in this class.
     */
    @NonNull
    public static SwitchItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated detached so bind always receives the row root.
        View root = inflater.inflate(LayoutIds.switchItem, parent, false);
        // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchItemBinding2 bind(@NonNull View rootView) {
        int id;

        // Order of checks: labelText, toggleSwitch, then the root cast, then secondLabelText and
        // the four value texts.
        id = ViewIds.labelText;
        TextView label1 = ChildViews.find(rootView, id);
        if (label1 != null) {
            id = ViewIds.toggleSwitch;
            SwitchCompat toggle = ChildViews.find(rootView, id);
            if (toggle != null) {
                // This cast runs only after the first two children are found. A root of the wrong
                // type with a missing label reports the missing view first, and ClassCastException
                // appears only once both exist.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ViewIds.secondLabelText;
                TextView label2 = ChildViews.find(rootView, id);
                if (label2 != null) {
                    // value1 to value4 map to firstValueText through fourthValueText. If only the
                    // fourth is absent, id ends as ViewIds.fourthValueText.
                    id = ViewIds.firstValueText;
                    TextView value1 = ChildViews.find(rootView, id);
                    if (value1 != null) {
                        id = ViewIds.secondValueText;
                        TextView value2 = ChildViews.find(rootView, id);
                        if (value2 != null) {
                            id = ViewIds.thirdValueText;
                            TextView value3 = ChildViews.find(rootView, id);
                            if (value3 != null) {
                                id = ViewIds.fourthValueText;
                                TextView value4 = ChildViews.find(rootView, id);
                                if (value4 != null) {
                                    // rootView is cast again here, so rootLayout and container end
                                    // up as the same reference.
                                    return new SwitchItemBinding2((ConstraintLayout) rootView,
                                            label1, toggle, container, label2, value1, value2, value3, value4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; the message appends that child's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
