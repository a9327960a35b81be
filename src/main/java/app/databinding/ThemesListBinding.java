/*
 * Concrete data binding for the themes fragment layout. It locates five views by ID and passes
 * them to the FragmentThemesBinding base. Its only bindable input is the view model, which
 * setViewModel stores without requesting a rebind. executeBindings just clears the dirty flags and
 * touches no views. Dirty state follows the same lock-protected pattern as the other bindings:
 * markDirty sets a bit and requests a rebind, and hasPendingBindings reports whether any bit is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesViewModel;

public class ThemesListBinding extends FragmentThemesBinding {

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is left for the root.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.rightIcon, 1);
        VIEW_IDS.put(ViewIds.topView, 2);
        VIEW_IDS.put(ViewIds.leftIcon, 3);
        VIEW_IDS.put(ViewIds.headerText, 4);
        VIEW_IDS.put(ViewIds.themesList, 5);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ThemesListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five IDs in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ThemesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: topView (2), leftIcon (3), rightIcon
        // (1), themesList (5), headerText (4). The numbers must match VIEW_IDS.
        super(bindingComponent, root, 0, (View) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.markDirty();
    }

    @Override
    public void setViewModel(ThemesViewModel viewModel) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this binding does, so hasPendingBindings turns false after the
        // first pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
