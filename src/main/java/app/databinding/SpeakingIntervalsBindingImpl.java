/*
 * Keeps thirteen interval views in step with a SpeakingIntervalViewModel. Each divider's
 * background shows whether its interval is selected, and a click on it asks the view model to
 * select that interval. Each interval is an ObservableField<SpeakingInterval> watched in its own
 * listener slot (0 to 12). A change in a slot sets one bit in mDirtyFlags and requests a rebind,
 * and the later executeBindings pass snapshots and clears the bits, then redraws only the dividers
 * whose masks match. setViewModel and invalidateAll set shared bits that refresh every divider at
 * once, while clicks arrive through onClick by source id and read the view model current at click
 * time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import callback.ClickCallback;
import compat.DrawableResources;
import app.di.ResourceIds;
import app.di.ViewIds;

import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingInterval;
import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalViewModel;

/**
 * Fills the fields declared in SpeakingIntervalBinding (the view model and the views handed to
 * super) and serves as the one ClickCallback.Listener behind all thirteen divider click callbacks,
 * so a single onClick method handles every interval view.
 */
public class SpeakingIntervalsBindingImpl extends SpeakingIntervalBinding implements ClickCallback.Listener {

    /**
     * Maps layout view ids to slots 14 through 20 of the bindings array; slots 1 to 13 hold the
     * dividers, whose tags are cleared in the constructor, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root ConstraintLayout from slot 0 of the bindings array; it is only read in the constructor,
     * to clear its tag.
     */
    private final ConstraintLayout rootView;

    /**
     * Click source 2: attached to fourteenthDivider on a full pass, and in onClick it selects the
     * interval held in twoHourInterval.
     */
    private final View.OnClickListener clickListener2;

    /**
     * Click source 9: attached to sixthDivider, and in onClick it selects the interval held in
     * nineHourInterval.
     */
    private final View.OnClickListener clickListener9;

    /**
     * Click source 1: attached to seventhDivider, and in onClick it selects the interval held in
     * oneHourInterval.
     */
    private final View.OnClickListener clickListener1;

    /**
     * Click source 13: attached to thirteenthDivider, and in onClick it selects the interval held
     * in twentyFourHourInterval.
     */
    private final View.OnClickListener clickListener13;

    /**
     * Click source 8: attached to secondDivider, and in onClick it selects the interval held in
     * eightHourInterval.
     */
    private final View.OnClickListener clickListener8;

    /**
     * Click source 7: attached to eighthDivider, and in onClick it selects the interval held in
     * sevenHourInterval.
     */
    private final View.OnClickListener clickListener7;

    /**
     * Click source 11: attached to thirdDivider, and in onClick it selects the interval held in
     * elevenHourInterval.
     */
    private final View.OnClickListener clickListener11;

    /**
     * Click source 6: attached to ninthDivider, and in onClick it selects the interval held in
     * sixHourInterval.
     */
    private final View.OnClickListener clickListener6;

    /**
     * Click source 12: attached to twelfthDivider, and in onClick it selects the interval held in
     * twelveHourInterval.
     */
    private final View.OnClickListener clickListener12;

    /**
     * Click source 5: attached to fourthDivider, and in onClick it selects the interval held in
     * fiveHourInterval.
     */
    private final View.OnClickListener clickListener5;

    /**
     * Click source 4: attached to fifthDivider, and in onClick it selects the interval held in
     * fourHourInterval.
     */
    private final View.OnClickListener clickListener4;

    /**
     * Click source 10: attached to tenthDivider, and in onClick it selects the interval held in
     * tenHourInterval.
     */
    private final View.OnClickListener clickListener10;

    /**
     * Click source 3: attached to eleventhDivider, and in onClick it selects the interval held in
     * threeHourInterval.
     */
    private final View.OnClickListener clickListener3;

    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0x1 through
     * 0x1000 mark observable slots 0 to 12, 0x2000 marks a new view model and 0x4000 marks a full
     * invalidation, so 0x7fff is all fifteen together. For example, a change in slot 3
     * (fourHourInterval) sets 0x8, and the next pass runs only the block masked by 0x6008.
     */
    private long mDirtyFlags;

    static {
        // The slot numbers stored here must agree with the indexes the private constructor casts
        // from, or views land in the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerIcon, 14);
        sViewsWithIds.put(ViewIds.headerLayout, 15);
        sViewsWithIds.put(ViewIds.backIcon, 16);
        sViewsWithIds.put(ViewIds.titleText, 17);
        sViewsWithIds.put(ViewIds.scrollView, 18);
        sViewsWithIds.put(ViewIds.intervalsLayout, 19);
        sViewsWithIds.put(ViewIds.bottomSpace, 20);
    }

