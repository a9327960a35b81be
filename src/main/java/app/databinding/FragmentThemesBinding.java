/*
 * Abstract data-binding holder for the themes screen that exposes the background, two icons, the
 * RecyclerView and the title as final fields and keeps the bound ThemesViewModel in mViewModel.
 * The static inflate methods go through ViewDataBinding.inflateInternal, which returns the
 * concrete subclass that implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.DrawableIds;

import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesViewModel;

public abstract class FragmentThemesBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final RecyclerView rvThemes;
    @NonNull
    public final TextView title;
    @Bindable
    protected ThemesViewModel mViewModel;

    public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without parent or attachment; the cast is needed because inflateInternal
        // returns the general binding type.
        return (FragmentThemesBinding) ViewDataBinding.inflateInternal(inflater, DrawableIds.fragmentThemes, null, false, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ThemesViewModel themesViewModel);

    @Nullable
    public ThemesViewModel getViewModel() {
        // Returns whatever a subclass last stored in mViewModel, or null before any model is set.
        return mViewModel;
    }

    protected FragmentThemesBinding(Object _bindingComponent, View _root2, int _localFieldCount, View background2, ImageView iconLeft2, ImageView iconRight2, RecyclerView rvThemes2, TextView title2) {
        super(_bindingComponent, _root2, _localFieldCount);
        this.background = background2;
        this.iconLeft = iconLeft2;
        this.iconRight = iconRight2;
        this.rvThemes = rvThemes2;
        this.title = title2;
    }
}
