/*
 * Keeps a bingo tip screen in step with a BingoPickViewModel: a title text and 27 tip number views
 * each show one observable field of the view model. The constructor finds the views in the
 * inflated layout and asks for a first full bind. Changes come in through setViewModel or
 * onFieldChange, which set bits in the shared mDirtyFlags under a lock. executeBindings later
 * takes those bits, re-reads only the fields they mark, moves its change listeners to the current
 * field objects and pushes the values into the views. Every bit check and every write to
 * mDirtyFlags happens inside synchronized(this).
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.BR;
import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * Subclass of BingoTipsBinding, which holds the view fields and mViewModel that this class fills
 * in. Local id n (0 to 28) stands for one observable source and owns dirty bit 1 << n. Id 2 is the
 * view model itself; the others are its fields.
 */
public class BingoTipNumbersBinding extends BingoTipsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array, for views that mapBindings must find
     * by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 29 to 31 are handed to the superclass, but no step below clears their tags or
        // writes values into them.
        sViewsWithIds.put(R.id.tipNumberView57, 29);
        sViewsWithIds.put(R.id.tipNumberView58, 30);
        sViewsWithIds.put(R.id.tipNumberView59, 31);
    }
    // views
    private final LinearLayout mboundView0;
    // dirty flags; bit 0x20000000 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array (indices 0 to 31):
     * tagged views by their tag number, and the three id-mapped views at slots 29 to 31.
     */
    public BingoTipNumbersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. Its slot order does not follow the argument order of the superclass,
     * so each index below must stay paired with its parameter.
     */
    private BingoTipNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 here is the number of local observable ids (0 to 28) that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 29
            , (android.widget.TextView) bindings[1]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[7]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[11]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[12]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[13]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[15]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[14]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[16]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[17]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[18]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[19]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[21]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[6]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[20]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[22]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[23]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[24]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[25]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[26]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[4]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[28]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[27]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[29]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[30]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[31]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[9]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[8]
            , (at.fensadex.app.ui.widget.BingoTipNumberView) bindings[10]
            );
        // Slot 0 is the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each view keeps those tags from being
        // read as view data later.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(null);
        this.tipNumber5.setTag(null);
        this.tipNumber6.setTag(null);
        this.tipNumber7.setTag(null);
        this.tipNumber8.setTag(null);
        this.tipNumber9.setTag(null);
        this.tipNumber10.setTag(null);
        this.tipNumber11.setTag(null);
        this.tipNumber12.setTag(null);
        this.tipNumber13.setTag(null);
        this.tipNumber14.setTag(null);
        this.tipNumber15.setTag(null);
        this.tipNumber16.setTag(null);
        this.tipNumber17.setTag(null);
        this.tipNumber18.setTag(null);
        this.tipNumber19.setTag(null);
        this.tipNumber20.setTag(null);
        this.tipNumber21.setTag(null);
        this.tipNumber22.setTag(null);
        this.tipNumber23.setTag(null);
        this.tipNumber24.setTag(null);
        this.tipNumber25.setTag(null);
        this.tipNumber26.setTag(null);
        this.tipNumber27.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings pass reads every field, even
        // before any view model is set.
        this.invalidateAll();
    }

    /**
     * Replaces all pending bits with the full-rebind bit instead of OR-ing it in. Nothing is lost,
     * because every mask tested in executeBindings contains 0x20000000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // Schedules executeBindings. The view values change only when that pass runs.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings, which clears the
     * field to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by variable id. It accepts only id 1 and returns false for any
     * other id, leaving the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if a non-null object of another type is passed with
        // id 1.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.BingoPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps in a new view model. A null view model is allowed: executeBindings then reads no
     * fields and passes null to every view.
     */
    public void setViewModel(at.fensadex.app.model.bean.BingoPickViewModel ViewModel) {
        // Moves the local id 2 listener from the old view model to the new one, so that
        // whole-object change notices from the new model reach onTipViewModelChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every field mask in executeBindings, so setting it makes the next
            // pass re-read and rewrite all 28 fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that variable id 1 changed, the same id that setVariable
        // accepts.
        notifyPropertyChanged(1);
        // Schedules the pass that will apply the bit set above.
        super.requestRebind();
    }

    /**
     * Called with the local id of the source that changed. Each case passes the work to a handler
     * that sets bit 1 << localFieldId. A true result tells the caller that the binding is now
     * dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTipNumberChanged0((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 1 :
                return onTipNumberChanged1((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 2 :
                return onTipViewModelChanged((at.fensadex.app.model.bean.BingoPickViewModel) object, fieldId);
            case 3 :
                return onTipNumberChanged3((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 4 :
                return onTipNumberChanged4((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 5 :
                return onTipNumberChanged5((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 6 :
                return onTipNumberChanged6((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 7 :
                return onTipNumberChanged7((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 8 :
                return onTipNumberChanged8((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 9 :
                return onTipNumberChanged9((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 10 :
                return onTipNumberChanged10((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 11 :
                return onTipNumberChanged11((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 12 :
                return onTipNumberChanged12((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 13 :
                return onTipNumberChanged13((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 14 :
                return onTipNumberChanged14((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 15 :
                return onTipNumberChanged15((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 16 :
                return onTipNumberChanged16((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 17 :
                return onTipNumberChanged17((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 18 :
                return onTipNumberChanged18((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 19 :
                return onTipNumberChanged19((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 20 :
                return onTipNumberChanged20((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 21 :
                // Local id 21 is the label field. It is the one source of String type, and its bit
                // 0x200000 drives the title view.
                return onStatusTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onTipNumberChanged22((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 23 :
                return onTipNumberChanged23((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 24 :
                return onTipNumberChanged24((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 25 :
                return onTipNumberChanged25((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 26 :
                return onTipNumberChanged26((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 27 :
                return onTipNumberChanged27((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 28 :
                return onTipNumberChanged28((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        // Any other local id is not watched here, so nothing is marked dirty.
        return false;
    }
    /**
     * Local id 0 is registered on the view model's number12 field, so its bit 0x1 leads
     * executeBindings to re-read number12 and update tipNumber4.
     */
    private boolean onTipNumberChanged0(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        // ObservableField.set reports its change as BR._all. Other field ids are ignored and the
        // method returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged1(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts only to a whole-object change (BR._all) on the view model. Such a change re-reads
     * every field, because all masks include 0x4. A change notice for one named property returns
     * false and changes nothing.
     */
    private boolean onTipViewModelChanged(at.fensadex.app.model.bean.BingoPickViewModel TipViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged3(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged4(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged5(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged6(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged7(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is registered on heartPick, so bit 0x200 refreshes tipNumber23.
     */
    private boolean onTipNumberChanged9(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22 watches number4, so bit 0x400000 refreshes tipNumber19.
     */
    private boolean onTipNumberChanged22(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged23(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26 watches number19, so bit 0x4000000 refreshes tipNumber13.
     */
    private boolean onTipNumberChanged26(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged25(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged24(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged19(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 watches number7, so bit 0x100 refreshes tipNumber26.
     */
    private boolean onTipNumberChanged8(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 28 holds the highest field bit, 0x10000000. It sits one step below the full-rebind
     * bit 0x20000000, so any new source would need a bit past both.
     */
    private boolean onTipNumberChanged28(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged15(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged18(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged27(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged10(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged13(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged20(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the label field (local id 21), so a set of the label text re-runs the title update.
     */
    private boolean onStatusTextChanged(androidx.databinding.ObservableField<java.lang.String> StatusTextChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged14(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged11(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged12(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 watches cardPick, so bit 0x10000 refreshes tipNumber22.
     */
    private boolean onTipNumberChanged16(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipNumberChanged17(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It reads the dirty bits, re-reads each marked field from the
     * current view model, moves its listener to the current field object, and then writes the
     * values into the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives while the views
        // are being written sets fresh bits and asks for another pass, instead of being wiped out
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so that all fields in this pass come from the same view model
        // even if setViewModel runs meanwhile.
        at.fensadex.app.model.bean.BingoPickViewModel viewModel = mViewModel;
        // Every field and value starts as null. A block that does not run leaves its pair null,
        // and the matching view write below is skipped by the same mask.
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber12 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber12Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber10 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber10Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber23 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber23Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber21 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber21Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber9 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber9Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber3 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber3Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber1 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber1Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber7 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber7Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelHeartPick = null;
        at.fensadex.app.entity.TipNumber viewModelHeartPickGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber5 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber5Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber18 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber18Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber16 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber16Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber14 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber14Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber13 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber13Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber11 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber11Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelCardPick = null;
        at.fensadex.app.entity.TipNumber viewModelCardPickGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber25 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber25Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber24 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber24Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber22 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber22Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber20 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber20Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber4 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber4Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber2 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber2Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber8 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber8Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber6 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber6Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber19 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber19Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber17 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber17Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber15 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber15Get = null;

        // 0x3fffffff covers bits 0 to 29: the 29 local ids plus the full-rebind bit. If none is
        // set, all reads are skipped.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // Each mask is full-rebind (0x20000000), view-model-changed (0x4) and the field's own
            // bit. Here 0x5 is 0x4 | 0x1, bit 0x1 being local id 0 (number12).
            if ((dirtyFlags & 0x20000005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number12
                        viewModelNumber12 = viewModel.getNumber12();
                    }
                    // Re-registers local id 0 on the current number12 field. If the view model now
                    // returns another field object, or null, the old listener is dropped, so later
                    // sets on a stale field no longer mark this binding.
                    updateRegistration(0, viewModelNumber12);


                    // A null view model or a null field leaves the value null. That null is then
                    // passed on to tipNumber4, which clears it instead of failing.
                    if (viewModelNumber12 != null) {
                        // read viewModel.number12.get()
                        viewModelNumber12Get = viewModelNumber12.get();
                    }
            }
            if ((dirtyFlags & 0x20000006L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number10
                        viewModelNumber10 = viewModel.getNumber10();
                    }
                    updateRegistration(1, viewModelNumber10);


                    if (viewModelNumber10 != null) {
                        // read viewModel.number10.get()
                        viewModelNumber10Get = viewModelNumber10.get();
                    }
            }
            // Mask 0x2000000c is 0x8 | 0x4 plus full rebind. 0x8 is 1 << 3, so for example a set
            // on number23 goes onFieldChange case 3, then bit 0x8, then this block, then
            // tipNumber16.
            if ((dirtyFlags & 0x2000000cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number23
                        viewModelNumber23 = viewModel.getNumber23();
                    }
                    updateRegistration(3, viewModelNumber23);


                    if (viewModelNumber23 != null) {
                        // read viewModel.number23.get()
                        viewModelNumber23Get = viewModelNumber23.get();
                    }
            }
            if ((dirtyFlags & 0x20000014L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number21
                        viewModelNumber21 = viewModel.getNumber21();
                    }
                    updateRegistration(4, viewModelNumber21);


                    if (viewModelNumber21 != null) {
                        // read viewModel.number21.get()
                        viewModelNumber21Get = viewModelNumber21.get();
                    }
            }
            if ((dirtyFlags & 0x20000024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number9
                        viewModelNumber9 = viewModel.getNumber9();
                    }
                    updateRegistration(5, viewModelNumber9);


                    if (viewModelNumber9 != null) {
                        // read viewModel.number9.get()
                        viewModelNumber9Get = viewModelNumber9.get();
                    }
            }
            if ((dirtyFlags & 0x20000044L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number3
                        viewModelNumber3 = viewModel.getNumber3();
                    }
                    updateRegistration(6, viewModelNumber3);


                    if (viewModelNumber3 != null) {
                        // read viewModel.number3.get()
                        viewModelNumber3Get = viewModelNumber3.get();
                    }
            }
            if ((dirtyFlags & 0x20000084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number1
                        viewModelNumber1 = viewModel.getNumber1();
                    }
                    updateRegistration(7, viewModelNumber1);


                    if (viewModelNumber1 != null) {
                        // read viewModel.number1.get()
                        viewModelNumber1Get = viewModelNumber1.get();
                    }
            }
            if ((dirtyFlags & 0x20000104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number7
                        viewModelNumber7 = viewModel.getNumber7();
                    }
                    updateRegistration(8, viewModelNumber7);


                    if (viewModelNumber7 != null) {
                        // read viewModel.number7.get()
                        viewModelNumber7Get = viewModelNumber7.get();
                    }
            }
            // heartPick uses local id 9: 1 << 9 is 0x200, giving mask 0x20000204. Its value goes
            // to tipNumber23.
            if ((dirtyFlags & 0x20000204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.heartPick
                        viewModelHeartPick = viewModel.getHeartPick();
                    }
                    updateRegistration(9, viewModelHeartPick);


                    if (viewModelHeartPick != null) {
                        // read viewModel.heartPick.get()
                        viewModelHeartPickGet = viewModelHeartPick.get();
                    }
            }
            if ((dirtyFlags & 0x20000404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number5
                        viewModelNumber5 = viewModel.getNumber5();
                    }
                    updateRegistration(10, viewModelNumber5);


                    if (viewModelNumber5 != null) {
                        // read viewModel.number5.get()
                        viewModelNumber5Get = viewModelNumber5.get();
                    }
            }
            if ((dirtyFlags & 0x20000804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number18
                        viewModelNumber18 = viewModel.getNumber18();
                    }
                    updateRegistration(11, viewModelNumber18);


                    if (viewModelNumber18 != null) {
                        // read viewModel.number18.get()
                        viewModelNumber18Get = viewModelNumber18.get();
                    }
            }
            if ((dirtyFlags & 0x20001004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number16
                        viewModelNumber16 = viewModel.getNumber16();
                    }
                    updateRegistration(12, viewModelNumber16);


                    if (viewModelNumber16 != null) {
                        // read viewModel.number16.get()
                        viewModelNumber16Get = viewModelNumber16.get();
                    }
            }
            if ((dirtyFlags & 0x20002004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number14
                        viewModelNumber14 = viewModel.getNumber14();
                    }
                    updateRegistration(13, viewModelNumber14);


                    if (viewModelNumber14 != null) {
                        // read viewModel.number14.get()
                        viewModelNumber14Get = viewModelNumber14.get();
                    }
            }
            if ((dirtyFlags & 0x20004004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number13
                        viewModelNumber13 = viewModel.getNumber13();
                    }
                    updateRegistration(14, viewModelNumber13);


                    if (viewModelNumber13 != null) {
                        // read viewModel.number13.get()
                        viewModelNumber13Get = viewModelNumber13.get();
                    }
            }
            if ((dirtyFlags & 0x20008004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number11
                        viewModelNumber11 = viewModel.getNumber11();
                    }
                    updateRegistration(15, viewModelNumber11);


                    if (viewModelNumber11 != null) {
                        // read viewModel.number11.get()
                        viewModelNumber11Get = viewModelNumber11.get();
                    }
            }
            // cardPick uses local id 16: 1 << 16 is 0x10000, giving mask 0x20010004. Its value
            // goes to tipNumber22.
            if ((dirtyFlags & 0x20010004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardPick
                        viewModelCardPick = viewModel.getCardPick();
                    }
                    updateRegistration(16, viewModelCardPick);


                    if (viewModelCardPick != null) {
                        // read viewModel.cardPick.get()
                        viewModelCardPickGet = viewModelCardPick.get();
                    }
            }
            if ((dirtyFlags & 0x20020004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number25
                        viewModelNumber25 = viewModel.getNumber25();
                    }
                    updateRegistration(17, viewModelNumber25);


                    if (viewModelNumber25 != null) {
                        // read viewModel.number25.get()
                        viewModelNumber25Get = viewModelNumber25.get();
                    }
            }
            if ((dirtyFlags & 0x20040004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number24
                        viewModelNumber24 = viewModel.getNumber24();
                    }
                    updateRegistration(18, viewModelNumber24);


                    if (viewModelNumber24 != null) {
                        // read viewModel.number24.get()
                        viewModelNumber24Get = viewModelNumber24.get();
                    }
            }
            if ((dirtyFlags & 0x20080004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number22
                        viewModelNumber22 = viewModel.getNumber22();
                    }
                    updateRegistration(19, viewModelNumber22);


                    if (viewModelNumber22 != null) {
                        // read viewModel.number22.get()
                        viewModelNumber22Get = viewModelNumber22.get();
                    }
            }
            if ((dirtyFlags & 0x20100004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number20
                        viewModelNumber20 = viewModel.getNumber20();
                    }
                    updateRegistration(20, viewModelNumber20);


                    if (viewModelNumber20 != null) {
                        // read viewModel.number20.get()
                        viewModelNumber20Get = viewModelNumber20.get();
                    }
            }
            // The label is the one String field. Bit 0x200000 (local id 21) selects this block and
            // the title write.
            if ((dirtyFlags & 0x20200004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(21, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0x20400004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number4
                        viewModelNumber4 = viewModel.getNumber4();
                    }
                    updateRegistration(22, viewModelNumber4);


                    if (viewModelNumber4 != null) {
                        // read viewModel.number4.get()
                        viewModelNumber4Get = viewModelNumber4.get();
                    }
            }
            if ((dirtyFlags & 0x20800004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number2
                        viewModelNumber2 = viewModel.getNumber2();
                    }
                    updateRegistration(23, viewModelNumber2);


                    if (viewModelNumber2 != null) {
                        // read viewModel.number2.get()
                        viewModelNumber2Get = viewModelNumber2.get();
                    }
            }
            if ((dirtyFlags & 0x21000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number8
                        viewModelNumber8 = viewModel.getNumber8();
                    }
                    updateRegistration(24, viewModelNumber8);


                    if (viewModelNumber8 != null) {
                        // read viewModel.number8.get()
                        viewModelNumber8Get = viewModelNumber8.get();
                    }
            }
            if ((dirtyFlags & 0x22000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number6
                        viewModelNumber6 = viewModel.getNumber6();
                    }
                    updateRegistration(25, viewModelNumber6);


                    if (viewModelNumber6 != null) {
                        // read viewModel.number6.get()
                        viewModelNumber6Get = viewModelNumber6.get();
                    }
            }
            if ((dirtyFlags & 0x24000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number19
                        viewModelNumber19 = viewModel.getNumber19();
                    }
                    updateRegistration(26, viewModelNumber19);


                    if (viewModelNumber19 != null) {
                        // read viewModel.number19.get()
                        viewModelNumber19Get = viewModelNumber19.get();
                    }
            }
            if ((dirtyFlags & 0x28000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number17
                        viewModelNumber17 = viewModel.getNumber17();
                    }
                    updateRegistration(27, viewModelNumber17);


                    if (viewModelNumber17 != null) {
                        // read viewModel.number17.get()
                        viewModelNumber17Get = viewModelNumber17.get();
                    }
            }
            // number15 uses local id 28 (bit 0x10000000). A set on it leaves dirtyFlags at
            // 0x10000000, so only this block and the tipNumber7 write run.
            if ((dirtyFlags & 0x30000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number15
                        viewModelNumber15 = viewModel.getNumber15();
                    }
                    updateRegistration(28, viewModelNumber15);


                    if (viewModelNumber15 != null) {
                        // read viewModel.number15.get()
                        viewModelNumber15Get = viewModelNumber15.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20200004L) != 0) {

            // Writes the label text into the title view through the standard TextView adapter.
            // Each write below tests the same mask as its read block, so a view is written only
            // when its value was freshly read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x22000004L) != 0) {

            // tipNumber1 shows number6, keyed by bit 0x2000000 (local id 25). Pairings between
            // views and fields do not follow numeric order, so a change must keep each read mask
            // and write mask equal.
            BindingAdaptersKt.setTipNumber(this.tipNumber1, viewModelNumber6Get);
        }
        if ((dirtyFlags & 0x20000006L) != 0) {

            // tipNumber2 shows number10, local id 1 (bit 0x2).
            BindingAdaptersKt.setTipNumber(this.tipNumber2, viewModelNumber10Get);
        }
        if ((dirtyFlags & 0x20008004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber3, viewModelNumber11Get);
        }
        if ((dirtyFlags & 0x20000005L) != 0) {

            // tipNumber4 shows number12, local id 0 (bit 0x1).
            BindingAdaptersKt.setTipNumber(this.tipNumber4, viewModelNumber12Get);
        }
        if ((dirtyFlags & 0x20002004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber5, viewModelNumber14Get);
        }
        if ((dirtyFlags & 0x20004004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber6, viewModelNumber13Get);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

            // tipNumber7 shows number15, local id 28 (bit 0x10000000).
            BindingAdaptersKt.setTipNumber(this.tipNumber7, viewModelNumber15Get);
        }
        if ((dirtyFlags & 0x20001004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber8, viewModelNumber16Get);
        }
        if ((dirtyFlags & 0x28000004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber9, viewModelNumber17Get);
        }
        if ((dirtyFlags & 0x20000804L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber10, viewModelNumber18Get);
        }
        if ((dirtyFlags & 0x20100004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber11, viewModelNumber20Get);
        }
        if ((dirtyFlags & 0x20000404L) != 0) {

            // tipNumber12 shows number5, local id 10 (bit 0x400).
            BindingAdaptersKt.setTipNumber(this.tipNumber12, viewModelNumber5Get);
        }
        if ((dirtyFlags & 0x24000004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber13, viewModelNumber19Get);
        }
        if ((dirtyFlags & 0x20000014L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber14, viewModelNumber21Get);
        }
        if ((dirtyFlags & 0x20080004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber15, viewModelNumber22Get);
        }
        if ((dirtyFlags & 0x2000000cL) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber16, viewModelNumber23Get);
        }
        if ((dirtyFlags & 0x20040004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber17, viewModelNumber24Get);
        }
        if ((dirtyFlags & 0x20020004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber18, viewModelNumber25Get);
        }
        if ((dirtyFlags & 0x20400004L) != 0) {

            // tipNumber19 shows number4, local id 22 (bit 0x400000).
            BindingAdaptersKt.setTipNumber(this.tipNumber19, viewModelNumber4Get);
        }
        if ((dirtyFlags & 0x20000044L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber20, viewModelNumber3Get);
        }
        if ((dirtyFlags & 0x20800004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber21, viewModelNumber2Get);
        }
        if ((dirtyFlags & 0x20010004L) != 0) {

            // tipNumber22 shows cardPick instead of a numbered field, keyed by local id 16.
            BindingAdaptersKt.setTipNumber(this.tipNumber22, viewModelCardPickGet);
        }
        if ((dirtyFlags & 0x20000204L) != 0) {

            // tipNumber23 shows heartPick, keyed by local id 9.
            BindingAdaptersKt.setTipNumber(this.tipNumber23, viewModelHeartPickGet);
        }
        if ((dirtyFlags & 0x20000084L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber24, viewModelNumber1Get);
        }
        if ((dirtyFlags & 0x21000004L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber25, viewModelNumber8Get);
        }
        if ((dirtyFlags & 0x20000104L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber26, viewModelNumber7Get);
        }
        if ((dirtyFlags & 0x20000024L) != 0) {

            // tipNumber27 shows number9, local id 5 (bit 0x20). This is the last of the 28 writes,
            // one for each field read above.
            BindingAdaptersKt.setTipNumber(this.tipNumber27, viewModelNumber9Get);
        }
    }
}
