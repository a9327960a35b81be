/*
 * Binds one radio option row: an icon, a RadioButton, an inner LinearLayoutCompat and a label,
 * under a LinearLayout root. inflate loads LayoutIds.radioItem detached, optionally adds it to the
 * parent, then calls bind. bind looks the four children up in order and throws, naming the first
 * one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.BindingRoot;
import binding.ChildViews;
import res.LayoutIds;
import app.di.ViewIds;

public final class RadioItemBinding implements BindingRoot {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final LinearLayoutCompat optionsLayout;
    @NonNull
    public final TextView labelText;

    private RadioItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
                             @NonNull RadioButton radioButton,
                             @NonNull LinearLayoutCompat optionsLayout,
                             @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.radioButton = radioButton;
        this.optionsLayout = optionsLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Detached inflation keeps the returned view the row root, which bind expects.
        View root = inflater.inflate(LayoutIds.radioItem, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;

        // The children are checked in the order itemIcon, radioButton, optionsLayout, itemLabel.
        // id keeps the last one tried.
        id = ViewIds.itemIcon;
        ImageView icon = ChildViews.find(rootView, id);
        if (icon != null) {
            id = ViewIds.radioButton;
            RadioButton radio = ChildViews.find(rootView, id);
            if (radio != null) {
                id = ViewIds.optionsLayout;
                LinearLayoutCompat options = ChildViews.find(rootView, id);
                if (options != null) {
                    id = ViewIds.itemLabel;
                    TextView label = ChildViews.find(rootView, id);
                    if (label != null) {
                        // The cast to LinearLayout throws ClassCastException after all children
                        // were found if the root is another type.
                        return new RadioItemBinding((LinearLayout) rootView,
                                icon, radio, options, label);
                    }
                }
            }
        }
        // If the radio button is missing, id is ViewIds.radioButton here, and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
