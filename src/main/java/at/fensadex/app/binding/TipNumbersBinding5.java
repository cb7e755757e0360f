/*
 * Binds a lottery-tip layout to a TotoLabelPickViewModel: a title text plus eighteen rows, each a
 * LinearLayout holding a TipNumberView. setViewModel registers the model and schedules a rebind.
 * Each ObservableField read from it is registered under a local id from 0 to 19, so that a change
 * in any one of them sets one bit in dirtyFlags through onFieldChange. executeBindings then takes
 * and clears those bits and refreshes only the views whose masks match. A row is visible only
 * while its ObservableField holds a non-null TipNumber; invalidateAll forces every view to
 * refresh.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.TotoLabelPickViewModel;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * Shares one dirtyFlags word between the change callbacks, setViewModel, invalidateAll and
 * executeBindings, guarding every read and write with the instance lock because field changes can
 * arrive on threads other than the one that binds. The viewModel field it writes and reads is
 * inherited from TipContentBinding.
 */
public class TipNumbersBinding5 extends TipContentBinding  {

    /**
     * Stays null: the layout has no included layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null: no views are mapped by id alone, so every view this class uses comes from the
     * tagged bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Outer container at bindings[0]; it is never written by executeBindings, only untagged in the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Receives the model's getLabel() string, which is registered as local field 13 and sets bit
     * 0x2000 when it changes.
     */
    @NonNull
    private final TextView titleText;
    /**
     * Each rowNLayout is shown or hidden as a whole, so a row with no TipNumber takes its
     * TipNumberView out of view along with it.
     */
    @NonNull
    private final LinearLayout row1Layout;
    /**
     * Each rowNView receives its TipNumber through BindingAdaptersKt.setTipNumber, called with
     * null when the model's field is empty.
     */
    @NonNull
    private final TipNumberView row1View;
    @NonNull
    private final LinearLayout row2Layout;
    @NonNull
    private final TipNumberView row2View;
    @NonNull
    private final LinearLayout row3Layout;
    @NonNull
    private final TipNumberView row3View;
    @NonNull
    private final LinearLayout row4Layout;
    @NonNull
    private final TipNumberView row4View;
    @NonNull
    private final LinearLayout row5Layout;
    @NonNull
    private final TipNumberView row5View;
    @NonNull
    private final LinearLayout row6Layout;
    @NonNull
    private final LinearLayout row10Layout;
    @NonNull
    private final TipNumberView row10View;
    @NonNull
    private final LinearLayout row11Layout;
    @NonNull
    private final TipNumberView row11View;
    @NonNull
    private final LinearLayout row12Layout;
    @NonNull
    private final TipNumberView row12View;
    @NonNull
    private final LinearLayout row13Layout;
    @NonNull
    private final TipNumberView row13View;
    @NonNull
    private final LinearLayout row14Layout;
    @NonNull
    private final TipNumberView row14View;
    /**
     * Declared among the later rows but filled from bindings[3], right after row6Layout at
     * bindings[2]; the bindings indices group rows 6 to 9 before rows 1 to 5.
     */
    @NonNull
    private final TipNumberView row6View;
    @NonNull
    private final LinearLayout row15Layout;
    @NonNull
    private final TipNumberView row15View;
    @NonNull
    private final LinearLayout row16Layout;
    @NonNull
    private final TipNumberView row16View;
    @NonNull
    private final LinearLayout row17Layout;
    @NonNull
    private final TipNumberView row17View;
    @NonNull
    private final LinearLayout row18Layout;
    @NonNull
    private final TipNumberView row18View;
    @NonNull
    private final LinearLayout row7Layout;
    @NonNull
    private final TipNumberView row7View;
    @NonNull
    private final LinearLayout row8Layout;
    @NonNull
    private final TipNumberView row8View;
    @NonNull
    private final LinearLayout row9Layout;
    @NonNull
    private final TipNumberView row9View;
    // Bit (1 << localFieldId) marks an observed field as changed; 0x100000 requests a full rebind.
    private long dirtyFlags = -1L;

