/*
 * Declares the data-binding base for a theme list item holding an icon and a ShapeableImageView.
 * It carries a nullable Themes variable and an int position. The setters are abstract, so a
 * subclass decides how a change reaches the views. The getters read the protected fields directly.
 * inflate goes through ViewDataBinding.inflateInternal with LayoutIds.themeItem and casts the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callanix.speakingclock.watchapp.ui.fragments.themes.Themes;
import com.google.android.material.imageview.ShapeableImageView;

import res.LayoutIds;

public abstract class ThemeItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ShapeableImageView shapeImage;
    /**
     * Protected so the subclass setter can assign it; getThemes returns whatever was last stored,
     * or null.
     */
    @Nullable
    protected Themes themes;
    /**
     * Defaults to 0 until setPosition is called.
     */
    protected int position;

    protected ThemeItemBinding2(Object bindingComponent, View root, int localFieldCount,
                                @NonNull ImageView iconImage,
                                @NonNull ShapeableImageView shapeImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.shapeImage = shapeImage;
    }

    /**
     * Subclasses must store the value in themes for getThemes to reflect it.
     */
    public abstract void setThemes(@Nullable Themes themes);

    public abstract void setPosition(int position);

    @Nullable
    public Themes getThemes() {
        return themes;
    }

    public int getPosition() {
        return position;
    }

    public static ThemeItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Delegates with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ThemeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException unless the binding created for LayoutIds.themeItem is
        // a ThemeItemBinding2. A null component makes the library use its default.
        return (ThemeItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.themeItem, parent, attachToParent,
                component);
    }
}