    /**
     * Inflation entry point: mapBindings walks root and fills a 21-entry array, slots 0 to 20,
     * with the views it finds, and the private constructor casts them into typed fields.
     */
    public SpeakingIntervalsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is one more than the highest slot used (20, bottomSpace), so every index cast below
        // exists in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the superclass constructor expects. The order of the arguments
     * is the superclass's parameter order, not slot order, so each cast must stay paired with the
     * matching slot number.
     */
    private SpeakingIntervalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding can register, matching cases 0 to 12
        // in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 13,
                (ImageView) bindings[16],
                (ImageView) bindings[14],
                (ConstraintLayout) bindings[15],
                (ScrollView) bindings[18],
                (ConstraintLayout) bindings[19],
                (TextView) bindings[17],
                (View) bindings[20],
                (View) bindings[8],
                (View) bindings[11],
                (View) bindings[5],
                (View) bindings[4],
                (View) bindings[9],
                (View) bindings[1],
                (View) bindings[7],
                (View) bindings[6],
                (View) bindings[10],
                (View) bindings[3],
                (View) bindings[12],
                (View) bindings[13],
                (View) bindings[2]);

        // This all-ones value does not last: invalidateAll at the end of the constructor assigns
        // exactly 0x4000.
        mDirtyFlags = -1L;

        // Slot 0 is the layout root; its tag is cleared like the divider tags below.
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        // Clearing the tags that mapBindings used to locate the thirteen dividers leaves each
        // view's tag free for other use.
        secondDivider.setTag(null);
        thirdDivider.setTag(null);
        fourthDivider.setTag(null);
        fifthDivider.setTag(null);
        sixthDivider.setTag(null);
        seventhDivider.setTag(null);
        eighthDivider.setTag(null);
        ninthDivider.setTag(null);
        tenthDivider.setTag(null);
        eleventhDivider.setTag(null);
        twelfthDivider.setTag(null);
        thirteenthDivider.setTag(null);
        fourteenthDivider.setTag(null);

        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);

        // Each callback gets this listener and the source id that onClick switches on. Ids 1 to 13
        // map one to one onto the thirteen intervals, and executeBindings attaches each callback
        // to its divider on any pass with bit 0x4000.
        clickListener2 = new ClickCallback(this, 2);
        clickListener9 = new ClickCallback(this, 9);
        clickListener1 = new ClickCallback(this, 1);
        clickListener13 = new ClickCallback(this, 13);
        clickListener8 = new ClickCallback(this, 8);
        clickListener7 = new ClickCallback(this, 7);
        clickListener11 = new ClickCallback(this, 11);
        clickListener6 = new ClickCallback(this, 6);
        clickListener12 = new ClickCallback(this, 12);
        clickListener5 = new ClickCallback(this, 5);
        clickListener4 = new ClickCallback(this, 4);
        clickListener10 = new ClickCallback(this, 10);
        clickListener3 = new ClickCallback(this, 3);

        // Sets bit 0x4000 and requests a rebind, so the first executeBindings pass draws every
        // background and attaches every click listener.
        invalidateAll();
    }

    /**
     * Called by the base class when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot number used at registration. Returning true makes the base
     * class schedule a rebind, and false drops the event.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Every registered slot holds an ObservableField<SpeakingInterval>, so the unchecked cast
        // agrees with what executeBindings stored in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableField<SpeakingInterval>) object, fieldId);
            case 1:
                return onChangeField1((ObservableField<SpeakingInterval>) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<SpeakingInterval>) object, fieldId);
            case 3:
                return onChangeField3((ObservableField<SpeakingInterval>) object, fieldId);
            case 4:
                return onChangeField4((ObservableField<SpeakingInterval>) object, fieldId);
            case 5:
                return onChangeField5((ObservableField<SpeakingInterval>) object, fieldId);
            case 6:
                return onChangeField6((ObservableField<SpeakingInterval>) object, fieldId);
            case 7:
                return onChangeField7((ObservableField<SpeakingInterval>) object, fieldId);
            case 8:
                return onChangeField8((ObservableField<SpeakingInterval>) object, fieldId);
            case 9:
                return onChangeField9((ObservableField<SpeakingInterval>) object, fieldId);
            case 10:
                return onChangeField10((ObservableField<SpeakingInterval>) object, fieldId);
            case 11:
                return onChangeField11((ObservableField<SpeakingInterval>) object, fieldId);
            case 12:
                return onChangeField12((ObservableField<SpeakingInterval>) object, fieldId);
            // No slot outside 0 to 12 is ever registered here, so any other id leaves mDirtyFlags
            // untouched.
            default:
                return false;
        }
    }

    /**
     * Slot 9 watches eightHourInterval; its bit 0x200 reruns the 0x6200 block, which redraws
     * secondDivider.
     */
    private boolean onChangeField9(ObservableField<SpeakingInterval> field9, int fieldId) {
        // Only id 0, the whole-value change id that ObservableField.set reports, marks the slot
        // dirty. Notifications for any other property id return false and cause no rebind.
        if (fieldId == 0) {
            // The lock keeps this OR from interleaving with executeBindings, which reads and
            // zeroes mDirtyFlags under the same monitor; without it a bit set mid-snapshot could
            // be lost.
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            // True makes the base class request a rebind, so several field changes made before the
            // scheduled pass runs are applied together in one pass.
            return true;
        }
        return false;
    }

    /**
     * Slot 7 watches elevenHourInterval; its bit 0x80 reruns the 0x6080 block, which redraws
     * thirdDivider.
     */
    private boolean onChangeField7(ObservableField<SpeakingInterval> field7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 watches fiveHourInterval; its bit 0x2 reruns the 0x6002 block, which redraws
     * fourthDivider.
     */
    private boolean onChangeField1(ObservableField<SpeakingInterval> field1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 watches fourHourInterval; its bit 0x8 reruns the 0x6008 block, which redraws
     * fifthDivider.
     */
    private boolean onChangeField3(ObservableField<SpeakingInterval> field3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 watches nineHourInterval; its bit 0x1000 reruns the 0x7000 block, which redraws
     * sixthDivider.
     */
    private boolean onChangeField12(ObservableField<SpeakingInterval> field12, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches oneHourInterval; its bit 0x10 reruns the 0x6010 block, which redraws
     * seventhDivider.
     */
    private boolean onChangeField4(ObservableField<SpeakingInterval> field4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 watches sevenHourInterval; its bit 0x40 reruns the 0x6040 block, which redraws
     * eighthDivider.
     */
    private boolean onChangeField6(ObservableField<SpeakingInterval> field6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 watches sixHourInterval; its bit 0x400 reruns the 0x6400 block, which redraws
     * ninthDivider.
     */
    private boolean onChangeField10(ObservableField<SpeakingInterval> field10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 watches tenHourInterval; its bit 0x20 reruns the 0x6020 block, which redraws
     * tenthDivider.
     */
    private boolean onChangeField5(ObservableField<SpeakingInterval> field5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 watches threeHourInterval; its bit 0x800 reruns the 0x6800 block, which redraws
     * eleventhDivider.
     */
    private boolean onChangeField11(ObservableField<SpeakingInterval> field11, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 watches twelveHourInterval; its bit 0x4 reruns the 0x6004 block, which redraws
     * twelfthDivider.
     */
    private boolean onChangeField2(ObservableField<SpeakingInterval> field2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 watches twentyFourHourInterval; its bit 0x100 reruns the 0x6100 block, which redraws
     * thirteenthDivider.
     */
    private boolean onChangeField8(ObservableField<SpeakingInterval> field8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 watches twoHourInterval; its bit 0x1 reruns the 0x6001 block, which redraws
     * fourteenthDivider.
     */
    private boolean onChangeField0(ObservableField<SpeakingInterval> field0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the view model that both the next executeBindings pass and later clicks read. Null
     * is accepted: the next pass then registers null in all thirteen slots, so none of them
     * listens, every divider shows the unselected background, and clicks do nothing.
     */
    @Override
    public void setViewModel(SpeakingIntervalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2000 is in all thirteen background masks (0x6001 to 0x7000), so every field is
            // re-read and re-registered against the new model. It is not in 0x4000, so click
            // listeners stay as they were, which is enough because onClick reads the model when a
            // click happens.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property-change callbacks registered on this binding, with id 4, before the
        // rebind is requested.
        notifyPropertyChanged(4);
        // Only schedules executeBindings, so the views change when the rebind runs and not during
        // this call.
        super.requestRebind();
    }

    /**
     * Forces a full refresh of every divider background and every click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4000 lies inside every mask used in executeBindings, so
            // dropping other pending bits loses no work.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. This includes bits that arrive after a pass has taken its
     * snapshot, since executeBindings zeroes mDirtyFlags at the start of the pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes. It snapshots mDirtyFlags, recomputes the background of each divider
     * whose slot bit, or the shared 0x2000 or 0x4000 bit, is set, then writes only those views.
     * Each block also re-registers its slot with the current observable, which is how listening
     * follows a new view model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero under the lock: a change that arrives while this pass runs sets a
        // fresh bit for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These null defaults never reach a view, because each drawable is written only under the
        // same mask that computed it.
        Drawable secondDividerBackground = null;
        Drawable thirdDividerBackground = null;
        Drawable fourthDividerBackground = null;
        Drawable fifthDividerBackground = null;
        Drawable sixthDividerBackground = null;
        Drawable seventhDividerBackground = null;
        Drawable eighthDividerBackground = null;
        Drawable ninthDividerBackground = null;
        Drawable tenthDividerBackground = null;
        Drawable eleventhDividerBackground = null;
        Drawable twelfthDividerBackground = null;
        Drawable thirteenthDividerBackground = null;
        Drawable fourteenthDividerBackground = null;

        // Read once, so all thirteen blocks in this pass use the same model even if setViewModel
        // runs meanwhile.
        SpeakingIntervalViewModel viewModel = this.viewModel;


        // 0x7fff covers every bit defined for mDirtyFlags, so a pass with none of them set
        // recomputes nothing.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Runs on a twoHourInterval change (0x1), a new view model (0x2000) or invalidateAll
            // (0x4000). For example, after setViewModel alone dirtyFlags is 0x2000, and 0x2000 &
            // 0x6001 = 0x2000 is nonzero, so the block runs.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<SpeakingInterval> twoHourInterval = null;
                SpeakingInterval twoHourIntervalGet = null;
                boolean twoHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.twoHourInterval
                    twoHourInterval = viewModel.getTwoHourInterval();
                }
                // Registers slot 0 with the current field, replacing any earlier one; with a null
                // view model it registers null and the slot stops listening. Doing this on every
                // run keeps onChangeField0 tied to the model that is bound now.
                updateRegistration(0, twoHourInterval);

                // A null field or a null value leaves twoHourIntervalIsSelected false, so the
                // divider then shows the unselected background rather than failing.
                if (twoHourInterval != null) {
                    // read viewModel.twoHourInterval.get()
                    twoHourIntervalGet = twoHourInterval.get();
                }
                if (twoHourIntervalGet != null) {
                    // read viewModel.twoHourInterval.get().isSelected()
                    twoHourIntervalIsSelected = twoHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (twoHourIntervalIsSelected) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // Chooses the selected or unselected resource from the flag and resolves it with
                // the divider's own context.
                fourteenthDividerBackground = DrawableResources.getDrawable(fourteenthDivider.getContext(), twoHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps as the block above, for slot 1: fiveHourInterval, bit 0x2, producing
            // fourthDivider's background.
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<SpeakingInterval> fiveHourInterval = null;
                SpeakingInterval fiveHourIntervalGet = null;
                boolean fiveHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.fiveHourInterval
                    fiveHourInterval = viewModel.getFiveHourInterval();
                }
                updateRegistration(1, fiveHourInterval);

                if (fiveHourInterval != null) {
                    // read viewModel.fiveHourInterval.get()
                    fiveHourIntervalGet = fiveHourInterval.get();
                }
                if (fiveHourIntervalGet != null) {
                    // read viewModel.fiveHourInterval.get().isSelected()
                    fiveHourIntervalIsSelected = fiveHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (fiveHourIntervalIsSelected) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                fourthDividerBackground = DrawableResources.getDrawable(fourthDivider.getContext(), fiveHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 2: twelveHourInterval, bit 0x4, producing twelfthDivider's
            // background.
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<SpeakingInterval> twelveHourInterval = null;
                SpeakingInterval twelveHourIntervalGet = null;
                boolean twelveHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.twelveHourInterval
                    twelveHourInterval = viewModel.getTwelveHourInterval();
                }
                updateRegistration(2, twelveHourInterval);

                if (twelveHourInterval != null) {
                    // read viewModel.twelveHourInterval.get()
                    twelveHourIntervalGet = twelveHourInterval.get();
                }
                if (twelveHourIntervalGet != null) {
                    // read viewModel.twelveHourInterval.get().isSelected()
                    twelveHourIntervalIsSelected = twelveHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (twelveHourIntervalIsSelected) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                twelfthDividerBackground = DrawableResources.getDrawable(twelfthDivider.getContext(), twelveHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 3: fourHourInterval, bit 0x8, producing fifthDivider's
            // background.
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<SpeakingInterval> fourHourInterval = null;
                SpeakingInterval fourHourIntervalGet = null;
                boolean fourHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.fourHourInterval
                    fourHourInterval = viewModel.getFourHourInterval();
                }
                updateRegistration(3, fourHourInterval);

                if (fourHourInterval != null) {
                    // read viewModel.fourHourInterval.get()
                    fourHourIntervalGet = fourHourInterval.get();
                }
                if (fourHourIntervalGet != null) {
                    // read viewModel.fourHourInterval.get().isSelected()
                    fourHourIntervalIsSelected = fourHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (fourHourIntervalIsSelected) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                fifthDividerBackground = DrawableResources.getDrawable(fifthDivider.getContext(), fourHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 4: oneHourInterval, bit 0x10, producing seventhDivider's
            // background.
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<SpeakingInterval> oneHourInterval = null;
                SpeakingInterval oneHourIntervalGet = null;
                boolean oneHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.oneHourInterval
                    oneHourInterval = viewModel.getOneHourInterval();
                }
                updateRegistration(4, oneHourInterval);

                if (oneHourInterval != null) {
                    // read viewModel.oneHourInterval.get()
                    oneHourIntervalGet = oneHourInterval.get();
                }
                if (oneHourIntervalGet != null) {
                    // read viewModel.oneHourInterval.get().isSelected()
                    oneHourIntervalIsSelected = oneHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (oneHourIntervalIsSelected) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }

                seventhDividerBackground = DrawableResources.getDrawable(seventhDivider.getContext(), oneHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 5: tenHourInterval, bit 0x20, producing tenthDivider's
            // background.
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<SpeakingInterval> tenHourInterval = null;
                SpeakingInterval tenHourIntervalGet = null;
                boolean tenHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.tenHourInterval
                    tenHourInterval = viewModel.getTenHourInterval();
                }
                updateRegistration(5, tenHourInterval);

                if (tenHourInterval != null) {
                    // read viewModel.tenHourInterval.get()
                    tenHourIntervalGet = tenHourInterval.get();
                }
                if (tenHourIntervalGet != null) {
                    // read viewModel.tenHourInterval.get().isSelected()
                    tenHourIntervalIsSelected = tenHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (tenHourIntervalIsSelected) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                tenthDividerBackground = DrawableResources.getDrawable(tenthDivider.getContext(), tenHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 6: sevenHourInterval, bit 0x40, producing eighthDivider's
            // background.
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<SpeakingInterval> sevenHourInterval = null;
                SpeakingInterval sevenHourIntervalGet = null;
                boolean sevenHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.sevenHourInterval
                    sevenHourInterval = viewModel.getSevenHourInterval();
                }
                updateRegistration(6, sevenHourInterval);

                if (sevenHourInterval != null) {
                    // read viewModel.sevenHourInterval.get()
                    sevenHourIntervalGet = sevenHourInterval.get();
                }
                if (sevenHourIntervalGet != null) {
                    // read viewModel.sevenHourInterval.get().isSelected()
                    sevenHourIntervalIsSelected = sevenHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                    if (sevenHourIntervalIsSelected) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }

                eighthDividerBackground = DrawableResources.getDrawable(eighthDivider.getContext(), sevenHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 7: elevenHourInterval, bit 0x80, producing thirdDivider's
            // background.
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<SpeakingInterval> elevenHourInterval = null;
                SpeakingInterval elevenHourIntervalGet = null;
                boolean elevenHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.elevenHourInterval
                    elevenHourInterval = viewModel.getElevenHourInterval();
                }
                updateRegistration(7, elevenHourInterval);

                if (elevenHourInterval != null) {
                    // read viewModel.elevenHourInterval.get()
                    elevenHourIntervalGet = elevenHourInterval.get();
                }
                if (elevenHourIntervalGet != null) {
                    // read viewModel.elevenHourInterval.get().isSelected()
                    elevenHourIntervalIsSelected = elevenHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (elevenHourIntervalIsSelected) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }

                thirdDividerBackground = DrawableResources.getDrawable(thirdDivider.getContext(), elevenHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 8: twentyFourHourInterval, bit 0x100, producing
            // thirteenthDivider's background.
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<SpeakingInterval> twentyFourHourInterval = null;
                SpeakingInterval twentyFourHourIntervalGet = null;
                boolean twentyFourHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.twentyFourHourInterval
                    twentyFourHourInterval = viewModel.getTwentyFourHourInterval();
                }
                updateRegistration(8, twentyFourHourInterval);

                if (twentyFourHourInterval != null) {
                    // read viewModel.twentyFourHourInterval.get()
                    twentyFourHourIntervalGet = twentyFourHourInterval.get();
                }
                if (twentyFourHourIntervalGet != null) {
                    // read viewModel.twentyFourHourInterval.get().isSelected()
                    twentyFourHourIntervalIsSelected = twentyFourHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (twentyFourHourIntervalIsSelected) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                thirteenthDividerBackground = DrawableResources.getDrawable(thirteenthDivider.getContext(), twentyFourHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 9: eightHourInterval, bit 0x200, producing secondDivider's
            // background.
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<SpeakingInterval> eightHourInterval = null;
                SpeakingInterval eightHourIntervalGet = null;
                boolean eightHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.eightHourInterval
                    eightHourInterval = viewModel.getEightHourInterval();
                }
                updateRegistration(9, eightHourInterval);

                if (eightHourInterval != null) {
                    // read viewModel.eightHourInterval.get()
                    eightHourIntervalGet = eightHourInterval.get();
                }
                if (eightHourIntervalGet != null) {
                    // read viewModel.eightHourInterval.get().isSelected()
                    eightHourIntervalIsSelected = eightHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (eightHourIntervalIsSelected) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }

                secondDividerBackground = DrawableResources.getDrawable(secondDivider.getContext(), eightHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 10: sixHourInterval, bit 0x400, producing ninthDivider's
            // background.
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<SpeakingInterval> sixHourInterval = null;
                SpeakingInterval sixHourIntervalGet = null;
                boolean sixHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.sixHourInterval
                    sixHourInterval = viewModel.getSixHourInterval();
                }
                updateRegistration(10, sixHourInterval);

                if (sixHourInterval != null) {
                    // read viewModel.sixHourInterval.get()
                    sixHourIntervalGet = sixHourInterval.get();
                }
                if (sixHourIntervalGet != null) {
                    // read viewModel.sixHourInterval.get().isSelected()
                    sixHourIntervalIsSelected = sixHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (sixHourIntervalIsSelected) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                ninthDividerBackground = DrawableResources.getDrawable(ninthDivider.getContext(), sixHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Same steps for slot 11: threeHourInterval, bit 0x800, producing eleventhDivider's
            // background.
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<SpeakingInterval> threeHourInterval = null;
                SpeakingInterval threeHourIntervalGet = null;
                boolean threeHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.threeHourInterval
                    threeHourInterval = viewModel.getThreeHourInterval();
                }
                updateRegistration(11, threeHourInterval);

                if (threeHourInterval != null) {
                    // read viewModel.threeHourInterval.get()
                    threeHourIntervalGet = threeHourInterval.get();
                }
                if (threeHourIntervalGet != null) {
                    // read viewModel.threeHourInterval.get().isSelected()
                    threeHourIntervalIsSelected = threeHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (threeHourIntervalIsSelected) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }

                eleventhDividerBackground = DrawableResources.getDrawable(eleventhDivider.getContext(), threeHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
            // Slot 12 (nineHourInterval) produces sixthDivider's background. Its mask reads 0x7000
            // because 0x1000 | 0x2000 | 0x4000 = 0x7000.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<SpeakingInterval> nineHourInterval = null;
                SpeakingInterval nineHourIntervalGet = null;
                boolean nineHourIntervalIsSelected = false;
                if (viewModel != null) {
                    // read viewModel.nineHourInterval
                    nineHourInterval = viewModel.getNineHourInterval();
                }
                updateRegistration(12, nineHourInterval);

                if (nineHourInterval != null) {
                    // read viewModel.nineHourInterval.get()
                    nineHourIntervalGet = nineHourInterval.get();
                }
                if (nineHourIntervalGet != null) {
                    // read viewModel.nineHourInterval.get().isSelected()
                    nineHourIntervalIsSelected = nineHourIntervalGet.isSelected();
                }
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (nineHourIntervalIsSelected) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                sixthDividerBackground = DrawableResources.getDrawable(sixthDivider.getContext(), nineHourIntervalIsSelected ? ResourceIds.selectedBackground : ResourceIds.unselectedBackground);
            }
        }

        // Writes start only after every drawable is computed, each under the mask that produced
        // it. For example, a lone eightHourInterval change (0x200) updates secondDivider and no
        // other view.
        if ((dirtyFlags & 0x6200L) != 0) {
            BindingAdapters.setBackground(secondDivider, secondDividerBackground);
        }
        // Only a full invalidation attaches click listeners. The listener objects are final, so
        // once attached they need no reattaching after a model or field change.
        if ((dirtyFlags & 0x4000L) != 0) {
            secondDivider.setOnClickListener(clickListener8);
            thirdDivider.setOnClickListener(clickListener11);
            fourthDivider.setOnClickListener(clickListener5);
            fifthDivider.setOnClickListener(clickListener4);
            sixthDivider.setOnClickListener(clickListener9);
            seventhDivider.setOnClickListener(clickListener1);
            eighthDivider.setOnClickListener(clickListener7);
            ninthDivider.setOnClickListener(clickListener6);
            tenthDivider.setOnClickListener(clickListener10);
            eleventhDivider.setOnClickListener(clickListener3);
            twelfthDivider.setOnClickListener(clickListener12);
            thirteenthDivider.setOnClickListener(clickListener13);
            fourteenthDivider.setOnClickListener(clickListener2);
        }
        // thirdDivider shares the 0x6080 mask of slot 7 (elevenHourInterval), the same mask that
        // computed its drawable.
        if ((dirtyFlags & 0x6080L) != 0) {
            BindingAdapters.setBackground(thirdDivider, thirdDividerBackground);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingAdapters.setBackground(fourthDivider, fourthDividerBackground);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindingAdapters.setBackground(fifthDivider, fifthDividerBackground);
        }
        // sixthDivider is written under 0x7000, the mask of slot 12, matching its compute block.
        if ((dirtyFlags & 0x7000L) != 0) {
            BindingAdapters.setBackground(sixthDivider, sixthDividerBackground);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingAdapters.setBackground(seventhDivider, seventhDividerBackground);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.setBackground(eighthDivider, eighthDividerBackground);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            BindingAdapters.setBackground(ninthDivider, ninthDividerBackground);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            BindingAdapters.setBackground(tenthDivider, tenthDividerBackground);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            BindingAdapters.setBackground(eleventhDivider, eleventhDividerBackground);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            BindingAdapters.setBackground(twelfthDivider, twelfthDividerBackground);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            BindingAdapters.setBackground(thirteenthDivider, thirteenthDividerBackground);
        }
        // fourteenthDivider, written under slot 0's mask 0x6001, is the last view updated in a
        // pass.
        if ((dirtyFlags & 0x6001L) != 0) {
            BindingAdapters.setBackground(fourteenthDivider, fourteenthDividerBackground);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // Dispatches on the source id given to each ClickCallback in the constructor. The switch
        // has no default, so an id without a case, such as 0 or 14, does nothing.
        switch (sourceId) {
            // Source 1 comes from seventhDivider and selects the value held in oneHourInterval.
            case 1: {
                // localize variables for thread safety
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.oneHourInterval.get() != null
                boolean viewModelOneHourIntervalGetJavaLangObjectNull = false;
                // viewModel.oneHourInterval.get()
                SpeakingInterval viewModelOneHourIntervalGet = null;
                // viewModel.oneHourInterval
                ObservableField<SpeakingInterval> viewModelOneHourInterval = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.oneHourInterval != null
                boolean viewModelOneHourIntervalJavaLangObjectNull = false;

                // Each null check guards the next read, so a click before any view model is set,
                // or while the field or its value is null, ends without calling the view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOneHourInterval = viewModel.getOneHourInterval();

                    viewModelOneHourIntervalJavaLangObjectNull = (viewModelOneHourInterval) != (null);
                    if (viewModelOneHourIntervalJavaLangObjectNull) {


                        viewModelOneHourIntervalGet = viewModelOneHourInterval.get();

                        viewModelOneHourIntervalGetJavaLangObjectNull = (viewModelOneHourIntervalGet) != (null);
                    }
                }


                // True only when viewModel, its field and the field's value were all non-null, so
                // both dereferences below are covered.
                if (viewModelOneHourIntervalGetJavaLangObjectNull) {




                    // Passes the value's getInterval() rather than the SpeakingInterval itself;
                    // what selecting does is up to the view model. Any update it makes to an
                    // observable field comes back here through onFieldChange and the next
                    // executeBindings pass.
                    viewModel.selectInterval(viewModelOneHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 2 comes from fourteenthDivider; same null-guarded steps, for twoHourInterval.
            case 2: {
                // localize variables for thread safety
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.twoHourInterval.get() != null
                boolean viewModelTwoHourIntervalGetJavaLangObjectNull = false;
                // viewModel.twoHourInterval.get()
                SpeakingInterval viewModelTwoHourIntervalGet = null;
                // viewModel.twoHourInterval != null
                boolean viewModelTwoHourIntervalJavaLangObjectNull = false;
                // viewModel.twoHourInterval
                ObservableField<SpeakingInterval> viewModelTwoHourInterval = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTwoHourInterval = viewModel.getTwoHourInterval();

                    viewModelTwoHourIntervalJavaLangObjectNull = (viewModelTwoHourInterval) != (null);
                    if (viewModelTwoHourIntervalJavaLangObjectNull) {


                        viewModelTwoHourIntervalGet = viewModelTwoHourInterval.get();

                        viewModelTwoHourIntervalGetJavaLangObjectNull = (viewModelTwoHourIntervalGet) != (null);
                    }
                }


                if (viewModelTwoHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelTwoHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 3 comes from eleventhDivider; same null-guarded steps, for threeHourInterval.
            case 3: {
                // localize variables for thread safety
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.threeHourInterval != null
                boolean viewModelThreeHourIntervalJavaLangObjectNull = false;
                // viewModel.threeHourInterval.get() != null
                boolean viewModelThreeHourIntervalGetJavaLangObjectNull = false;
                // viewModel.threeHourInterval
                ObservableField<SpeakingInterval> viewModelThreeHourInterval = null;
                // viewModel.threeHourInterval.get()
                SpeakingInterval viewModelThreeHourIntervalGet = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelThreeHourInterval = viewModel.getThreeHourInterval();

                    viewModelThreeHourIntervalJavaLangObjectNull = (viewModelThreeHourInterval) != (null);
                    if (viewModelThreeHourIntervalJavaLangObjectNull) {


                        viewModelThreeHourIntervalGet = viewModelThreeHourInterval.get();

                        viewModelThreeHourIntervalGetJavaLangObjectNull = (viewModelThreeHourIntervalGet) != (null);
                    }
                }


                if (viewModelThreeHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelThreeHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 4 comes from fifthDivider; same null-guarded steps, for fourHourInterval.
            case 4: {
                // localize variables for thread safety
                // viewModel.fourHourInterval != null
                boolean viewModelFourHourIntervalJavaLangObjectNull = false;
                // viewModel.fourHourInterval.get()
                SpeakingInterval viewModelFourHourIntervalGet = null;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.fourHourInterval.get() != null
                boolean viewModelFourHourIntervalGetJavaLangObjectNull = false;
                // viewModel.fourHourInterval
                ObservableField<SpeakingInterval> viewModelFourHourInterval = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFourHourInterval = viewModel.getFourHourInterval();

                    viewModelFourHourIntervalJavaLangObjectNull = (viewModelFourHourInterval) != (null);
                    if (viewModelFourHourIntervalJavaLangObjectNull) {


                        viewModelFourHourIntervalGet = viewModelFourHourInterval.get();

                        viewModelFourHourIntervalGetJavaLangObjectNull = (viewModelFourHourIntervalGet) != (null);
                    }
                }


                if (viewModelFourHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelFourHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 5 comes from fourthDivider; same null-guarded steps, for fiveHourInterval.
            case 5: {
                // localize variables for thread safety
                // viewModel.fiveHourInterval != null
                boolean viewModelFiveHourIntervalJavaLangObjectNull = false;
                // viewModel.fiveHourInterval
                ObservableField<SpeakingInterval> viewModelFiveHourInterval = null;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.fiveHourInterval.get()
                SpeakingInterval viewModelFiveHourIntervalGet = null;
                // viewModel.fiveHourInterval.get() != null
                boolean viewModelFiveHourIntervalGetJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFiveHourInterval = viewModel.getFiveHourInterval();

                    viewModelFiveHourIntervalJavaLangObjectNull = (viewModelFiveHourInterval) != (null);
                    if (viewModelFiveHourIntervalJavaLangObjectNull) {


                        viewModelFiveHourIntervalGet = viewModelFiveHourInterval.get();

                        viewModelFiveHourIntervalGetJavaLangObjectNull = (viewModelFiveHourIntervalGet) != (null);
                    }
                }


                if (viewModelFiveHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelFiveHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 6 comes from ninthDivider; same null-guarded steps, for sixHourInterval.
            case 6: {
                // localize variables for thread safety
                // viewModel.sixHourInterval != null
                boolean viewModelSixHourIntervalJavaLangObjectNull = false;
                // viewModel.sixHourInterval.get() != null
                boolean viewModelSixHourIntervalGetJavaLangObjectNull = false;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.sixHourInterval
                ObservableField<SpeakingInterval> viewModelSixHourInterval = null;
                // viewModel.sixHourInterval.get()
                SpeakingInterval viewModelSixHourIntervalGet = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSixHourInterval = viewModel.getSixHourInterval();

                    viewModelSixHourIntervalJavaLangObjectNull = (viewModelSixHourInterval) != (null);
                    if (viewModelSixHourIntervalJavaLangObjectNull) {


                        viewModelSixHourIntervalGet = viewModelSixHourInterval.get();

                        viewModelSixHourIntervalGetJavaLangObjectNull = (viewModelSixHourIntervalGet) != (null);
                    }
                }


                if (viewModelSixHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelSixHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 7 comes from eighthDivider; same null-guarded steps, for sevenHourInterval.
            case 7: {
                // localize variables for thread safety
                // viewModel.sevenHourInterval.get()
                SpeakingInterval viewModelSevenHourIntervalGet = null;
                // viewModel.sevenHourInterval
                ObservableField<SpeakingInterval> viewModelSevenHourInterval = null;
                // viewModel.sevenHourInterval.get() != null
                boolean viewModelSevenHourIntervalGetJavaLangObjectNull = false;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.sevenHourInterval != null
                boolean viewModelSevenHourIntervalJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSevenHourInterval = viewModel.getSevenHourInterval();

                    viewModelSevenHourIntervalJavaLangObjectNull = (viewModelSevenHourInterval) != (null);
                    if (viewModelSevenHourIntervalJavaLangObjectNull) {


                        viewModelSevenHourIntervalGet = viewModelSevenHourInterval.get();

                        viewModelSevenHourIntervalGetJavaLangObjectNull = (viewModelSevenHourIntervalGet) != (null);
                    }
                }


                if (viewModelSevenHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelSevenHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 8 comes from secondDivider; same null-guarded steps, for eightHourInterval.
            case 8: {
                // localize variables for thread safety
                // viewModel.eightHourInterval != null
                boolean viewModelEightHourIntervalJavaLangObjectNull = false;
                // viewModel.eightHourInterval.get() != null
                boolean viewModelEightHourIntervalGetJavaLangObjectNull = false;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.eightHourInterval.get()
                SpeakingInterval viewModelEightHourIntervalGet = null;
                // viewModel.eightHourInterval
                ObservableField<SpeakingInterval> viewModelEightHourInterval = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEightHourInterval = viewModel.getEightHourInterval();

                    viewModelEightHourIntervalJavaLangObjectNull = (viewModelEightHourInterval) != (null);
                    if (viewModelEightHourIntervalJavaLangObjectNull) {


                        viewModelEightHourIntervalGet = viewModelEightHourInterval.get();

                        viewModelEightHourIntervalGetJavaLangObjectNull = (viewModelEightHourIntervalGet) != (null);
                    }
                }


                if (viewModelEightHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelEightHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 9 comes from sixthDivider; same null-guarded steps, for nineHourInterval.
            case 9: {
                // localize variables for thread safety
                // viewModel.nineHourInterval.get() != null
                boolean viewModelNineHourIntervalGetJavaLangObjectNull = false;
                // viewModel.nineHourInterval != null
                boolean viewModelNineHourIntervalJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.nineHourInterval
                ObservableField<SpeakingInterval> viewModelNineHourInterval = null;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.nineHourInterval.get()
                SpeakingInterval viewModelNineHourIntervalGet = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelNineHourInterval = viewModel.getNineHourInterval();

                    viewModelNineHourIntervalJavaLangObjectNull = (viewModelNineHourInterval) != (null);
                    if (viewModelNineHourIntervalJavaLangObjectNull) {


                        viewModelNineHourIntervalGet = viewModelNineHourInterval.get();

                        viewModelNineHourIntervalGetJavaLangObjectNull = (viewModelNineHourIntervalGet) != (null);
                    }
                }


                if (viewModelNineHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelNineHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 10 comes from tenthDivider; same null-guarded steps, for tenHourInterval.
            case 10: {
                // localize variables for thread safety
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.tenHourInterval.get()
                SpeakingInterval viewModelTenHourIntervalGet = null;
                // viewModel.tenHourInterval.get() != null
                boolean viewModelTenHourIntervalGetJavaLangObjectNull = false;
                // viewModel.tenHourInterval != null
                boolean viewModelTenHourIntervalJavaLangObjectNull = false;
                // viewModel.tenHourInterval
                ObservableField<SpeakingInterval> viewModelTenHourInterval = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTenHourInterval = viewModel.getTenHourInterval();

                    viewModelTenHourIntervalJavaLangObjectNull = (viewModelTenHourInterval) != (null);
                    if (viewModelTenHourIntervalJavaLangObjectNull) {


                        viewModelTenHourIntervalGet = viewModelTenHourInterval.get();

                        viewModelTenHourIntervalGetJavaLangObjectNull = (viewModelTenHourIntervalGet) != (null);
                    }
                }


                if (viewModelTenHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelTenHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 11 comes from thirdDivider; same null-guarded steps, for elevenHourInterval.
            case 11: {
                // localize variables for thread safety
                // viewModel.elevenHourInterval.get() != null
                boolean viewModelElevenHourIntervalGetJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.elevenHourInterval.get()
                SpeakingInterval viewModelElevenHourIntervalGet = null;
                // viewModel.elevenHourInterval
                ObservableField<SpeakingInterval> viewModelElevenHourInterval = null;
                // viewModel.elevenHourInterval != null
                boolean viewModelElevenHourIntervalJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelElevenHourInterval = viewModel.getElevenHourInterval();

                    viewModelElevenHourIntervalJavaLangObjectNull = (viewModelElevenHourInterval) != (null);
                    if (viewModelElevenHourIntervalJavaLangObjectNull) {


                        viewModelElevenHourIntervalGet = viewModelElevenHourInterval.get();

                        viewModelElevenHourIntervalGetJavaLangObjectNull = (viewModelElevenHourIntervalGet) != (null);
                    }
                }


                if (viewModelElevenHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelElevenHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 12 comes from twelfthDivider; same null-guarded steps, for
            // twelveHourInterval.
            case 12: {
                // localize variables for thread safety
                // viewModel.twelveHourInterval
                ObservableField<SpeakingInterval> viewModelTwelveHourInterval = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.twelveHourInterval != null
                boolean viewModelTwelveHourIntervalJavaLangObjectNull = false;
                // viewModel.twelveHourInterval.get()
                SpeakingInterval viewModelTwelveHourIntervalGet = null;
                // viewModel.twelveHourInterval.get() != null
                boolean viewModelTwelveHourIntervalGetJavaLangObjectNull = false;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTwelveHourInterval = viewModel.getTwelveHourInterval();

                    viewModelTwelveHourIntervalJavaLangObjectNull = (viewModelTwelveHourInterval) != (null);
                    if (viewModelTwelveHourIntervalJavaLangObjectNull) {


                        viewModelTwelveHourIntervalGet = viewModelTwelveHourInterval.get();

                        viewModelTwelveHourIntervalGetJavaLangObjectNull = (viewModelTwelveHourIntervalGet) != (null);
                    }
                }


                if (viewModelTwelveHourIntervalGetJavaLangObjectNull) {




                    viewModel.selectInterval(viewModelTwelveHourIntervalGet.getInterval());
                }
                break;
            }
            // Source 13 comes from thirteenthDivider; same null-guarded steps, for
            // twentyFourHourInterval.
            case 13: {
                // localize variables for thread safety
                // viewModel.twentyFourHourInterval.get()
                SpeakingInterval viewModelTwentyFourHourIntervalGet = null;
                // viewModel.twentyFourHourInterval.get() != null
                boolean viewModelTwentyFourHourIntervalGetJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.twentyFourHourInterval != null
                boolean viewModelTwentyFourHourIntervalJavaLangObjectNull = false;
                // viewModel
                SpeakingIntervalViewModel viewModel = this.viewModel;
                // viewModel.twentyFourHourInterval
                ObservableField<SpeakingInterval> viewModelTwentyFourHourInterval = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTwentyFourHourInterval = viewModel.getTwentyFourHourInterval();

                    viewModelTwentyFourHourIntervalJavaLangObjectNull = (viewModelTwentyFourHourInterval) != (null);
                    if (viewModelTwentyFourHourIntervalJavaLangObjectNull) {


                        viewModelTwentyFourHourIntervalGet = viewModelTwentyFourHourInterval.get();

                        viewModelTwentyFourHourIntervalGetJavaLangObjectNull = (viewModelTwentyFourHourIntervalGet) != (null);
                    }
                }


                if (viewModelTwentyFourHourIntervalGetJavaLangObjectNull) {




                    // As in the other cases, the view model is called once per click, with the
                    // interval value read at the moment of the click.
                    viewModel.selectInterval(viewModelTwentyFourHourIntervalGet.getInterval());
                }
                break;
            }
        }
    }
}