    static {
        // Both tables stay null for the life of the class; the public constructor passes them to
        // mapBindings unchanged.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Entry point for inflation code: it collects the tagged views under root and passes them on
     * to the private constructor, which stores them.
     */
    public TipNumbersBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 38 is the size of the bindings array mapBindings fills, matching indices 0 to 37 read in
        // the private constructor: root, title, and a layout and a view for each of the eighteen
        // rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes reported by the view model itself (local id 2). Only fieldId 0, a
     * whole-object change, is acted on. Other property ids return false and mark nothing, so only
     * a whole-object notify re-reads the model's getters.
     */
    private boolean onViewModelChanged(final TotoLabelPickViewModel ViewModel, final int fieldId) {
        // ObservableField and notifyChange report with fieldId 0; any other id means a single
        // property, which this binding does not map to a view.
        if (fieldId == 0) {
            // The lock pairs with the one in executeBindings so a bit set here is either seen by
            // the running pass or kept for the next one, never lost between read and clear.
            synchronized (this) {
                // 0x4 is bit 2; every block in executeBindings includes it, so a changed model
                // re-reads all twenty fields and re-registers on the model's current
                // ObservableField instances.
                dirtyFlags |= 0x4L;
            }
            // Returning true tells the base class a rebind is needed; false lets it skip
            // scheduling one.
            return true;
        }
        return false;
    }

    /**
     * Local id 5 holds the model's getNumber1() field; bit 0x20 drives row6Layout and row6View.
     */
    private boolean onObservable5Changed(final ObservableField<TipNumber> Observable5, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 holds getNumber10(); bit 0x2 drives row10.
     */
    private boolean onObservable1Changed(final ObservableField<TipNumber> Observable1, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12 holds getNumber11(); bit 0x1000 drives row11.
     */
    private boolean onObservable12Changed(final ObservableField<TipNumber> Observable12, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 holds getNumber12(); bit 0x1 drives row12, matched by mask 0x100005 in
     * executeBindings.
     */
    private boolean onObservable0Changed(final ObservableField<TipNumber> Observable0, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11 holds getNumber13(); bit 0x800 drives row13.
     */
    private boolean onObservable11Changed(final ObservableField<TipNumber> Observable11, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10 holds getNumber14(); bit 0x400 drives row14.
     */
    private boolean onObservable10Changed(final ObservableField<TipNumber> Observable10, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 19, the highest, holds getNumber15(); bit 0x80000 drives row15 through mask
     * 0x180004.
     */
    private boolean onObservable19Changed(final ObservableField<TipNumber> Observable19, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9 holds getNumber16(); bit 0x200 drives row16.
     */
    private boolean onObservable9Changed(final ObservableField<TipNumber> Observable9, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18 holds getNumber17(); bit 0x40000 drives row17.
     */
    private boolean onObservable18Changed(final ObservableField<TipNumber> Observable18, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8 holds getNumber18(); bit 0x100 drives row18.
     */
    private boolean onObservable8Changed(final ObservableField<TipNumber> Observable8, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15 holds getNumber2(); bit 0x8000 drives row7.
     */
    private boolean onObservable15Changed(final ObservableField<TipNumber> Observable15, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 holds getNumber3(); bit 0x10 drives row8.
     */
    private boolean onObservable4Changed(final ObservableField<TipNumber> Observable4, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14 holds getNumber4(); bit 0x4000 drives row9.
     */
    private boolean onObservable14Changed(final ObservableField<TipNumber> Observable14, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 holds getNumber5(); bit 0x80 drives row1, matched by mask 0x100084.
     */
    private boolean onObservable7Changed(final ObservableField<TipNumber> Observable7, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17 holds getNumber6(); bit 0x20000 drives row2.
     */
    private boolean onObservable17Changed(final ObservableField<TipNumber> Observable17, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 holds getNumber7(); bit 0x40 drives row3.
     */
    private boolean onObservable6Changed(final ObservableField<TipNumber> Observable6, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16 holds getNumber8(); bit 0x10000 drives row4.
     */
    private boolean onObservable16Changed(final ObservableField<TipNumber> Observable16, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 holds getNumber9(); bit 0x8 drives row5, matched by mask 0x10000c.
     */
    private boolean onObservable3Changed(final ObservableField<TipNumber> Observable3, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13 holds the model's getLabel() string; bit 0x2000 refreshes only titleText.
     */
    private boolean onStringChanged(final ObservableField<String> String, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called by the base class when a registered observable reports a change; localFieldId is the
     * id given to updateRegistration, so each case must stay paired with the same id used in
     * executeBindings and setViewModel.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 0 to 19 cover all twenty observables declared to the superclass; id 2 is the model
        // itself and id 13 the label, all others TipNumber fields.
        switch (localFieldId) {
            case 0:
                // The cast is unchecked; it holds only because each id is registered with a
                // matching type in executeBindings.
                return onObservable0Changed((ObservableField<TipNumber>) object, fieldId);
            case 1:
                return onObservable1Changed((ObservableField<TipNumber>) object, fieldId);
            case 2:
                return onViewModelChanged((TotoLabelPickViewModel) object, fieldId);
            case 3:
                return onObservable3Changed((ObservableField<TipNumber>) object, fieldId);
            case 4:
                return onObservable4Changed((ObservableField<TipNumber>) object, fieldId);
            case 5:
                return onObservable5Changed((ObservableField<TipNumber>) object, fieldId);
            case 6:
                return onObservable6Changed((ObservableField<TipNumber>) object, fieldId);
            case 7:
                return onObservable7Changed((ObservableField<TipNumber>) object, fieldId);
            case 8:
                return onObservable8Changed((ObservableField<TipNumber>) object, fieldId);
            case 9:
                return onObservable9Changed((ObservableField<TipNumber>) object, fieldId);
            case 10:
                return onObservable10Changed((ObservableField<TipNumber>) object, fieldId);
            case 11:
                return onObservable11Changed((ObservableField<TipNumber>) object, fieldId);
            case 12:
                return onObservable12Changed((ObservableField<TipNumber>) object, fieldId);
            case 13:
                return onStringChanged((ObservableField<String>) object, fieldId);
            case 14:
                return onObservable14Changed((ObservableField<TipNumber>) object, fieldId);
            case 15:
                return onObservable15Changed((ObservableField<TipNumber>) object, fieldId);
            case 16:
                return onObservable16Changed((ObservableField<TipNumber>) object, fieldId);
            case 17:
                return onObservable17Changed((ObservableField<TipNumber>) object, fieldId);
            case 18:
                return onObservable18Changed((ObservableField<TipNumber>) object, fieldId);
            case 19:
                return onObservable19Changed((ObservableField<TipNumber>) object, fieldId);
        }
        // An id outside 0 to 19 marks nothing and requests no rebind.
        return false;
    }

    /**
     * Generic setter used by the data binding runtime; variable id 1 is the only variable this
     * layout accepts.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // A null variable is passed through, which clears the model and, on the next pass, hides
        // every row.
        if (1 == variableId) {
            setViewModel((TotoLabelPickViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding does not know the id, leaving the
            // value unset.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the model, marks it dirty, and schedules a pass; the views do not change until
     * executeBindings runs.
     */
    public void setViewModel(@Nullable final TotoLabelPickViewModel ViewModel) {
        // Registering under local id 2 moves the change listener from any previous model to this
        // one, or removes it when the argument is null.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting only bit 2 suffices because every read block in executeBindings tests it.
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it, so several setters in a row produce one
        // pass.
        super.requestRebind();
    }

    /**
     * Reads the model for every dirty field, re-registers the ObservableFields it finds, and
     * writes to the matching views; runs on the thread the binding schedules.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single read of the field keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        final TotoLabelPickViewModel viewModel = this.viewModel;
        // These defaults only reach a view when the same mask ran the read block, because every
        // write block below tests the exact mask of its read block; changing one mask without the
        // other would push null and hidden into a row that did not change.
        TipNumber row1Number = null;
        boolean row1Visible = false;
        TipNumber row2Number = null;
        boolean row2Visible = false;
        TipNumber row3Number = null;
        boolean row3Visible = false;
        TipNumber row4Number = null;
        boolean row4Visible = false;
        TipNumber row5Number = null;
        boolean row5Visible = false;
        TipNumber row6Number = null;
        boolean row6Visible = false;
        TipNumber row7Number = null;
        boolean row7Visible = false;
        TipNumber row8Number = null;
        boolean row8Visible = false;
        TipNumber row9Number = null;
        boolean row9Visible = false;
        TipNumber row10Number = null;
        boolean row10Visible = false;
        TipNumber row11Number = null;
        boolean row11Visible = false;
        TipNumber row12Number = null;
        boolean row12Visible = false;
        TipNumber row13Number = null;
        boolean row13Visible = false;
        TipNumber row14Number = null;
        boolean row14Visible = false;
        TipNumber row15Number = null;
        boolean row15Visible = false;
        TipNumber row16Number = null;
        boolean row16Visible = false;
        TipNumber row17Number = null;
        boolean row17Visible = false;
        TipNumber row18Number = null;
        boolean row18Visible = false;
        String title = null;
        // 0x1fffff covers bits 0 to 20, the twenty local fields plus the full-rebind bit; with
        // none set no model getter is called.
        if ((0x1fffffL & dirtyFlags) != 0x0L) {
            // Every read mask is the row's own bit plus 0x4 for the model plus 0x100000 for a full
            // rebind. Example: after a change on getNumber12() only bit 0x1 is set, so 0x1 &
            // 0x100005 is non-zero here and row12 is refreshed, while 0x1 & 0x100006 for row10 is
            // zero and that row is left alone.
            if ((dirtyFlags & 0x100005L) != 0x0L) {
                // With no model every ObservableField is null, so each row gets null and visible
                // false, and the title gets null.
                final ObservableField<TipNumber> Observable_12 = ((viewModel != null) ? viewModel.getNumber12() : null);
                // Re-registering on each pass follows the model if it now returns a different
                // ObservableField instance, and drops the old listener; with null it just
                // unregisters id 0.
                this.updateRegistration(0, Observable_12);
                final TipNumber viewModelNumber12 = ((Observable_12 != null) ? Observable_12.get() : null);
                // Visibility is derived solely from whether a TipNumber is present; the
                // TipNumber's contents do not affect it.
                row12Visible = (viewModelNumber12 != null);
                row12Number = viewModelNumber12;
            }
            if ((dirtyFlags & 0x100006L) != 0x0L) {
                final ObservableField<TipNumber> Observable_13 = ((viewModel != null) ? viewModel.getNumber10() : null);
                this.updateRegistration(1, Observable_13);
                final TipNumber viewModelNumber13 = ((Observable_13 != null) ? Observable_13.get() : null);
                row10Visible = (viewModelNumber13 != null);
                row10Number = viewModelNumber13;
            }
            if ((dirtyFlags & 0x10000cL) != 0x0L) {
                final ObservableField<TipNumber> Observable_14 = ((viewModel != null) ? viewModel.getNumber9() : null);
                this.updateRegistration(3, Observable_14);
                final TipNumber viewModelNumber14 = ((Observable_14 != null) ? Observable_14.get() : null);
                row5Visible = (viewModelNumber14 != null);
                row5Number = viewModelNumber14;
            }
            if ((dirtyFlags & 0x100014L) != 0x0L) {
                final ObservableField<TipNumber> Observable_15 = ((viewModel != null) ? viewModel.getNumber3() : null);
                this.updateRegistration(4, Observable_15);
                final TipNumber viewModelNumber15 = ((Observable_15 != null) ? Observable_15.get() : null);
                row8Visible = (viewModelNumber15 != null);
                row8Number = viewModelNumber15;
            }
            if ((dirtyFlags & 0x100024L) != 0x0L) {
                final ObservableField<TipNumber> Observable_16 = ((viewModel != null) ? viewModel.getNumber1() : null);
                this.updateRegistration(5, Observable_16);
                final TipNumber viewModelNumber16 = ((Observable_16 != null) ? Observable_16.get() : null);
                row6Visible = (viewModelNumber16 != null);
                row6Number = viewModelNumber16;
            }
            if ((dirtyFlags & 0x100044L) != 0x0L) {
                final ObservableField<TipNumber> Observable_17 = ((viewModel != null) ? viewModel.getNumber7() : null);
                this.updateRegistration(6, Observable_17);
                final TipNumber viewModelNumber17 = ((Observable_17 != null) ? Observable_17.get() : null);
                row3Visible = (viewModelNumber17 != null);
                row3Number = viewModelNumber17;
            }
            if ((dirtyFlags & 0x100084L) != 0x0L) {
                final ObservableField<TipNumber> Observable_18 = ((viewModel != null) ? viewModel.getNumber5() : null);
                this.updateRegistration(7, Observable_18);
                final TipNumber viewModelNumber18 = ((Observable_18 != null) ? Observable_18.get() : null);
                row1Visible = (viewModelNumber18 != null);
                row1Number = viewModelNumber18;
            }
            if ((dirtyFlags & 0x100104L) != 0x0L) {
                final ObservableField<TipNumber> Observable_19 = ((viewModel != null) ? viewModel.getNumber18() : null);
                this.updateRegistration(8, Observable_19);
                final TipNumber viewModelNumber19 = ((Observable_19 != null) ? Observable_19.get() : null);
                row18Visible = (viewModelNumber19 != null);
                row18Number = viewModelNumber19;
            }
            if ((dirtyFlags & 0x100204L) != 0x0L) {
                final ObservableField<TipNumber> Observable_20 = ((viewModel != null) ? viewModel.getNumber16() : null);
                this.updateRegistration(9, Observable_20);
                final TipNumber viewModelNumber20 = ((Observable_20 != null) ? Observable_20.get() : null);
                row16Visible = (viewModelNumber20 != null);
                row16Number = viewModelNumber20;
            }
            if ((dirtyFlags & 0x100404L) != 0x0L) {
                final ObservableField<TipNumber> Observable_21 = ((viewModel != null) ? viewModel.getNumber14() : null);
                this.updateRegistration(10, Observable_21);
                final TipNumber viewModelNumber21 = ((Observable_21 != null) ? Observable_21.get() : null);
                row14Visible = (viewModelNumber21 != null);
                row14Number = viewModelNumber21;
            }
            if ((dirtyFlags & 0x100804L) != 0x0L) {
                final ObservableField<TipNumber> Observable_22 = ((viewModel != null) ? viewModel.getNumber13() : null);
                this.updateRegistration(11, Observable_22);
                final TipNumber viewModelNumber22 = ((Observable_22 != null) ? Observable_22.get() : null);
                row13Visible = (viewModelNumber22 != null);
                row13Number = viewModelNumber22;
            }
            if ((dirtyFlags & 0x101004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_23 = ((viewModel != null) ? viewModel.getNumber11() : null);
                this.updateRegistration(12, Observable_23);
                final TipNumber viewModelNumber23 = ((Observable_23 != null) ? Observable_23.get() : null);
                row11Visible = (viewModelNumber23 != null);
                row11Number = viewModelNumber23;
            }
            if ((dirtyFlags & 0x102004L) != 0x0L) {
                // The label is read only when bit 13, the model bit or the full-rebind bit is set,
                // that is, mask 0x102004.
                final ObservableField<String> ObservableString = ((viewModel != null) ? viewModel.getLabel() : null);
                this.updateRegistration(13, ObservableString);
                final String viewModelLabel = ((ObservableString != null) ? ObservableString.get() : null);
                title = viewModelLabel;
            }
            if ((dirtyFlags & 0x104004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_24 = ((viewModel != null) ? viewModel.getNumber4() : null);
                this.updateRegistration(14, Observable_24);
                final TipNumber viewModelNumber24 = ((Observable_24 != null) ? Observable_24.get() : null);
                row9Visible = (viewModelNumber24 != null);
                row9Number = viewModelNumber24;
            }
            if ((dirtyFlags & 0x108004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_25 = ((viewModel != null) ? viewModel.getNumber2() : null);
                this.updateRegistration(15, Observable_25);
                final TipNumber viewModelNumber25 = ((Observable_25 != null) ? Observable_25.get() : null);
                row7Visible = (viewModelNumber25 != null);
                row7Number = viewModelNumber25;
            }
            if ((dirtyFlags & 0x110004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_26 = ((viewModel != null) ? viewModel.getNumber8() : null);
                this.updateRegistration(16, Observable_26);
                final TipNumber viewModelNumber26 = ((Observable_26 != null) ? Observable_26.get() : null);
                row4Visible = (viewModelNumber26 != null);
                row4Number = viewModelNumber26;
            }
            if ((dirtyFlags & 0x120004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_27 = ((viewModel != null) ? viewModel.getNumber6() : null);
                this.updateRegistration(17, Observable_27);
                final TipNumber viewModelNumber27 = ((Observable_27 != null) ? Observable_27.get() : null);
                row2Visible = (viewModelNumber27 != null);
                row2Number = viewModelNumber27;
            }
            if ((dirtyFlags & 0x140004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_28 = ((viewModel != null) ? viewModel.getNumber17() : null);
                this.updateRegistration(18, Observable_28);
                final TipNumber viewModelNumber28 = ((Observable_28 != null) ? Observable_28.get() : null);
                row17Visible = (viewModelNumber28 != null);
                row17Number = viewModelNumber28;
            }
            if ((dirtyFlags & 0x180004L) != 0x0L) {
                final ObservableField<TipNumber> Observable_29 = ((viewModel != null) ? viewModel.getNumber15() : null);
                this.updateRegistration(19, Observable_29);
                final TipNumber viewModelNumber29 = ((Observable_29 != null) ? Observable_29.get() : null);
                // Assigning the number before the flag here has the same effect as the other
                // blocks, since both are locals read only below.
                row15Number = viewModelNumber29;
                row15Visible = (viewModelNumber29 != null);
            }
        }
        // Uses the same mask as the label read block, so the title is written only when title was
        // actually recomputed.
        if ((dirtyFlags & 0x102004L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // row1 shows the field under local id 7, getNumber5(); visibility is set on the outer
        // layout and the number on the TipNumberView.
        if ((dirtyFlags & 0x100084L) != 0x0L) {
            this.row1Layout.setVisibility(BindingAdaptersKt.toVisibility(row1Visible));
            BindingAdaptersKt.setTipNumber(this.row1View, row1Number);
        }
        if ((dirtyFlags & 0x120004L) != 0x0L) {
            this.row2Layout.setVisibility(BindingAdaptersKt.toVisibility(row2Visible));
            BindingAdaptersKt.setTipNumber(this.row2View, row2Number);
        }
        if ((dirtyFlags & 0x100044L) != 0x0L) {
            this.row3Layout.setVisibility(BindingAdaptersKt.toVisibility(row3Visible));
            BindingAdaptersKt.setTipNumber(this.row3View, row3Number);
        }
        if ((dirtyFlags & 0x110004L) != 0x0L) {
            this.row4Layout.setVisibility(BindingAdaptersKt.toVisibility(row4Visible));
            BindingAdaptersKt.setTipNumber(this.row4View, row4Number);
        }
        if ((dirtyFlags & 0x10000cL) != 0x0L) {
            this.row5Layout.setVisibility(BindingAdaptersKt.toVisibility(row5Visible));
            BindingAdaptersKt.setTipNumber(this.row5View, row5Number);
        }
        if ((dirtyFlags & 0x100024L) != 0x0L) {
            this.row6Layout.setVisibility(BindingAdaptersKt.toVisibility(row6Visible));
            BindingAdaptersKt.setTipNumber(this.row6View, row6Number);
        }
        if ((dirtyFlags & 0x100006L) != 0x0L) {
            this.row10Layout.setVisibility(BindingAdaptersKt.toVisibility(row10Visible));
            BindingAdaptersKt.setTipNumber(this.row10View, row10Number);
        }
        if ((dirtyFlags & 0x101004L) != 0x0L) {
            this.row11Layout.setVisibility(BindingAdaptersKt.toVisibility(row11Visible));
            BindingAdaptersKt.setTipNumber(this.row11View, row11Number);
        }
        // row12 shows the field under local id 0; its mask 0x100005 has bits 0, 2 and 20.
        if ((dirtyFlags & 0x100005L) != 0x0L) {
            this.row12Layout.setVisibility(BindingAdaptersKt.toVisibility(row12Visible));
            BindingAdaptersKt.setTipNumber(this.row12View, row12Number);
        }
        if ((dirtyFlags & 0x100804L) != 0x0L) {
            this.row13Layout.setVisibility(BindingAdaptersKt.toVisibility(row13Visible));
            BindingAdaptersKt.setTipNumber(this.row13View, row13Number);
        }
        if ((dirtyFlags & 0x100404L) != 0x0L) {
            this.row14Layout.setVisibility(BindingAdaptersKt.toVisibility(row14Visible));
            BindingAdaptersKt.setTipNumber(this.row14View, row14Number);
        }
        if ((dirtyFlags & 0x180004L) != 0x0L) {
            this.row15Layout.setVisibility(BindingAdaptersKt.toVisibility(row15Visible));
            BindingAdaptersKt.setTipNumber(this.row15View, row15Number);
        }
        if ((dirtyFlags & 0x100204L) != 0x0L) {
            this.row16Layout.setVisibility(BindingAdaptersKt.toVisibility(row16Visible));
            BindingAdaptersKt.setTipNumber(this.row16View, row16Number);
        }
        if ((dirtyFlags & 0x140004L) != 0x0L) {
            this.row17Layout.setVisibility(BindingAdaptersKt.toVisibility(row17Visible));
            BindingAdaptersKt.setTipNumber(this.row17View, row17Number);
        }
        if ((dirtyFlags & 0x100104L) != 0x0L) {
            this.row18Layout.setVisibility(BindingAdaptersKt.toVisibility(row18Visible));
            BindingAdaptersKt.setTipNumber(this.row18View, row18Number);
        }
        if ((dirtyFlags & 0x108004L) != 0x0L) {
            this.row7Layout.setVisibility(BindingAdaptersKt.toVisibility(row7Visible));
            BindingAdaptersKt.setTipNumber(this.row7View, row7Number);
        }
        if ((dirtyFlags & 0x100014L) != 0x0L) {
            this.row8Layout.setVisibility(BindingAdaptersKt.toVisibility(row8Visible));
            BindingAdaptersKt.setTipNumber(this.row8View, row8Number);
        }
        if ((dirtyFlags & 0x104004L) != 0x0L) {
            this.row9Layout.setVisibility(BindingAdaptersKt.toVisibility(row9Visible));
            BindingAdaptersKt.setTipNumber(this.row9View, row9Number);
        }
    }

    /**
     * True whenever any bit is set, including the -1 initial value and the 0x100000 left by
     * invalidateAll until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100000 rather than OR-ing is enough, since every read and write mask
            // contains this bit and the next pass refreshes all nineteen views.
            this.dirtyFlags = 0x100000L;
        }
        // Asks the base class to schedule the pass; the constructor relies on this for the first
        // bind.
        this.requestRebind();
    }

    /**
     * Stores each view from the mapped array by index and clears the tags mapBindings used to find
     * them, except on five TipNumberViews.
     */
    private TipNumbersBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // 20 is the number of local observable ids, 0 to 19, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 20);
        // bindings[0] is the root layout and bindings[1] the title; rows then follow as layout and
        // view pairs.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        // row1 starts at index 10; rows 1 to 5 take indices 10 to 19, after rows 6 to 9 at 2 to 9.
        this.row1Layout = (LinearLayout)bindings[10];
        this.row1Layout.setTag((Object)null);
        this.row1View = (TipNumberView)bindings[11];
        // Instead of clearing its tag, row1View is given the string resource dark_red as its tag;
        // row6View, row7View, row8View and row9View get the same.
        this.row1View.setTag((Object)this.row1View.getResources().getString(R.string.dark_red));
        this.row2Layout = (LinearLayout)bindings[12];
        this.row2Layout.setTag((Object)null);
        this.row2View = (TipNumberView)bindings[13];
        this.row2View.setTag((Object)null);
        this.row3Layout = (LinearLayout)bindings[14];
        this.row3Layout.setTag((Object)null);
        this.row3View = (TipNumberView)bindings[15];
        this.row3View.setTag((Object)null);
        this.row4Layout = (LinearLayout)bindings[16];
        this.row4Layout.setTag((Object)null);
        this.row4View = (TipNumberView)bindings[17];
        this.row4View.setTag((Object)null);
        this.row5Layout = (LinearLayout)bindings[18];
        this.row5Layout.setTag((Object)null);
        this.row5View = (TipNumberView)bindings[19];
        this.row5View.setTag((Object)null);
        // row6Layout is the first row in the array, at index 2, directly after the title.
        this.row6Layout = (LinearLayout)bindings[2];
        this.row6Layout.setTag((Object)null);
        // Rows 10 to 18 take indices 20 to 37 in order, each layout followed by its view.
        this.row10Layout = (LinearLayout)bindings[20];
        this.row10Layout.setTag((Object)null);
        this.row10View = (TipNumberView)bindings[21];
        this.row10View.setTag((Object)null);
        this.row11Layout = (LinearLayout)bindings[22];
        this.row11Layout.setTag((Object)null);
        this.row11View = (TipNumberView)bindings[23];
        this.row11View.setTag((Object)null);
        this.row12Layout = (LinearLayout)bindings[24];
        this.row12Layout.setTag((Object)null);
        this.row12View = (TipNumberView)bindings[25];
        this.row12View.setTag((Object)null);
        this.row13Layout = (LinearLayout)bindings[26];
        this.row13Layout.setTag((Object)null);
        this.row13View = (TipNumberView)bindings[27];
        this.row13View.setTag((Object)null);
        this.row14Layout = (LinearLayout)bindings[28];
        this.row14Layout.setTag((Object)null);
        this.row14View = (TipNumberView)bindings[29];
        this.row14View.setTag((Object)null);
        this.row6View = (TipNumberView)bindings[3];
        // Same resource tag as row1View; the tag is set once here and executeBindings never
        // changes it.
        this.row6View.setTag((Object)this.row6View.getResources().getString(R.string.dark_red));
        this.row15Layout = (LinearLayout)bindings[30];
        this.row15Layout.setTag((Object)null);
        this.row15View = (TipNumberView)bindings[31];
        this.row15View.setTag((Object)null);
        this.row16Layout = (LinearLayout)bindings[32];
        this.row16Layout.setTag((Object)null);
        this.row16View = (TipNumberView)bindings[33];
        this.row16View.setTag((Object)null);
        this.row17Layout = (LinearLayout)bindings[34];
        this.row17Layout.setTag((Object)null);
        this.row17View = (TipNumberView)bindings[35];
        this.row17View.setTag((Object)null);
        this.row18Layout = (LinearLayout)bindings[36];
        this.row18Layout.setTag((Object)null);
        this.row18View = (TipNumberView)bindings[37];
        this.row18View.setTag((Object)null);
        this.row7Layout = (LinearLayout)bindings[4];
        this.row7Layout.setTag((Object)null);
        this.row7View = (TipNumberView)bindings[5];
        this.row7View.setTag((Object)this.row7View.getResources().getString(R.string.dark_red));
        this.row8Layout = (LinearLayout)bindings[6];
        this.row8Layout.setTag((Object)null);
        this.row8View = (TipNumberView)bindings[7];
        this.row8View.setTag((Object)this.row8View.getResources().getString(R.string.dark_red));
        this.row9Layout = (LinearLayout)bindings[8];
        this.row9Layout.setTag((Object)null);
        this.row9View = (TipNumberView)bindings[9];
        this.row9View.setTag((Object)this.row9View.getResources().getString(R.string.dark_red));
        // Links the root view to this binding so the binding can later be found from the view.
        this.setRootTag(root);
        // Run last, after every view field is set, so the first pass sees all bits needed to write
        // every view.
        this.invalidateAll();
    }
}
