/*
 * Concrete binding for the theme item. It shows the check icon and a stroke colour depending on
 * whether the bound Themes reports itself selected. Setters and markDirty record bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes a snapshot of the
 * flags, clears them, and updates the views only if bit 2 or bit 4 is set. hasPendingBindings
 * reports whether any bit remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callanix.speakingclock.watchapp.ui.fragments.themes.Themes;
import com.google.android.material.imageview.ShapeableImageView;

import colors.ColorConverter;
import app.di.ColorIds;

public class ThemeItemBindingImpl extends ThemeItemBinding2 {
    /**
     * Null, because this layout's views are all found through mapBindings' own slots and none are
     * added by ID.
     */
    private static final SparseIntArray VIEW_IDS = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings;
     * the constructor then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ThemeItemBindingImpl(DataBindingComponent component, View root) {
        // Three slots: 0 for the root, 1 and 2 for the two bound views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_IDS));
    }

    private ThemeItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 goes to iconImage and slot 1 to shapeImage. Swapping them would break the casts.
        super(component, root, 0, (ImageView) bindings[2], (ShapeableImageView) bindings[1]);
        // Clears the tags that mapBindings used to locate the views, so they do not linger on the
        // views.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeImage.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views reflect the initial, null theme.
        this.markDirty();
    }

    @Override
    public void setThemes(@Nullable Themes themes) {
        this.themes = themes;
        synchronized (this) {
            // ORed in, so a pending full rebind (bit 4) is kept.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        // Requests a rebind so executeBindings runs with bit 2 set.
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces every pending bit with 4, the full-rebind bit that executeBindings tests.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        this.markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable ID 2 is handled. Any other ID returns false, and a non-Themes value throws
        // ClassCastException in the cast.
        if (variableId == 2) {
            setThemes((Themes) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are read and cleared together under the lock. A setThemes arriving during view
        // updates sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Themes themes = this.themes;
        int visibility = 0;
        boolean isSelected = false;
        int borderColor = 0;
        // bit 2: themes changed, bit 4: full rebind
        if ((dirty & 6L) != 0L && themes != null) {
            // With no theme bound, isSelected stays false.
            isSelected = themes.isSelected();
        }
        if ((dirty & 6L) != 0L) {
            if (isSelected) {
                dirty |= 16L;
                dirty |= 64L;
            } else {
                dirty |= 8L;
                dirty |= 32L;
            }
            // For example, after setThemes with a selected theme, dirty is 2, 2 & 6 is non-zero,
            // the icon becomes VISIBLE and the stroke uses ColorIds.selectedStroke. A null theme
            // hides the icon with GONE and uses unselectedStroke.
            visibility = isSelected ? View.VISIBLE : View.GONE;
            borderColor = isSelected ? ViewDataBinding.getColorFromResource(this.shapeImage, ColorIds.selectedStroke)
                    : ViewDataBinding.getColorFromResource(this.shapeImage, ColorIds.unselectedStroke);
        }
        if ((dirty & 6L) != 0L) {
            this.iconImage.setVisibility(visibility);
            this.shapeImage.setStrokeColor(ColorConverter.toColorStateList(borderColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first bind.
            return this.mDirtyFlags != 0L;
        }
    }
}
