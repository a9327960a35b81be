/*
 * Concrete data binding for the settings screen that switches the visibility of two groups of four
 * views from the SettingsViewModel's observable flags. The constructor maps the inflated tree into
 * a 52-slot array, passes most views to the SettingsFragmentBinding superclass, keeps a few bound
 * views privately and marks everything dirty. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits, re-registers
 * listeners on the observables it reads, and applies VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

import com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsViewModel;

public class FragmentSettingsBinding extends SettingsFragmentBinding {
    /**
     * Maps view ids to slots 11 to 51 of the bindings array; slots 0 to 10 do not appear here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView8;
    /**
     * Sub-binding for the view in slot 10; it is null when that slot is empty.
     */
    @Nullable
    private final ShimmerCardBinding2 shimmer;
    // bit 0: isEnabled, bit 1: isToggled, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(ViewIds.headerIcon, 11);
        sparseArray.put(ViewIds.badge, 12);
        sparseArray.put(ViewIds.icon, 13);
        sparseArray.put(ViewIds.valueText, 14);
        sparseArray.put(ViewIds.scrollView, 15);
        sparseArray.put(ViewIds.settingsContent, 16);
        sparseArray.put(ViewIds.switchRowOne, 17);
        sparseArray.put(ViewIds.switchIconOne, 18);
        sparseArray.put(ViewIds.switchOne, 19);
        sparseArray.put(ViewIds.switchRowTwo, 20);
        sparseArray.put(ViewIds.switchIconTwo, 21);
        sparseArray.put(ViewIds.switchTwo, 22);
        sparseArray.put(ViewIds.switchRowThree, 23);
        sparseArray.put(ViewIds.switchIconThree, 24);
        sparseArray.put(ViewIds.switchThree, 25);
        sparseArray.put(ViewIds.switchRowFour, 26);
        sparseArray.put(ViewIds.switchIconFour, 27);
        sparseArray.put(ViewIds.switchFour, 28);
        sparseArray.put(ViewIds.switchRowFive, 29);
        sparseArray.put(ViewIds.switchIconFive, 30);
        sparseArray.put(ViewIds.switchFive, 31);
        sparseArray.put(ViewIds.optionsLayout, 32);
        sparseArray.put(ViewIds.optionRowOne, 33);
        sparseArray.put(ViewIds.optionIconOne, 34);
        sparseArray.put(ViewIds.optionRowTwo, 35);
        sparseArray.put(ViewIds.iconEnd, 36);
        sparseArray.put(ViewIds.optionRowThree, 37);
        sparseArray.put(ViewIds.optionIconThree, 38);
        sparseArray.put(ViewIds.textOptionsLayout, 39);
        sparseArray.put(ViewIds.textRowOne, 40);
        sparseArray.put(ViewIds.textIconOne, 41);
        sparseArray.put(ViewIds.textLabelOne, 42);
        sparseArray.put(ViewIds.textRowTwo, 43);
        sparseArray.put(ViewIds.textIconTwo, 44);
        sparseArray.put(ViewIds.hintText, 45);
        sparseArray.put(ViewIds.textRowThree, 46);
        sparseArray.put(ViewIds.textIconThree, 47);
        sparseArray.put(ViewIds.textLabelThree, 48);
        sparseArray.put(ViewIds.textRowFour, 49);
        sparseArray.put(ViewIds.textIconFour, 50);
        sparseArray.put(ViewIds.textLabelFour, 51);
    }

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the size of the bindings array, one more than the highest index, 51, in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class there are two local observable fields, matching registration
        // slots 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2, (View) bindings[12], (FrameLayout) bindings[9], (ImageView) bindings[21], (SwitchCompat) bindings[22], (ImageView) bindings[13], (ImageView) bindings[11], (ConstraintLayout) bindings[39], (View) bindings[17], (View) bindings[20], (View) bindings[23], (View) bindings[26], (View) bindings[29], (ConstraintLayout) bindings[16], (ImageView) bindings[24], (SwitchCompat) bindings[25], (ImageView) bindings[38], (View) bindings[37], (ImageView) bindings[34], (View) bindings[33], (ImageView) bindings[18], (SwitchCompat) bindings[19], (ConstraintLayout) bindings[32], (ImageView) bindings[47], (TextView) bindings[48], (View) bindings[46], (ImageView) bindings[44], (ImageView) bindings[6], (View) bindings[5], (TextView) bindings[45], (View) bindings[43], (ImageView) bindings[41], (TextView) bindings[42], (View) bindings[40], (ScrollView) bindings[15], (ImageView) bindings[30], (SwitchCompat) bindings[31], (ImageView) bindings[50], (TextView) bindings[51], (View) bindings[49], (ImageView) bindings[36], (View) bindings[35], (TextView) bindings[14], (ImageView) bindings[2], (View) bindings[1], (ImageView) bindings[27], (SwitchCompat) bindings[28]);
        // All bits set, so every binding counts as pending until markDirty below replaces the
        // value.
        this.mDirtyFlags = -1;
        // Clears the tag of each view this binding updates.
        this.frameContainer.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[7];
        this.mboundView6.setTag((Object) null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag((Object) null);
        Object shimmerView = bindings[10];
        this.shimmer = shimmerView != null ? ShimmerCardBinding2.bind((View) shimmerView) : null;
        this.spacerFour.setTag((Object) null);
        this.iconEight.setTag((Object) null);
        this.spacerNine.setTag((Object) null);
        this.iconThirteen.setTag((Object) null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first executeBindings to evaluate both visibility groups.
        markDirty();
    }

    private boolean onChangeIsEnabled(ObservableBoolean observableBoolean, int i) {
        // Only fieldId 0, the whole-object change an ObservableBoolean reports on set, marks work.
        // Any other property id returns false, so no rebind is requested.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // This callback serves local field 0, the speakingEnabled observable, so bit 0 selects
            // the group updated under mask 13.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIsToggled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Serves local field 1, the loading observable, which feeds the group updated under
            // mask 14.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel settingsViewModel) {
        this.mViewModel = settingsViewModel;
        synchronized (this) {
            // A new model invalidates both groups because masks 13 and 14 both include bit 2.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigned, not ORed, so any other pending bits are replaced by bit 3, which both
            // masks also include.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isLoading;
        int i = 0;
        int i2;
        ObservableBoolean observableBoolean;
        boolean isEnabled;
        ObservableBoolean observableBoolean2;
        synchronized (this) {
            // The read and the clear happen under one lock, so a change arriving during the rest
            // of this pass sets a fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = this.mViewModel;
        // 15 covers bits 0 to 3; when none is set, both visibility writes below are skipped.
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 0, 2 and 3: the speakingEnabled flag changed, the model changed, or a
            // full rebind was requested.
            if ((13 & dirtyFlags) != 0) {
                if (settingsViewModel != null) {
                    observableBoolean = settingsViewModel.getSpeakingEnabled();
                } else {
                    observableBoolean = null;
                }
                // Re-registers local field 0 on the current observable, or drops the listener when
                // the model or its observable is null.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    isLoading = observableBoolean.get();
                } else {
                    isLoading = false;
                }
                if ((13 & dirtyFlags) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // isLoading here holds the speakingEnabled value: true gives 0 (VISIBLE), and
                // false or null gives 8 (GONE). Example: after setViewModel with speakingEnabled
                // false, dirty is 4, 4 & 13 = 4, and the four views below become GONE.
                i2 = isLoading ? 0 : 8;
            } else {
                i2 = 0;
            }
            // 14 is bits 1, 2 and 3. A change to loading alone (dirty 2) skips the block above,
            // since 2 & 13 = 0, and only this group is recomputed.
            if ((14 & dirtyFlags) != 0) {
                if (settingsViewModel != null) {
                    observableBoolean2 = settingsViewModel.getLoading();
                } else {
                    observableBoolean2 = null;
                }
                // Same registration rule for local field 1 and the loading observable.
                updateRegistration(1, observableBoolean2);
                if (observableBoolean2 != null) {
                    isEnabled = observableBoolean2.get();
                } else {
                    isEnabled = false;
                }
                if ((14 & dirtyFlags) != 0) {
                    if (isEnabled) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // isEnabled holds the loading value; true shows the second group, and false or a
                // missing model hides it.
                i = isEnabled ? 0 : 8;
            }
        } else {
            i2 = 0;
        }
        // Applies the loading result to its four views only when its inputs were dirty, so an
        // unset i is never written.
        if ((14 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(i);
            this.mboundView4.setVisibility(i);
            this.spacerNine.setVisibility(i);
            this.iconThirteen.setVisibility(i);
        }
        // The speakingEnabled group. The 0 given to i2 by the else branches is never applied,
        // because this check fails in those cases.
        if ((dirtyFlags & 13) != 0) {
            this.mboundView6.setVisibility(i2);
            this.mboundView8.setVisibility(i2);
            this.spacerFour.setVisibility(i2);
            this.iconEight.setVisibility(i2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks by the registration slot used in updateRegistration; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsToggled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
}
