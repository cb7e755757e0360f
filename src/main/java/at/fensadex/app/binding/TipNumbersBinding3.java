/*
 * Shows eight TipNumber values from a GenericPickViewModel in eight TipNumberView children of a
 * RelativeLayout, passing each value through BindingAdaptersKt.setTipNumber. Slot 2 observes the
 * model, and slots 0-1 and 3-8 observe the eight ObservableField<TipNumber> objects it returns. A
 * change in slot n sets dirty bit 1 << n, and 0x200 marks a full pass. executeBindings takes and
 * clears the bits under the lock, re-reads each field whose mask has a set bit, and updates only
 * the matching view. Views are not filled in getter order: getNumber3 and getNumber4 feed the
 * first two views, getNumber1 and getNumber2 the third and fourth, getNumber7 and getNumber8 the
 * fifth and sixth, and getNumber5 and getNumber6 the seventh and eighth.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

public class TipNumbersBinding3 extends ProfileBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone, so all nine views carry binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * The views are assigned by tag index, bindings[1] through bindings[8], to tipNumber1View
     * through tipNumber8View in that order. executeBindings decides which getter feeds each one.
     */
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber1View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber2View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber3View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber4View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber5View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber6View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber7View;
    @androidx.annotation.Nullable
    private final TipNumberView tipNumber8View;

    /**
     * mapBindings collects nine views, the root plus eight TipNumberViews, indexed by binding tag.
     */
    public TipNumbersBinding3(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TipNumbersBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observation slots, 0 to 8: eight fields and the model.
        super(bindingComponent, root, 9
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each tag is cleared right after the cast, so the view is not found again later as a
        // tagged view waiting to be bound.
        this.rootLayout.setTag(null);
        this.tipNumber1View = (TipNumberView) bindings[1];
        this.tipNumber1View.setTag(null);
        this.tipNumber2View = (TipNumberView) bindings[2];
        this.tipNumber2View.setTag(null);
        this.tipNumber3View = (TipNumberView) bindings[3];
        this.tipNumber3View.setTag(null);
        this.tipNumber4View = (TipNumberView) bindings[4];
        this.tipNumber4View.setTag(null);
        this.tipNumber5View = (TipNumberView) bindings[5];
        this.tipNumber5View.setTag(null);
        this.tipNumber6View = (TipNumberView) bindings[6];
        this.tipNumber6View.setTag(null);
        this.tipNumber7View = (TipNumberView) bindings[7];
        this.tipNumber7View.setTag(null);
        this.tipNumber8View = (TipNumberView) bindings[8];
        this.tipNumber8View.setTag(null);
        setRootTag(root);
        // Bit 0x200 from invalidateAll is in every mask, so the first pass sets all eight views.
        // Until a model is set, each gets a null TipNumber.
        invalidateAll();
    }
    /**
     * Slot ids. Slot n always reaches a handler that sets bit 1 << n, so slot 2 (the model) gives
     * 0x4 and slot 8 gives 0x100.
     */
    private static final int VAR_INDEX_0_NUMBERS_1 = 0;
    private static final int VAR_INDEX_1_NUMBERS_2 = 1;
    private static final int VAR_INDEX_2_VIEW_MODEL = 2;
    private static final int VAR_INDEX_3_NUMBERS_3 = 3;
    private static final int VAR_INDEX_4_NUMBERS_4 = 4;
    private static final int VAR_INDEX_5_NUMBERS_5 = 5;
    private static final int VAR_INDEX_6_NUMBERS_6 = 6;
    private static final int VAR_INDEX_7_NUMBERS_7 = 7;
    private static final int VAR_INDEX_8_NUMBERS_8 = 8;

    /**
     * Only fieldId 0, a change of the whole model, counts; other ids return false, so no rebind is
     * queued. Bit 0x4 is in all eight masks, so every field is re-read.
     */
    private boolean onChangeViewModel(at.fensadex.app.model.bean.GenericPickViewModel ViewModel_, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 3 holds the field from getNumber3. Its bit 0x8 falls under mask 0x20c and updates
     * tipNumber1View.
     */
    private boolean onChangeNumbers3(androidx.databinding.ObservableField<TipNumber> numbers3, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 4 holds the field from getNumber4. Its bit 0x10 falls under mask 0x214 and updates
     * tipNumber2View.
     */
    private boolean onChangeNumbers4(androidx.databinding.ObservableField<TipNumber> numbers4, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 0 holds the field from getNumber1. Its bit 0x1 falls under mask 0x205 and updates
     * tipNumber3View.
     */
    private boolean onChangeNumbers1(androidx.databinding.ObservableField<TipNumber> numbers1, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 1 holds the field from getNumber2. Its bit 0x2 falls under mask 0x206 and updates
     * tipNumber4View.
     */
    private boolean onChangeNumbers2(androidx.databinding.ObservableField<TipNumber> numbers2, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 7 holds the field from getNumber7. Its bit 0x80 falls under mask 0x284 and updates
     * tipNumber5View.
     */
    private boolean onChangeNumbers7(androidx.databinding.ObservableField<TipNumber> numbers7, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 8 holds the field from getNumber8. Its bit 0x100 falls under mask 0x304 and updates
     * tipNumber6View; it is the highest field bit, just below the full-pass bit 0x200.
     */
    private boolean onChangeNumbers8(androidx.databinding.ObservableField<TipNumber> numbers8, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 5 holds the field from getNumber5. Its bit 0x20 falls under mask 0x224 and updates
     * tipNumber7View.
     */
    private boolean onChangeNumbers5(androidx.databinding.ObservableField<TipNumber> numbers5, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 6 holds the field from getNumber6. Its bit 0x40 falls under mask 0x244 and updates
     * tipNumber8View.
     */
    private boolean onChangeNumbers6(androidx.databinding.ObservableField<TipNumber> numbers6, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Dispatches a notification by slot. An unknown slot returns false and queues nothing.
        switch (localFieldId) {
            case VAR_INDEX_0_NUMBERS_1 :
                return onChangeNumbers1((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_1_NUMBERS_2 :
                return onChangeNumbers2((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_2_VIEW_MODEL :
                return onChangeViewModel((at.fensadex.app.model.bean.GenericPickViewModel) object, fieldId);
            case VAR_INDEX_3_NUMBERS_3 :
                return onChangeNumbers3((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_4_NUMBERS_4 :
                return onChangeNumbers4((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_5_NUMBERS_5 :
                return onChangeNumbers5((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_6_NUMBERS_6 :
                return onChangeNumbers6((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_7_NUMBERS_7 :
                return onChangeNumbers7((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case VAR_INDEX_8_NUMBERS_8 :
                return onChangeNumbers8((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    /**
     * Registers the new model on slot 2 before storing it, so its change events reach
     * onChangeViewModel; null drops that listener. Bit 0x4 marks all eight fields stale,
     * notifyPropertyChanged(1) reports variable 1 as changed, and requestRebind schedules the
     * pass.
     */
    public void setViewModel(@androidx.annotation.Nullable at.fensadex.app.model.bean.GenericPickViewModel ViewModel) {
        updateRegistration(VAR_INDEX_2_VIEW_MODEL, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout. Any other id returns false with no effect.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.GenericPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass leaves bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Get variable data
        at.fensadex.app.model.bean.GenericPickViewModel ViewModel = viewModel;
        androidx.databinding.ObservableField<TipNumber> Numbers1 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers2 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers3 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers4 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers5 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers6 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers7 = null;
        androidx.databinding.ObservableField<TipNumber> Numbers8 = null;
        TipNumber Number1 = null;
        TipNumber Number2 = null;
        TipNumber Number3 = null;
        TipNumber Number4 = null;
        TipNumber Number5 = null;
        TipNumber Number6 = null;
        TipNumber Number7 = null;
        TipNumber Number8 = null;

        // 0x3ff is every bit from 0x1 to 0x200. When the result is zero nothing is read and no
        // view is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each mask is the field bit plus 0x4 (model) plus 0x200 (full pass). For example,
            // after a set on the slot 0 field the flags are 0x1. Since 0x1 & 0x205 is nonzero,
            // only this block and the tipNumber3View block run, and the other seven views keep
            // their values.
            if ((dirtyFlags & 0x205L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers1
                        Numbers1 = ViewModel.getNumber1();
                    }
                    // Registration follows the current field object even when it is null. A field
                    // the model stops returning then no longer sets bit 0x1.
                    updateRegistration(VAR_INDEX_0_NUMBERS_1, Numbers1);
                    if (Numbers1 != null) {
                        // read viewModel.numbers1.get()
                        Number1 = Numbers1.get();
                    }
                }
            if ((dirtyFlags & 0x206L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers2
                        Numbers2 = ViewModel.getNumber2();
                    }
                    updateRegistration(VAR_INDEX_1_NUMBERS_2, Numbers2);
                    if (Numbers2 != null) {
                        // read viewModel.numbers2.get()
                        Number2 = Numbers2.get();
                    }
                }
            // Mask 0x20c is slot 3's bit 0x8 together with the model bit and the full-pass bit.
            if ((dirtyFlags & 0x20cL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers3
                        Numbers3 = ViewModel.getNumber3();
                    }
                    updateRegistration(VAR_INDEX_3_NUMBERS_3, Numbers3);
                    if (Numbers3 != null) {
                        // read viewModel.numbers3.get()
                        Number3 = Numbers3.get();
                    }
                }
            if ((dirtyFlags & 0x214L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers4
                        Numbers4 = ViewModel.getNumber4();
                    }
                    updateRegistration(VAR_INDEX_4_NUMBERS_4, Numbers4);
                    if (Numbers4 != null) {
                        // read viewModel.numbers4.get()
                        Number4 = Numbers4.get();
                    }
                }
            if ((dirtyFlags & 0x224L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers5
                        Numbers5 = ViewModel.getNumber5();
                    }
                    updateRegistration(VAR_INDEX_5_NUMBERS_5, Numbers5);
                    if (Numbers5 != null) {
                        // read viewModel.numbers5.get()
                        Number5 = Numbers5.get();
                    }
                }
            if ((dirtyFlags & 0x244L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers6
                        Numbers6 = ViewModel.getNumber6();
                    }
                    updateRegistration(VAR_INDEX_6_NUMBERS_6, Numbers6);
                    if (Numbers6 != null) {
                        // read viewModel.numbers6.get()
                        Number6 = Numbers6.get();
                    }
                }
            if ((dirtyFlags & 0x284L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers7
                        Numbers7 = ViewModel.getNumber7();
                    }
                    updateRegistration(VAR_INDEX_7_NUMBERS_7, Numbers7);
                    if (Numbers7 != null) {
                        // read viewModel.numbers7.get()
                        Number7 = Numbers7.get();
                    }
                }
            // Mask 0x304 = 0x200 | 0x100 | 0x4, for slot 8.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.numbers8
                        Numbers8 = ViewModel.getNumber8();
                    }
                    updateRegistration(VAR_INDEX_8_NUMBERS_8, Numbers8);
                    if (Numbers8 != null) {
                        // read viewModel.numbers8.get()
                        Number8 = Numbers8.get();
                    }
                }
        }
        // Each view block uses its field's read mask, so a view is set only in the pass that just
        // read its value. When the model or field is null, a null TipNumber is passed to
        // setTipNumber.
        if ((dirtyFlags & 0x20cL) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber1View, Number3);
            }
        if ((dirtyFlags & 0x214L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber2View, Number4);
            }
        if ((dirtyFlags & 0x205L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber3View, Number1);
            }
        if ((dirtyFlags & 0x206L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber4View, Number2);
            }
        if ((dirtyFlags & 0x284L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber5View, Number7);
            }
        if ((dirtyFlags & 0x304L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber6View, Number8);
            }
        if ((dirtyFlags & 0x224L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber7View, Number5);
            }
        if ((dirtyFlags & 0x244L) != 0) {
                BindingAdaptersKt.setTipNumber(this.tipNumber8View, Number6);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, between a setter or field change and the scheduled
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x200 instead of OR-ing it in. Pending bits need no keeping, because every mask
        // includes 0x200.
        synchronized(this) {
            // mark every binding as dirty
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
