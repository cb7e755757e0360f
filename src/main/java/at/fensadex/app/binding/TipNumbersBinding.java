/*
 * Shows up to eighteen winning-number slots, each as a row holding one number view, and keeps them
 * in step with the ObservableField slots of a WinningNumbersViewModel. Setting the view model or a
 * slot's value sets a bit in a shared dirtyFlags mask, under a lock on this object, and asks for a
 * rebind. executeBindings later takes and clears that mask. It then re-reads only the slots whose
 * bits are set and pushes each value into its number view. It also sets the row's visibility from
 * whether the slot holds a non-null value.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.BR;
import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.WinningNumbersViewModel;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * The viewModel field written by setViewModel and read by executeBindings is inherited from
 * DetailBaseBinding. Every other piece of state this class mutates is the single dirtyFlags mask.
 */
public class TipNumbersBinding extends DetailBaseBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds the 37 views only through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id, so each slot in the bindings array comes from a
     * tagged view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * bindings[0], the root row; after the constructor clears its tag, no binding step writes to
     * it again.
     */
    private final LinearLayout rowLayout1;
    /**
     * Rows and number views sit at alternating indices in layout order: slot k's row is
     * bindings[2k-1] and its view is bindings[2k]. For example, slot 5 uses rowLayout19 at index 9
     * and tipNumberView1 at index 10, so the field numbers do not follow the slot numbers.
     */
    private final LinearLayout rowLayout2;
    private final TipNumberView tipNumberView1;
    private final LinearLayout rowLayout3;
    private final TipNumberView tipNumberView2;
    private final LinearLayout rowLayout4;
    private final TipNumberView tipNumberView3;
    private final LinearLayout rowLayout5;
    private final TipNumberView tipNumberView4;
    private final LinearLayout rowLayout6;
    private final TipNumberView tipNumberView5;
    private final LinearLayout rowLayout7;
    private final TipNumberView tipNumberView6;
    private final TipNumberView tipNumberView7;
    private final LinearLayout rowLayout8;
    private final TipNumberView tipNumberView8;
    private final LinearLayout rowLayout9;
    private final TipNumberView tipNumberView9;
    private final LinearLayout rowLayout10;
    private final TipNumberView tipNumberView10;
    private final LinearLayout rowLayout11;
    private final TipNumberView tipNumberView11;
    private final LinearLayout rowLayout12;
    private final LinearLayout rowLayout13;
    private final TipNumberView tipNumberView12;
    private final LinearLayout rowLayout14;
    private final TipNumberView tipNumberView13;
    private final LinearLayout rowLayout15;
    private final TipNumberView tipNumberView14;
    private final LinearLayout rowLayout16;
    private final TipNumberView tipNumberView15;
    private final TipNumberView tipNumberView16;
    private final LinearLayout rowLayout17;
    private final TipNumberView tipNumberView17;
    private final LinearLayout rowLayout18;
    private final TipNumberView tipNumberView18;
    private final LinearLayout rowLayout19;

    /**
     * Public entry point: mapBindings walks root and fills a 37-element array, indices 0 to 36,
     * with the tagged views that the private constructor then casts.
     */
    public TipNumbersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 must equal the highest binding index plus one, or the casts below read
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Passing 19 to the base constructor reserves local observable ids 0 to 18, the same ids used
     * by updateRegistration and dispatched in onFieldChange. A slot registered under an id outside
     * that range would have no listener slot.
     */
    private TipNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout putting a view of exactly that type at that index; a
        // mismatch throws ClassCastException here, while the binding is being built.
        super(bindingComponent, root, 19);
        this.rowLayout1 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // later tag lookups do not see it.
        this.rowLayout1.setTag(null);
        this.rowLayout2 = (android.widget.LinearLayout) bindings[1];
        this.rowLayout2.setTag(null);
        this.tipNumberView1 = (at.fensadex.app.ui.widget.TipNumberView) bindings[10];
        // Only the views of slots 1 to 5, at indices 2, 4, 6, 8 and 10, keep a non-null tag. Four
        // of them read it from the R.string.dark_red resource, so it follows the current locale's
        // resources.
        this.tipNumberView1.setTag(tipNumberView1.getResources().getString(R.string.dark_red));
        this.rowLayout3 = (android.widget.LinearLayout) bindings[11];
        this.rowLayout3.setTag(null);
        this.tipNumberView2 = (at.fensadex.app.ui.widget.TipNumberView) bindings[12];
        this.tipNumberView2.setTag(null);
        this.rowLayout4 = (android.widget.LinearLayout) bindings[13];
        this.rowLayout4.setTag(null);
        this.tipNumberView3 = (at.fensadex.app.ui.widget.TipNumberView) bindings[14];
        this.tipNumberView3.setTag(null);
        this.rowLayout5 = (android.widget.LinearLayout) bindings[15];
        this.rowLayout5.setTag(null);
        this.tipNumberView4 = (at.fensadex.app.ui.widget.TipNumberView) bindings[16];
        this.tipNumberView4.setTag(null);
        this.rowLayout6 = (android.widget.LinearLayout) bindings[17];
        this.rowLayout6.setTag(null);
        this.tipNumberView5 = (at.fensadex.app.ui.widget.TipNumberView) bindings[18];
        this.tipNumberView5.setTag(null);
        this.rowLayout7 = (android.widget.LinearLayout) bindings[19];
        this.rowLayout7.setTag(null);
        this.tipNumberView6 = (at.fensadex.app.ui.widget.TipNumberView) bindings[2];
        // Slot 1's view gets the literal text "darkRed" as its tag instead of the resource string
        // given to the views of slots 2 to 5.
        this.tipNumberView6.setTag("darkRed");
        this.tipNumberView7 = (at.fensadex.app.ui.widget.TipNumberView) bindings[20];
        this.tipNumberView7.setTag(null);
        this.rowLayout8 = (android.widget.LinearLayout) bindings[21];
        this.rowLayout8.setTag(null);
        this.tipNumberView8 = (at.fensadex.app.ui.widget.TipNumberView) bindings[22];
        this.tipNumberView8.setTag(null);
        this.rowLayout9 = (android.widget.LinearLayout) bindings[23];
        this.rowLayout9.setTag(null);
        this.tipNumberView9 = (at.fensadex.app.ui.widget.TipNumberView) bindings[24];
        this.tipNumberView9.setTag(null);
        this.rowLayout10 = (android.widget.LinearLayout) bindings[25];
        this.rowLayout10.setTag(null);
        this.tipNumberView10 = (at.fensadex.app.ui.widget.TipNumberView) bindings[26];
        this.tipNumberView10.setTag(null);
        this.rowLayout11 = (android.widget.LinearLayout) bindings[27];
        this.rowLayout11.setTag(null);
        this.tipNumberView11 = (at.fensadex.app.ui.widget.TipNumberView) bindings[28];
        this.tipNumberView11.setTag(null);
        this.rowLayout12 = (android.widget.LinearLayout) bindings[29];
        this.rowLayout12.setTag(null);
        this.rowLayout13 = (android.widget.LinearLayout) bindings[3];
        this.rowLayout13.setTag(null);
        this.tipNumberView12 = (at.fensadex.app.ui.widget.TipNumberView) bindings[30];
        this.tipNumberView12.setTag(null);
        this.rowLayout14 = (android.widget.LinearLayout) bindings[31];
        this.rowLayout14.setTag(null);
        this.tipNumberView13 = (at.fensadex.app.ui.widget.TipNumberView) bindings[32];
        this.tipNumberView13.setTag(null);
        this.rowLayout15 = (android.widget.LinearLayout) bindings[33];
        this.rowLayout15.setTag(null);
        this.tipNumberView14 = (at.fensadex.app.ui.widget.TipNumberView) bindings[34];
        this.tipNumberView14.setTag(null);
        this.rowLayout16 = (android.widget.LinearLayout) bindings[35];
        this.rowLayout16.setTag(null);
        this.tipNumberView15 = (at.fensadex.app.ui.widget.TipNumberView) bindings[36];
        this.tipNumberView15.setTag(null);
        this.tipNumberView16 = (at.fensadex.app.ui.widget.TipNumberView) bindings[4];
        this.tipNumberView16.setTag(tipNumberView16.getResources().getString(R.string.dark_red));
        this.rowLayout17 = (android.widget.LinearLayout) bindings[5];
        this.rowLayout17.setTag(null);
        this.tipNumberView17 = (at.fensadex.app.ui.widget.TipNumberView) bindings[6];
        this.tipNumberView17.setTag(tipNumberView17.getResources().getString(R.string.dark_red));
        this.rowLayout18 = (android.widget.LinearLayout) bindings[7];
        this.rowLayout18.setTag(null);
        this.tipNumberView18 = (at.fensadex.app.ui.widget.TipNumberView) bindings[8];
        this.tipNumberView18.setTag(tipNumberView18.getResources().getString(R.string.dark_red));
        this.rowLayout19 = (android.widget.LinearLayout) bindings[9];
        this.rowLayout19.setTag(null);
        // Registers this binding on the root view so the root can later be mapped back to this
        // binding object.
        setRootTag(root);
        // Runs after the field initializer and overwrites the all-ones dirtyFlags value with
        // 0x80000. The first executeBindings pass therefore reads and binds all eighteen slots,
        // even when no view model is set and every view receives null.
        invalidateAll();
    }

    /**
     * Forces a complete re-read on the next pass, because every read mask and every write mask in
     * executeBindings includes 0x80000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: any pending per-slot bits are dropped, and the
                // invalidate-all bit alone already covers them.
                dirtyFlags = 0x80000L;
        }
        // Called outside the lock so the rebind request does not hold the monitor that onChange
        // handlers and executeBindings also take.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change or setViewModel
     * call and the executeBindings pass that clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read shares the lock with every writer, so it sees a mask value that is not
        // half-updated by a concurrent handler.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and leaves the binding unchanged.
     * A value of another type than WinningNumbersViewModel fails the cast with ClassCastException,
     * while null is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((WinningNumbersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x4, which appears in every slot mask. As a result, all
     * eighteen slots are re-read from the new model, or set to null when ViewModel is null, on the
     * next pass.
     */
    public void setViewModel(@Nullable WinningNumbersViewModel ViewModel) {
        // Registers the model under local id 2 so its change notifications reach
        // onChangeViewModel. Passing null drops the listener held for the previous model.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps slot bits already pending from earlier changes, so those slots are still
            // rebound in the same pass.
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 1, the same id accepted by setVariable,
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Receives a change from whichever observable was registered under localFieldId and routes it
     * to the handler that owns that id's dirty bit. Returning true makes the base class schedule a
     * rebind. The handler names follow the local ids, not the slot numbers: id 0 is slot 12, id 1
     * is slot 10 and id 3 is slot 9.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast matches what executeBindings or setViewModel registered under that id. Id 2 is
        // the view model; ids 0, 1 and 3 to 18 are ObservableField slots.
        switch (localFieldId) {
            case 0 :
                return onChangeTipNumber0((ObservableField<TipNumber>) object, fieldId);
            case 1 :
                return onChangeTipNumber1((ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onChangeViewModel((WinningNumbersViewModel) object, fieldId);
            case 3 :
                return onChangeTipNumber3((ObservableField<TipNumber>) object, fieldId);
            case 4 :
                return onChangeTipNumber4((ObservableField<TipNumber>) object, fieldId);
            case 5 :
                return onChangeTipNumber5((ObservableField<TipNumber>) object, fieldId);
            case 6 :
                return onChangeTipNumber6((ObservableField<TipNumber>) object, fieldId);
            case 7 :
                return onChangeTipNumber7((ObservableField<TipNumber>) object, fieldId);
            case 8 :
                return onChangeTipNumber8((ObservableField<TipNumber>) object, fieldId);
            case 9 :
                return onChangeTipNumber9((ObservableField<TipNumber>) object, fieldId);
            case 10 :
                return onChangeTipNumber10((ObservableField<TipNumber>) object, fieldId);
            case 11 :
                return onChangeTipNumber11((ObservableField<TipNumber>) object, fieldId);
            case 12 :
                return onChangeTipNumber12((ObservableField<TipNumber>) object, fieldId);
            case 13 :
                return onChangeTipNumber13((ObservableField<TipNumber>) object, fieldId);
            case 14 :
                return onChangeTipNumber14((ObservableField<TipNumber>) object, fieldId);
            case 15 :
                return onChangeTipNumber15((ObservableField<TipNumber>) object, fieldId);
            case 16 :
                return onChangeTipNumber16((ObservableField<TipNumber>) object, fieldId);
            case 17 :
                return onChangeTipNumber17((ObservableField<TipNumber>) object, fieldId);
            case 18 :
                return onChangeTipNumber18((ObservableField<TipNumber>) object, fieldId);
        }
        // An id outside 0 to 18 was never registered, so it is ignored without marking anything
        // dirty.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the model dirty. A notification for a single
     * named property returns false, so no rebind follows from it.
     */
    private boolean onChangeViewModel(WinningNumbersViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 holds slot 12 of the view model, so its bit 0x1 drives the slot 12 read and the
     * rowLayout9/tipNumberView9 update. ObservableField.set reports BR._all, which is why the
     * handler checks for that id.
     */
    private boolean onChangeTipNumber0(ObservableField<TipNumber> TipNumber0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 holds slot 10; bit 0x2 selects the read and the rowLayout7/tipNumberView7 update.
     */
    private boolean onChangeTipNumber1(ObservableField<TipNumber> TipNumber1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is 1 shifted by local id 3; it stands for slot 9, shown in
     * rowLayout6/tipNumberView5.
     */
    private boolean onChangeTipNumber3(ObservableField<TipNumber> TipNumber3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is slot 3. Bit 0x10 updates rowLayout17 and tipNumberView17, one of the views
     * whose tag is the dark_red string.
     */
    private boolean onChangeTipNumber4(ObservableField<TipNumber> TipNumber4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is slot 1, shown in rowLayout2/tipNumberView6.
     */
    private boolean onChangeTipNumber5(ObservableField<TipNumber> TipNumber5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber6(ObservableField<TipNumber> TipNumber6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber7(ObservableField<TipNumber> TipNumber7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is slot 18, the last row: rowLayout16 with tipNumberView15.
     */
    private boolean onChangeTipNumber8(ObservableField<TipNumber> TipNumber8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber9(ObservableField<TipNumber> TipNumber9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber10(ObservableField<TipNumber> TipNumber10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber11(ObservableField<TipNumber> TipNumber11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 is slot 11; bit 0x1000 updates rowLayout8/tipNumberView8.
     */
    private boolean onChangeTipNumber12(ObservableField<TipNumber> TipNumber12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber13(ObservableField<TipNumber> TipNumber13, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber14(ObservableField<TipNumber> TipNumber14, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber15(ObservableField<TipNumber> TipNumber15, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 is slot 6; bit 0x10000 updates rowLayout3/tipNumberView2.
     */
    private boolean onChangeTipNumber16(ObservableField<TipNumber> TipNumber16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber17(ObservableField<TipNumber> TipNumber17, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18 is slot 15, the highest local id; its bit 0x40000 sits just below the
     * invalidate-all bit 0x80000.
     */
    private boolean onChangeTipNumber18(ObservableField<TipNumber> TipNumber18, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases with matching masks: first read each dirty slot and re-register its
     * listener, then write only the views whose slot was read. Each write mask must equal its read
     * mask. A broader write mask would push the default null and false into a view whose slot was
     * never read this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing the shared mask under one lock means a change arriving while
        // views are updated sets a fresh bit. That change then triggers another pass instead of
        // being cleared along with this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once so every slot lookup in this pass uses the same model, even if
        // setViewModel runs meanwhile; that call also sets 0x4 for a later pass.
        WinningNumbersViewModel viewModel = this.viewModel;
        // Defaults stand for an unread or empty slot: null values and false flags, which the write
        // phase only uses for slots selected by the same mask.
        TipNumber tipNumber1 = null;
        TipNumber tipNumber2 = null;
        TipNumber tipNumber3 = null;
        TipNumber tipNumber4 = null;
        TipNumber tipNumber5 = null;
        TipNumber tipNumber6 = null;
        TipNumber tipNumber7 = null;
        TipNumber tipNumber8 = null;
        TipNumber tipNumber9 = null;
        TipNumber tipNumber10 = null;
        TipNumber tipNumber11 = null;
        TipNumber tipNumber12 = null;
        TipNumber tipNumber13 = null;
        TipNumber tipNumber14 = null;
        TipNumber tipNumber15 = null;
        TipNumber tipNumber16 = null;
        TipNumber tipNumber17 = null;
        TipNumber tipNumber18 = null;
        boolean hasTipNumber1 = false;
        boolean hasTipNumber2 = false;
        boolean hasTipNumber3 = false;
        boolean hasTipNumber4 = false;
        boolean hasTipNumber5 = false;
        boolean hasTipNumber6 = false;
        boolean hasTipNumber7 = false;
        boolean hasTipNumber8 = false;
        boolean hasTipNumber9 = false;
        boolean hasTipNumber10 = false;
        boolean hasTipNumber11 = false;
        boolean hasTipNumber12 = false;
        boolean hasTipNumber13 = false;
        boolean hasTipNumber14 = false;
        boolean hasTipNumber15 = false;
        boolean hasTipNumber16 = false;
        boolean hasTipNumber17 = false;
        boolean hasTipNumber18 = false;

        // each number is re-read when its own flag, the view model flag (0x4) or the invalidate-all flag (0x80000) is set
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Mask 0x80005 is slot 12's own bit 0x1 plus the view model bit 0x4 plus
            // invalidate-all 0x80000. For example, a change to slot 9 sets only 0x8: 0x8 & 0x80005
            // is 0, so this block is skipped, while 0x8 & 0x8000c is 0x8, so slot 9 is re-read.
            if ((dirtyFlags & 0x80005L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber12 = null;
                if (viewModel != null) {
                    viewModelTipNumber12 = viewModel.getNumberSlot12();
                }
                // Re-registering on every read moves the listener for local id 0 to the field the
                // current model returns. A null field, from a null model or null getter result,
                // removes the listener, so an old model's field no longer triggers rebinds.
                updateRegistration(0, viewModelTipNumber12);
                if (viewModelTipNumber12 != null) {
                    tipNumber12 = viewModelTipNumber12.get();
                }
                // A slot counts as present only when the field exists and holds a non-null
                // TipNumber; a null model, null field or empty field all give false.
                hasTipNumber12 = tipNumber12 != null;
            }
            if ((dirtyFlags & 0x80006L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber10 = null;
                if (viewModel != null) {
                    viewModelTipNumber10 = viewModel.getNumberSlot10();
                }
                // Local id 1 must match onChangeTipNumber1 and bit 0x2, or a change to slot 10
                // would dirty the wrong bit and rebind a different row.
                updateRegistration(1, viewModelTipNumber10);
                if (viewModelTipNumber10 != null) {
                    tipNumber10 = viewModelTipNumber10.get();
                }
                hasTipNumber10 = tipNumber10 != null;
            }
            if ((dirtyFlags & 0x8000cL) != 0) {
                ObservableField<TipNumber> viewModelTipNumber9 = null;
                if (viewModel != null) {
                    viewModelTipNumber9 = viewModel.getNumberSlot9();
                }
                // Id 3 is used because id 2 is taken by the view model registration in
                // setViewModel.
                updateRegistration(3, viewModelTipNumber9);
                if (viewModelTipNumber9 != null) {
                    tipNumber9 = viewModelTipNumber9.get();
                }
                hasTipNumber9 = tipNumber9 != null;
            }
            if ((dirtyFlags & 0x80014L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber3 = null;
                if (viewModel != null) {
                    viewModelTipNumber3 = viewModel.getNumberSlot3();
                }
                updateRegistration(4, viewModelTipNumber3);
                if (viewModelTipNumber3 != null) {
                    tipNumber3 = viewModelTipNumber3.get();
                }
                hasTipNumber3 = tipNumber3 != null;
            }
            if ((dirtyFlags & 0x80024L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber1 = null;
                if (viewModel != null) {
                    viewModelTipNumber1 = viewModel.getNumberSlot1();
                }
                updateRegistration(5, viewModelTipNumber1);
                if (viewModelTipNumber1 != null) {
                    tipNumber1 = viewModelTipNumber1.get();
                }
                hasTipNumber1 = tipNumber1 != null;
            }
            if ((dirtyFlags & 0x80044L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber7 = null;
                if (viewModel != null) {
                    viewModelTipNumber7 = viewModel.getNumberSlot7();
                }
                updateRegistration(6, viewModelTipNumber7);
                if (viewModelTipNumber7 != null) {
                    tipNumber7 = viewModelTipNumber7.get();
                }
                hasTipNumber7 = tipNumber7 != null;
            }
            if ((dirtyFlags & 0x80084L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber5 = null;
                if (viewModel != null) {
                    viewModelTipNumber5 = viewModel.getNumberSlot5();
                }
                updateRegistration(7, viewModelTipNumber5);
                if (viewModelTipNumber5 != null) {
                    tipNumber5 = viewModelTipNumber5.get();
                }
                hasTipNumber5 = tipNumber5 != null;
            }
            if ((dirtyFlags & 0x80104L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber18 = null;
                if (viewModel != null) {
                    viewModelTipNumber18 = viewModel.getNumberSlot18();
                }
                // Slot 18 is registered under id 8; the ids follow the order of these read blocks,
                // not the slot numbers.
                updateRegistration(8, viewModelTipNumber18);
                if (viewModelTipNumber18 != null) {
                    tipNumber18 = viewModelTipNumber18.get();
                }
                hasTipNumber18 = tipNumber18 != null;
            }
            if ((dirtyFlags & 0x80204L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber16 = null;
                if (viewModel != null) {
                    viewModelTipNumber16 = viewModel.getNumberSlot16();
                }
                updateRegistration(9, viewModelTipNumber16);
                if (viewModelTipNumber16 != null) {
                    tipNumber16 = viewModelTipNumber16.get();
                }
                hasTipNumber16 = tipNumber16 != null;
            }
            if ((dirtyFlags & 0x80404L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber14 = null;
                if (viewModel != null) {
                    viewModelTipNumber14 = viewModel.getNumberSlot14();
                }
                updateRegistration(10, viewModelTipNumber14);
                if (viewModelTipNumber14 != null) {
                    tipNumber14 = viewModelTipNumber14.get();
                }
                hasTipNumber14 = tipNumber14 != null;
            }
            if ((dirtyFlags & 0x80804L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber13 = null;
                if (viewModel != null) {
                    viewModelTipNumber13 = viewModel.getNumberSlot13();
                }
                updateRegistration(11, viewModelTipNumber13);
                if (viewModelTipNumber13 != null) {
                    tipNumber13 = viewModelTipNumber13.get();
                }
                hasTipNumber13 = tipNumber13 != null;
            }
            if ((dirtyFlags & 0x81004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber11 = null;
                if (viewModel != null) {
                    viewModelTipNumber11 = viewModel.getNumberSlot11();
                }
                updateRegistration(12, viewModelTipNumber11);
                if (viewModelTipNumber11 != null) {
                    tipNumber11 = viewModelTipNumber11.get();
                }
                hasTipNumber11 = tipNumber11 != null;
            }
            if ((dirtyFlags & 0x82004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber4 = null;
                if (viewModel != null) {
                    viewModelTipNumber4 = viewModel.getNumberSlot4();
                }
                updateRegistration(13, viewModelTipNumber4);
                if (viewModelTipNumber4 != null) {
                    tipNumber4 = viewModelTipNumber4.get();
                }
                hasTipNumber4 = tipNumber4 != null;
            }
            if ((dirtyFlags & 0x84004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber2 = null;
                if (viewModel != null) {
                    viewModelTipNumber2 = viewModel.getNumberSlot2();
                }
                updateRegistration(14, viewModelTipNumber2);
                if (viewModelTipNumber2 != null) {
                    tipNumber2 = viewModelTipNumber2.get();
                }
                hasTipNumber2 = tipNumber2 != null;
            }
            if ((dirtyFlags & 0x88004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber8 = null;
                if (viewModel != null) {
                    viewModelTipNumber8 = viewModel.getNumberSlot8();
                }
                updateRegistration(15, viewModelTipNumber8);
                if (viewModelTipNumber8 != null) {
                    tipNumber8 = viewModelTipNumber8.get();
                }
                hasTipNumber8 = tipNumber8 != null;
            }
            if ((dirtyFlags & 0x90004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber6 = null;
                if (viewModel != null) {
                    viewModelTipNumber6 = viewModel.getNumberSlot6();
                }
                updateRegistration(16, viewModelTipNumber6);
                if (viewModelTipNumber6 != null) {
                    tipNumber6 = viewModelTipNumber6.get();
                }
                hasTipNumber6 = tipNumber6 != null;
            }
            if ((dirtyFlags & 0xa0004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber17 = null;
                if (viewModel != null) {
                    viewModelTipNumber17 = viewModel.getNumberSlot17();
                }
                updateRegistration(17, viewModelTipNumber17);
                if (viewModelTipNumber17 != null) {
                    tipNumber17 = viewModelTipNumber17.get();
                }
                hasTipNumber17 = tipNumber17 != null;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber15 = null;
                if (viewModel != null) {
                    viewModelTipNumber15 = viewModel.getNumberSlot15();
                }
                // Id 18 is the last of the 19 ids reserved in the constructor.
                updateRegistration(18, viewModelTipNumber15);
                if (viewModelTipNumber15 != null) {
                    tipNumber15 = viewModelTipNumber15.get();
                }
                hasTipNumber15 = tipNumber15 != null;
            }
        }
        // Write phase: each block repeats its read mask so that a view is written only in a pass
        // that actually read its slot. With a dirty mask of 0x8, only the slot 9 block below runs.
        if ((dirtyFlags & 0x80024L) != 0) {
            // The row's visibility comes from toVisibility of whether slot 1 holds a non-null
            // value. setTipNumber then receives the value itself, which may be null.
            this.rowLayout2.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber1));
            BindingAdaptersKt.setTipNumber(this.tipNumberView6, tipNumber1);
        }
        if ((dirtyFlags & 0x80084L) != 0) {
            // Here the number is set before the row's visibility, the reverse of the other blocks.
            // Slot 5 pairs tipNumberView1 with rowLayout19, both at the end of the slot 1 to 5
            // group.
            BindingAdaptersKt.setTipNumber(this.tipNumberView1, tipNumber5);
            this.rowLayout19.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber5));
        }
        if ((dirtyFlags & 0x90004L) != 0) {
            this.rowLayout3.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber6));
            BindingAdaptersKt.setTipNumber(this.tipNumberView2, tipNumber6);
        }
        if ((dirtyFlags & 0x80044L) != 0) {
            this.rowLayout4.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber7));
            BindingAdaptersKt.setTipNumber(this.tipNumberView3, tipNumber7);
        }
        if ((dirtyFlags & 0x88004L) != 0) {
            this.rowLayout5.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber8));
            BindingAdaptersKt.setTipNumber(this.tipNumberView4, tipNumber8);
        }
        if ((dirtyFlags & 0x8000cL) != 0) {
            this.rowLayout6.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber9));
            BindingAdaptersKt.setTipNumber(this.tipNumberView5, tipNumber9);
        }
        if ((dirtyFlags & 0x80006L) != 0) {
            this.rowLayout7.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber10));
            BindingAdaptersKt.setTipNumber(this.tipNumberView7, tipNumber10);
        }
        if ((dirtyFlags & 0x81004L) != 0) {
            this.rowLayout8.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber11));
            BindingAdaptersKt.setTipNumber(this.tipNumberView8, tipNumber11);
        }
        // Mask 0x80005 repeats slot 12's read mask; its bit 0x1 comes from local id 0.
        if ((dirtyFlags & 0x80005L) != 0) {
            this.rowLayout9.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber12));
            BindingAdaptersKt.setTipNumber(this.tipNumberView9, tipNumber12);
        }
        if ((dirtyFlags & 0x80804L) != 0) {
            this.rowLayout10.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber13));
            BindingAdaptersKt.setTipNumber(this.tipNumberView10, tipNumber13);
        }
        if ((dirtyFlags & 0x80404L) != 0) {
            this.rowLayout11.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber14));
            BindingAdaptersKt.setTipNumber(this.tipNumberView11, tipNumber14);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.rowLayout12.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber15));
            BindingAdaptersKt.setTipNumber(this.tipNumberView12, tipNumber15);
        }
        if ((dirtyFlags & 0x84004L) != 0) {
            // Slot 2 writes to rowLayout13 and tipNumberView16, bindings indices 3 and 4, and that
            // view keeps the dark_red tag.
            this.rowLayout13.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber2));
            BindingAdaptersKt.setTipNumber(this.tipNumberView16, tipNumber2);
        }
        if ((dirtyFlags & 0x80204L) != 0) {
            this.rowLayout14.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber16));
            BindingAdaptersKt.setTipNumber(this.tipNumberView13, tipNumber16);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {
            this.rowLayout15.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber17));
            BindingAdaptersKt.setTipNumber(this.tipNumberView14, tipNumber17);
        }
        // Slot 18 writes rowLayout16 and tipNumberView15 at indices 35 and 36, the last entries of
        // the bindings array.
        if ((dirtyFlags & 0x80104L) != 0) {
            this.rowLayout16.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber18));
            BindingAdaptersKt.setTipNumber(this.tipNumberView15, tipNumber18);
        }
        // Slot 3 writes rowLayout17 and tipNumberView17 at indices 5 and 6.
        if ((dirtyFlags & 0x80014L) != 0) {
            this.rowLayout17.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber3));
            BindingAdaptersKt.setTipNumber(this.tipNumberView17, tipNumber3);
        }
        // Slot 4 writes rowLayout18 and tipNumberView18 at indices 7 and 8; after this block every
        // slot selected by the mask has been written.
        if ((dirtyFlags & 0x82004L) != 0) {
            this.rowLayout18.setVisibility(BindingAdaptersKt.toVisibility(hasTipNumber4));
            BindingAdaptersKt.setTipNumber(this.tipNumberView18, tipNumber4);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipNumber12
        flag 1 (0x2L): viewModel.tipNumber10
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.tipNumber9
        flag 4 (0x10L): viewModel.tipNumber3
        flag 5 (0x20L): viewModel.tipNumber1
        flag 6 (0x40L): viewModel.tipNumber7
        flag 7 (0x80L): viewModel.tipNumber5
        flag 8 (0x100L): viewModel.tipNumber18
        flag 9 (0x200L): viewModel.tipNumber16
        flag 10 (0x400L): viewModel.tipNumber14
        flag 11 (0x800L): viewModel.tipNumber13
        flag 12 (0x1000L): viewModel.tipNumber11
        flag 13 (0x2000L): viewModel.tipNumber4
        flag 14 (0x4000L): viewModel.tipNumber2
        flag 15 (0x8000L): viewModel.tipNumber8
        flag 16 (0x10000L): viewModel.tipNumber6
        flag 17 (0x20000L): viewModel.tipNumber17
        flag 18 (0x40000L): viewModel.tipNumber15
        flag 19 (0x80000L): invalidate all
    flag mapping end*/
}
