/*
 * Keeps a LinearLayout of TipNumberView widgets and a title TextView in step with a
 * BingoPickViewModel through Android data binding. The view model sits in observer slot 2 and its
 * 28 observable fields sit in slots 0 to 28. When one of them reports a change, onFieldChange sets
 * that slot's bit in the shared dirty mask mDirtyFlags, and the binding then schedules a rebind.
 * executeBindings takes and clears the mask under the object's lock, re-reads and re-registers
 * only the dirty fields, and then passes their values to BindingAdaptersKt.setTipNumber or
 * TextViewBindingAdapter.setText. setViewModel and invalidateAll each mark every field dirty, so
 * the next pass refreshes all views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.BR;
import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.BingoPickViewModel;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * Bits 0 to 28 of mDirtyFlags match the 29 observer slots handed to the superclass. Bit 29
 * (0x20000000) is a catch-all set by invalidateAll. Each field's refresh mask is its own slot bit
 * plus the view model bit 0x4 plus bit 29, so a field is re-read when it changes itself, when the
 * view model is replaced, or on a full invalidation.
 */
public class TipNumbersBinding9 extends TipNumbersBinding8  {

    /**
     * No other layouts are included, so mapBindings receives a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps eight view IDs to array slots 29 to 36 so that mapBindings also collects views that
     * carry an ID but no binding expression; the bound views in slots 0 to 28 are located by their
     * binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the 37-entry array from mapBindings, so it must stay below
        // 37 and must not clash with the tagged slots 0 to 28.
        sViewsWithIds.put(R.id.tipNumberView25, 29);
        sViewsWithIds.put(R.id.tipNumberView27, 30);
        sViewsWithIds.put(R.id.tipNumberView28, 31);
        sViewsWithIds.put(R.id.tipNumberView29, 32);
        sViewsWithIds.put(R.id.tipNumberView30, 33);
        sViewsWithIds.put(R.id.tipNumberView57, 34);
        sViewsWithIds.put(R.id.tipNumberView58, 35);
        sViewsWithIds.put(R.id.tipNumberView59, 36);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1;
    /**
     * Builds the 37-entry view array from root, one entry per numbered view, and hands it to the
     * private constructor; 37 must exceed the highest index used, which is 36 from sViewsWithIds.
     */
    public TipNumbersBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 29 as the number of observer slots, matching the slots 0 to 28 used by onFieldChange
     * and updateRegistration. The views are passed in the order of the superclass's parameters, so
     * changing an array index here attaches a value to a different widget. Slots 29 to 36 are
     * handed to the superclass but receive no values from this class.
     */
    private TipNumbersBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 29
            , (android.widget.TextView) bindings[1]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[7]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[11]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[12]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[13]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[15]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[14]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[16]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[17]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[18]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[19]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[21]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[6]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[20]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[22]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[23]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[24]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[25]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[29]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[26]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[30]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[31]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[32]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[33]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[28]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[27]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[34]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[35]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[36]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[9]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[8]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[10]
            );
        // Slot 0 of the mapBindings array is always the root view, so this cast assumes the
        // layout's root element is a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views;
        // only the 28 views written by executeBindings and the root are cleared, and the eight
        // ID-only views keep their tags.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber31.setTag(null);
        this.tipNumber32.setTag(null);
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
        this.tipNumber34.setTag(null);
        this.tipNumber26.setTag(null);
        this.tipNumber33.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Requests the first pass with every bit relevant, so current values, or nulls if no view
        // model is set yet, are pushed into all 28 bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, and bit 29 alone is enough because every refresh mask
        // contains it: 0x20000000 & 0x20000084 is non-zero, so tipNumber24 is refreshed, and the
        // same holds for every other view.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // The rebind is requested outside the lock so that the lock is held only around the mask
        // update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use. Any set bit, whether from a field
        // change, a new view model or invalidateAll, counts as pending until executeBindings sets
        // the mask back to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ID 1 is accepted, the same ID that setViewModel announces through
        // notifyPropertyChanged. Other IDs return false so the caller knows this layout has no
        // such variable. A non-null value that is not a BingoPickViewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.BingoPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BingoPickViewModel ViewModel) {
        // Replaces whatever was registered in slot 2 with the new view model, so onFieldChange
        // case 2 now hears from this instance and no longer from the previous one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every refresh mask, so a new view model, including null, makes
            // the next pass re-read all 28 fields and rewrite all 27 tip views and the title.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under ID 1, so observers of this binding see the new view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Receives change notifications for observables registered through updateRegistration. The
     * slot number picks the handler and the cast, and each cast must agree with what
     * executeBindings registered in that slot; slot 21 is the only String field. Each handler
     * returns true only after marking its bit, and the caller then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Handler names follow the slot, not the tip number. Slot 0 holds
            // viewModel.getNumber4(), slot 1 holds getTipNumber2(), slot 3 holds
            // getTipNumber16(), and so on, as listed in the flag mapping at the end of the class.
            case 0 :
                return onChangeTipNumber0((ObservableField<TipNumber>) object, fieldId);
            case 1 :
                return onChangeTipNumber1((ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onChangeViewModel((BingoPickViewModel) object, fieldId);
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
            case 19 :
                return onChangeTipNumber19((ObservableField<TipNumber>) object, fieldId);
            case 20 :
                return onChangeTipNumber20((ObservableField<TipNumber>) object, fieldId);
            case 21 :
                return onChangeStringField21((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeTipNumber22((ObservableField<TipNumber>) object, fieldId);
            case 23 :
                return onChangeTipNumber23((ObservableField<TipNumber>) object, fieldId);
            case 24 :
                return onChangeTipNumber24((ObservableField<TipNumber>) object, fieldId);
            case 25 :
                return onChangeTipNumber25((ObservableField<TipNumber>) object, fieldId);
            case 26 :
                return onChangeTipNumber26((ObservableField<TipNumber>) object, fieldId);
            case 27 :
                return onChangeTipNumber27((ObservableField<TipNumber>) object, fieldId);
            case 28 :
                return onChangeTipNumber28((ObservableField<TipNumber>) object, fieldId);
        }
        // Slots outside 0 to 28 are never registered here; returning false leaves the mask
        // unchanged and requests no rebind.
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the view model dirty and so refreshes every
     * field; a notification for a single property ID returns false and requests nothing.
     */
    private boolean onChangeViewModel(BingoPickViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: the field from getNumber4, shown in tipNumber31. ObservableField.set
     * notifies with BR._all, and that is the only ID that counts here and in every handler below.
     */
    private boolean onChangeTipNumber0(ObservableField<TipNumber> TipNumber0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the field from getNumber2, shown in tipNumber2.
     */
    private boolean onChangeTipNumber1(ObservableField<TipNumber> TipNumber1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the field from getNumber16, shown in tipNumber16.
     */
    private boolean onChangeTipNumber3(ObservableField<TipNumber> TipNumber3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the field from getNumber14, shown in tipNumber14.
     */
    private boolean onChangeTipNumber4(ObservableField<TipNumber> TipNumber4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the field from getCardPick, shown in tipNumber33.
     */
    private boolean onChangeTipNumber5(ObservableField<TipNumber> TipNumber5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the field from getNumber20, shown in tipNumber20.
     */
    private boolean onChangeTipNumber6(ObservableField<TipNumber> TipNumber6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the field from getNumber24, shown in tipNumber24.
     */
    private boolean onChangeTipNumber7(ObservableField<TipNumber> TipNumber7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the field from getHeartPick, shown in tipNumber26.
     */
    private boolean onChangeTipNumber8(ObservableField<TipNumber> TipNumber8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the field from getNumber23, shown in tipNumber23.
     */
    private boolean onChangeTipNumber9(ObservableField<TipNumber> TipNumber9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the field from getNumber12, shown in tipNumber12.
     */
    private boolean onChangeTipNumber10(ObservableField<TipNumber> TipNumber10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: the field from getNumber10, shown in tipNumber10.
     */
    private boolean onChangeTipNumber11(ObservableField<TipNumber> TipNumber11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: the field from getNumber8, shown in tipNumber8.
     */
    private boolean onChangeTipNumber12(ObservableField<TipNumber> TipNumber12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: the field from getNumber5, shown in tipNumber32.
     */
    private boolean onChangeTipNumber13(ObservableField<TipNumber> TipNumber13, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: the field from getNumber6, shown in tipNumber6.
     */
    private boolean onChangeTipNumber14(ObservableField<TipNumber> TipNumber14, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: the field from getNumber3, shown in tipNumber3.
     */
    private boolean onChangeTipNumber15(ObservableField<TipNumber> TipNumber15, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: the field from getNumber22, shown in tipNumber22.
     */
    private boolean onChangeTipNumber16(ObservableField<TipNumber> TipNumber16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: the field from getNumber18, shown in tipNumber18.
     */
    private boolean onChangeTipNumber17(ObservableField<TipNumber> TipNumber17, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: the field from getNumber17, shown in tipNumber17.
     */
    private boolean onChangeTipNumber18(ObservableField<TipNumber> TipNumber18, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: the field from getNumber15, shown in tipNumber15.
     */
    private boolean onChangeTipNumber19(ObservableField<TipNumber> TipNumber19, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: the field from getNumber11, shown in tipNumber11.
     */
    private boolean onChangeTipNumber20(ObservableField<TipNumber> TipNumber20, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000: the String field from getLabel, shown in the title TextView.
     */
    private boolean onChangeStringField21(ObservableField<String> StringField21, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000: the field from getNumber19, shown in tipNumber19.
     */
    private boolean onChangeTipNumber22(ObservableField<TipNumber> TipNumber22, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000: the field from getNumber21, shown in tipNumber21.
     */
    private boolean onChangeTipNumber23(ObservableField<TipNumber> TipNumber23, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000: the field from getNumber25, shown in tipNumber34.
     */
    private boolean onChangeTipNumber24(ObservableField<TipNumber> TipNumber24, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000: the field from getNumber1, shown in tipNumber1.
     */
    private boolean onChangeTipNumber25(ObservableField<TipNumber> TipNumber25, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000: the field from getNumber13, shown in tipNumber13.
     */
    private boolean onChangeTipNumber26(ObservableField<TipNumber> TipNumber26, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000: the field from getNumber9, shown in tipNumber9.
     */
    private boolean onChangeTipNumber27(ObservableField<TipNumber> TipNumber27, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000: the field from getNumber7, shown in tipNumber7.
     */
    private boolean onChangeTipNumber28(ObservableField<TipNumber> TipNumber28, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads and re-registers each dirty field, then writes each view
     * whose field was read. For example, if only the getNumber24 field changed, the mask is 0x80.
     * Only the read block with mask 0x20000084 and the write to tipNumber24 pass their tests, and
     * the other 27 bound views are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewModel runs meanwhile.
        BingoPickViewModel viewModel = this.viewModel;
        // These locals stay null when their block is skipped; the write phase uses the same masks,
        // so a skipped field never pushes that null into its view.
        TipNumber viewModelTipNumber1Get = null;
        TipNumber viewModelTipNumber2Get = null;
        TipNumber viewModelTipNumber3Get = null;
        TipNumber viewModelTipNumber4Get = null;
        TipNumber viewModelTipNumber5Get = null;
        TipNumber viewModelTipNumber6Get = null;
        TipNumber viewModelTipNumber7Get = null;
        TipNumber viewModelTipNumber8Get = null;
        TipNumber viewModelTipNumber9Get = null;
        TipNumber viewModelTipNumber10Get = null;
        TipNumber viewModelTipNumber11Get = null;
        TipNumber viewModelTipNumber12Get = null;
        TipNumber viewModelTipNumber13Get = null;
        TipNumber viewModelTipNumber14Get = null;
        TipNumber viewModelTipNumber15Get = null;
        TipNumber viewModelTipNumber16Get = null;
        TipNumber viewModelTipNumber17Get = null;
        TipNumber viewModelTipNumber18Get = null;
        TipNumber viewModelTipNumber19Get = null;
        TipNumber viewModelTipNumber20Get = null;
        TipNumber viewModelTipNumber21Get = null;
        TipNumber viewModelTipNumber22Get = null;
        TipNumber viewModelTipNumber23Get = null;
        TipNumber viewModelTipNumber24Get = null;
        TipNumber viewModelTipNumber25Get = null;
        TipNumber viewModelTipNumber26Get = null;
        TipNumber viewModelTipNumber27Get = null;
        java.lang.String viewModelTitleGet = null;
        // This covers bits 0 to 29. Every read and write mask below lies inside it, so with a zero
        // mask nothing is read or written.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // 0x20000005 is bit 29 (invalidateAll), bit 2 (new view model) and bit 0 (this field).
            // Every block below follows the same pattern with its own slot bit.
            if ((dirtyFlags & 0x20000005L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber4 = null;
                // With no view model the field stays null; slot 0 is then registered with null, so
                // nothing is observed there and the view receives null.
                if (viewModel != null) {
                    // read viewModel.tipNumber4
                    viewModelTipNumber4 = viewModel.getNumber4();
                }
                // Registering on every read keeps slot 0 attached to whichever field object the
                // view model returns now, so a replaced field no longer drives this slot.
                updateRegistration(0, viewModelTipNumber4);
                if (viewModelTipNumber4 != null) {
                    // An unset ObservableField yields null, and that null is passed on to
                    // tipNumber31 as is.
                    viewModelTipNumber4Get = viewModelTipNumber4.get();
                }
            }
            // 0x20000006 is bit 29, bit 2 and bit 1 for the getNumber2 field in slot 1.
            if ((dirtyFlags & 0x20000006L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber2 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber2
                    viewModelTipNumber2 = viewModel.getNumber2();
                }
                updateRegistration(1, viewModelTipNumber2);
                if (viewModelTipNumber2 != null) {
                    viewModelTipNumber2Get = viewModelTipNumber2.get();
                }
            }
            // 0x2000000c is bit 29, bit 3 (0x8) and the view model bit 0x4, for getNumber16 in
            // slot 3.
            if ((dirtyFlags & 0x2000000cL) != 0) {
                ObservableField<TipNumber> viewModelTipNumber16 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber16
                    viewModelTipNumber16 = viewModel.getNumber16();
                }
                updateRegistration(3, viewModelTipNumber16);
                if (viewModelTipNumber16 != null) {
                    viewModelTipNumber16Get = viewModelTipNumber16.get();
                }
            }
            if ((dirtyFlags & 0x20000014L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber14 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber14
                    viewModelTipNumber14 = viewModel.getNumber14();
                }
                updateRegistration(4, viewModelTipNumber14);
                if (viewModelTipNumber14 != null) {
                    viewModelTipNumber14Get = viewModelTipNumber14.get();
                }
            }
            // Whatever the local's name says, this block reads getCardPick in slot 5, and its
            // value goes to tipNumber33.
            if ((dirtyFlags & 0x20000024L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber27 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber27
                    viewModelTipNumber27 = viewModel.getCardPick();
                }
                updateRegistration(5, viewModelTipNumber27);
                if (viewModelTipNumber27 != null) {
                    viewModelTipNumber27Get = viewModelTipNumber27.get();
                }
            }
            if ((dirtyFlags & 0x20000044L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber20 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber20
                    viewModelTipNumber20 = viewModel.getNumber20();
                }
                updateRegistration(6, viewModelTipNumber20);
                if (viewModelTipNumber20 != null) {
                    viewModelTipNumber20Get = viewModelTipNumber20.get();
                }
            }
            if ((dirtyFlags & 0x20000084L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber24 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber24
                    viewModelTipNumber24 = viewModel.getNumber24();
                }
                updateRegistration(7, viewModelTipNumber24);
                if (viewModelTipNumber24 != null) {
                    viewModelTipNumber24Get = viewModelTipNumber24.get();
                }
            }
            // This block reads getHeartPick in slot 8, and its value goes to tipNumber26.
            if ((dirtyFlags & 0x20000104L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber26 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber26
                    viewModelTipNumber26 = viewModel.getHeartPick();
                }
                updateRegistration(8, viewModelTipNumber26);
                if (viewModelTipNumber26 != null) {
                    viewModelTipNumber26Get = viewModelTipNumber26.get();
                }
            }
            if ((dirtyFlags & 0x20000204L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber23 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber23
                    viewModelTipNumber23 = viewModel.getNumber23();
                }
                updateRegistration(9, viewModelTipNumber23);
                if (viewModelTipNumber23 != null) {
                    viewModelTipNumber23Get = viewModelTipNumber23.get();
                }
            }
            if ((dirtyFlags & 0x20000404L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber12 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber12
                    viewModelTipNumber12 = viewModel.getNumber12();
                }
                updateRegistration(10, viewModelTipNumber12);
                if (viewModelTipNumber12 != null) {
                    viewModelTipNumber12Get = viewModelTipNumber12.get();
                }
            }
            if ((dirtyFlags & 0x20000804L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber10 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber10
                    viewModelTipNumber10 = viewModel.getNumber10();
                }
                updateRegistration(11, viewModelTipNumber10);
                if (viewModelTipNumber10 != null) {
                    viewModelTipNumber10Get = viewModelTipNumber10.get();
                }
            }
            if ((dirtyFlags & 0x20001004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber8 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber8
                    viewModelTipNumber8 = viewModel.getNumber8();
                }
                updateRegistration(12, viewModelTipNumber8);
                if (viewModelTipNumber8 != null) {
                    viewModelTipNumber8Get = viewModelTipNumber8.get();
                }
            }
            // The getNumber5 value read here is shown in tipNumber32, not in a view with a
            // matching number.
            if ((dirtyFlags & 0x20002004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber5 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber5
                    viewModelTipNumber5 = viewModel.getNumber5();
                }
                updateRegistration(13, viewModelTipNumber5);
                if (viewModelTipNumber5 != null) {
                    viewModelTipNumber5Get = viewModelTipNumber5.get();
                }
            }
            if ((dirtyFlags & 0x20004004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber6 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber6
                    viewModelTipNumber6 = viewModel.getNumber6();
                }
                updateRegistration(14, viewModelTipNumber6);
                if (viewModelTipNumber6 != null) {
                    viewModelTipNumber6Get = viewModelTipNumber6.get();
                }
            }
            if ((dirtyFlags & 0x20008004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber3 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber3
                    viewModelTipNumber3 = viewModel.getNumber3();
                }
                updateRegistration(15, viewModelTipNumber3);
                if (viewModelTipNumber3 != null) {
                    viewModelTipNumber3Get = viewModelTipNumber3.get();
                }
            }
            if ((dirtyFlags & 0x20010004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber22 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber22
                    viewModelTipNumber22 = viewModel.getNumber22();
                }
                updateRegistration(16, viewModelTipNumber22);
                if (viewModelTipNumber22 != null) {
                    viewModelTipNumber22Get = viewModelTipNumber22.get();
                }
            }
            if ((dirtyFlags & 0x20020004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber18 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber18
                    viewModelTipNumber18 = viewModel.getNumber18();
                }
                updateRegistration(17, viewModelTipNumber18);
                if (viewModelTipNumber18 != null) {
                    viewModelTipNumber18Get = viewModelTipNumber18.get();
                }
            }
            if ((dirtyFlags & 0x20040004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber17 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber17
                    viewModelTipNumber17 = viewModel.getNumber17();
                }
                updateRegistration(18, viewModelTipNumber17);
                if (viewModelTipNumber17 != null) {
                    viewModelTipNumber17Get = viewModelTipNumber17.get();
                }
            }
            if ((dirtyFlags & 0x20080004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber15 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber15
                    viewModelTipNumber15 = viewModel.getNumber15();
                }
                updateRegistration(19, viewModelTipNumber15);
                if (viewModelTipNumber15 != null) {
                    viewModelTipNumber15Get = viewModelTipNumber15.get();
                }
            }
            if ((dirtyFlags & 0x20100004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber11 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber11
                    viewModelTipNumber11 = viewModel.getNumber11();
                }
                updateRegistration(20, viewModelTipNumber11);
                if (viewModelTipNumber11 != null) {
                    viewModelTipNumber11Get = viewModelTipNumber11.get();
                }
            }
            // Slot 21 is the only String field. Its value goes to the title TextView rather than
            // to a tip view, and its cast in onFieldChange is ObservableField<String>.
            if ((dirtyFlags & 0x20200004L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getLabel();
                }
                updateRegistration(21, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x20400004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber19 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber19
                    viewModelTipNumber19 = viewModel.getNumber19();
                }
                updateRegistration(22, viewModelTipNumber19);
                if (viewModelTipNumber19 != null) {
                    viewModelTipNumber19Get = viewModelTipNumber19.get();
                }
            }
            if ((dirtyFlags & 0x20800004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber21 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber21
                    viewModelTipNumber21 = viewModel.getNumber21();
                }
                updateRegistration(23, viewModelTipNumber21);
                if (viewModelTipNumber21 != null) {
                    viewModelTipNumber21Get = viewModelTipNumber21.get();
                }
            }
            // The getNumber25 value read here is shown in tipNumber34.
            if ((dirtyFlags & 0x21000004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber25 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber25
                    viewModelTipNumber25 = viewModel.getNumber25();
                }
                updateRegistration(24, viewModelTipNumber25);
                if (viewModelTipNumber25 != null) {
                    viewModelTipNumber25Get = viewModelTipNumber25.get();
                }
            }
            // 0x22000004 is bit 29, bit 25 (0x2000000) and bit 2, for getNumber1 in slot 25.
            if ((dirtyFlags & 0x22000004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber1 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber1
                    viewModelTipNumber1 = viewModel.getNumber1();
                }
                updateRegistration(25, viewModelTipNumber1);
                if (viewModelTipNumber1 != null) {
                    viewModelTipNumber1Get = viewModelTipNumber1.get();
                }
            }
            if ((dirtyFlags & 0x24000004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber13 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber13
                    viewModelTipNumber13 = viewModel.getNumber13();
                }
                updateRegistration(26, viewModelTipNumber13);
                if (viewModelTipNumber13 != null) {
                    viewModelTipNumber13Get = viewModelTipNumber13.get();
                }
            }
            if ((dirtyFlags & 0x28000004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber9 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber9
                    viewModelTipNumber9 = viewModel.getNumber9();
                }
                updateRegistration(27, viewModelTipNumber9);
                if (viewModelTipNumber9 != null) {
                    viewModelTipNumber9Get = viewModelTipNumber9.get();
                }
            }
            // 0x30000004 is bit 28 (0x10000000, slot 28) together with bit 29 and bit 2, for
            // getNumber7.
            if ((dirtyFlags & 0x30000004L) != 0) {
                ObservableField<TipNumber> viewModelTipNumber7 = null;
                if (viewModel != null) {
                    // read viewModel.tipNumber7
                    viewModelTipNumber7 = viewModel.getNumber7();
                }
                updateRegistration(28, viewModelTipNumber7);
                if (viewModelTipNumber7 != null) {
                    viewModelTipNumber7Get = viewModelTipNumber7.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20200004L) != 0) {
                // The writes start only after every read has finished. Each write is guarded by
                // the same mask as its read, so a mask mismatch between the two would either skip
                // a refresh or write a stale null.
                TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x22000004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber1, viewModelTipNumber1Get);
        }
        if ((dirtyFlags & 0x20000006L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber2, viewModelTipNumber2Get);
        }
        if ((dirtyFlags & 0x20008004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber3, viewModelTipNumber3Get);
        }
        if ((dirtyFlags & 0x20000005L) != 0) {
                // tipNumber31 shows the getNumber4 value from slot 0.
                BindingAdaptersKt.setTipNumber(this.tipNumber31, viewModelTipNumber4Get);
        }
        if ((dirtyFlags & 0x20002004L) != 0) {
                // tipNumber32 shows the getNumber5 value from slot 13.
                BindingAdaptersKt.setTipNumber(this.tipNumber32, viewModelTipNumber5Get);
        }
        if ((dirtyFlags & 0x20004004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber6, viewModelTipNumber6Get);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber7, viewModelTipNumber7Get);
        }
        if ((dirtyFlags & 0x20001004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber8, viewModelTipNumber8Get);
        }
        if ((dirtyFlags & 0x28000004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber9, viewModelTipNumber9Get);
        }
        if ((dirtyFlags & 0x20000804L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber10, viewModelTipNumber10Get);
        }
        if ((dirtyFlags & 0x20100004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber11, viewModelTipNumber11Get);
        }
        if ((dirtyFlags & 0x20000404L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber12, viewModelTipNumber12Get);
        }
        if ((dirtyFlags & 0x24000004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber13, viewModelTipNumber13Get);
        }
        if ((dirtyFlags & 0x20000014L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber14, viewModelTipNumber14Get);
        }
        if ((dirtyFlags & 0x20080004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber15, viewModelTipNumber15Get);
        }
        if ((dirtyFlags & 0x2000000cL) != 0) {
                // This mask includes bit 3 (0x8), so tipNumber16 also follows changes to the
                // getNumber16 field.
                BindingAdaptersKt.setTipNumber(this.tipNumber16, viewModelTipNumber16Get);
        }
        if ((dirtyFlags & 0x20040004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber17, viewModelTipNumber17Get);
        }
        if ((dirtyFlags & 0x20020004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber18, viewModelTipNumber18Get);
        }
        if ((dirtyFlags & 0x20400004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber19, viewModelTipNumber19Get);
        }
        if ((dirtyFlags & 0x20000044L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber20, viewModelTipNumber20Get);
        }
        if ((dirtyFlags & 0x20800004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber21, viewModelTipNumber21Get);
        }
        if ((dirtyFlags & 0x20010004L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber22, viewModelTipNumber22Get);
        }
        if ((dirtyFlags & 0x20000204L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber23, viewModelTipNumber23Get);
        }
        if ((dirtyFlags & 0x20000084L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber24, viewModelTipNumber24Get);
        }
        if ((dirtyFlags & 0x21000004L) != 0) {
                // tipNumber34 shows the getNumber25 value from slot 24.
                BindingAdaptersKt.setTipNumber(this.tipNumber34, viewModelTipNumber25Get);
        }
        if ((dirtyFlags & 0x20000104L) != 0) {
                // tipNumber26 shows the getHeartPick value from slot 8.
                BindingAdaptersKt.setTipNumber(this.tipNumber26, viewModelTipNumber26Get);
        }
        if ((dirtyFlags & 0x20000024L) != 0) {
                // tipNumber33 shows the getCardPick value from slot 5; this is the last view
                // written in the pass.
                BindingAdaptersKt.setTipNumber(this.tipNumber33, viewModelTipNumber27Get);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.tipNumber4
        flag 1 (0x2L): viewModel.tipNumber2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.tipNumber16
        flag 4 (0x10L): viewModel.tipNumber14
        flag 5 (0x20L): viewModel.tipNumber27
        flag 6 (0x40L): viewModel.tipNumber20
        flag 7 (0x80L): viewModel.tipNumber24
        flag 8 (0x100L): viewModel.tipNumber26
        flag 9 (0x200L): viewModel.tipNumber23
        flag 10 (0x400L): viewModel.tipNumber12
        flag 11 (0x800L): viewModel.tipNumber10
        flag 12 (0x1000L): viewModel.tipNumber8
        flag 13 (0x2000L): viewModel.tipNumber5
        flag 14 (0x4000L): viewModel.tipNumber6
        flag 15 (0x8000L): viewModel.tipNumber3
        flag 16 (0x10000L): viewModel.tipNumber22
        flag 17 (0x20000L): viewModel.tipNumber18
        flag 18 (0x40000L): viewModel.tipNumber17
        flag 19 (0x80000L): viewModel.tipNumber15
        flag 20 (0x100000L): viewModel.tipNumber11
        flag 21 (0x200000L): viewModel.title
        flag 22 (0x400000L): viewModel.tipNumber19
        flag 23 (0x800000L): viewModel.tipNumber21
        flag 24 (0x1000000L): viewModel.tipNumber25
        flag 25 (0x2000000L): viewModel.tipNumber1
        flag 26 (0x4000000L): viewModel.tipNumber13
        flag 27 (0x8000000L): viewModel.tipNumber9
        flag 28 (0x10000000L): viewModel.tipNumber7
        flag 29 (0x20000000L): null
    flag mapping end*/
}
