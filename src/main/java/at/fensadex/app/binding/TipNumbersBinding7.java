/*
 * Binds seven tip number views and a summary text to a view model holding seven observable
 * TipNumber fields: number1 to number6 and bonusNumber. setViewModel watches the model in slot 0
 * (bit 0x1), executeBindings watches the seven fields in slots 1 to 7 (bits 0x2 to 0x80), and
 * 0x100 marks a full refresh. Each field has its own mask that joins its bit with 0x1 and 0x100. A
 * change in one field therefore re-reads and redraws only its own view, while a new model or a
 * full refresh redraws all of them. The bonus number also feeds the summaryText visibility.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TipNumbersBinding7 extends TipBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView summaryText;
    private long mDirtyFlags = -1L;

    public TipNumbersBinding7(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        // mapBindings returns 9 entries: index 0 is the root layout, index 7 the summary text, and
        // the rest are the tip number views handed to the parent.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TipNumbersBinding7(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 8 passed up equals the registration slots 0 to 7 used by this class.
        super(_bindingComponent, root, 8
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[1]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[6]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[7];
        this.summaryText.setTag(null);
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(null);
        this.tipNumber5.setTag(null);
        this.tipNumber6.setTag(null);
        this.tipNumber7.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x100, a bit present in every mask of executeBindings, so the first
        // pass fills all seven numbers and the summary visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies above the eight slot bits 0x1 to 0x80, so it never collides with a
                // field change.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false without touching the model.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.TipResultWithBonusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.model.bean.TipResultWithBonusViewModel ViewModel) {
        // The model goes into slot 0 with bit 0x1. Every field mask includes 0x1, so replacing the
        // model re-reads all seven fields.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the order of registration in executeBindings, not the handler names:
        // 1 is bonusNumber, 2 number3, 3 number4, 4 number1, 5 number2, 6 number5 and 7 number6.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((at.fensadex.app.model.bean.TipResultWithBonusViewModel) object, fieldId);
            case 1 :
                return onChangeNumberOne((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 2 :
                return onChangeNumberTwo((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 3 :
                return onChangeNumberThree((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 4 :
                return onChangeNumberFour((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 5 :
                return onChangeNumberFive((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 6 :
                return onChangeNumberSix((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 7 :
                return onChangeNumberSeven((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.model.bean.TipResultWithBonusViewModel ViewModelObject, int fieldId) {
        // Only fieldId 0 marks the model dirty; other property ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is bonusNumber; bit 0x2 is part of mask 0x103, which drives tipNumber7 and the
     * summary visibility.
     */
    private boolean onChangeNumberOne(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberOneObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is number3; bit 0x4 selects mask 0x105 and so tipNumber3.
     */
    private boolean onChangeNumberTwo(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberTwoObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is number4; bit 0x8 selects mask 0x109 and so tipNumber4.
     */
    private boolean onChangeNumberThree(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberThreeObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is number1; bit 0x10 selects mask 0x111 and so tipNumber1.
     */
    private boolean onChangeNumberFour(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberFourObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is number2; bit 0x20 selects mask 0x121 and so tipNumber2.
     */
    private boolean onChangeNumberFive(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberFiveObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is number5; bit 0x40 selects mask 0x141 and so tipNumber5.
     */
    private boolean onChangeNumberSix(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberSixObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is number6; bit 0x80 selects mask 0x181 and so tipNumber6.
     */
    private boolean onChangeNumberSeven(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberSevenObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.entity.TipNumber numberTwo = null;
        boolean numberOneNullSummaryTextVISIBLEGONE = false;
        at.fensadex.app.entity.TipNumber numberThree = null;
        // The model field is read once, so every block in this pass works with the same model.
        at.fensadex.app.model.bean.TipResultWithBonusViewModel viewModel = model;
        at.fensadex.app.entity.TipNumber numberFour = null;
        at.fensadex.app.entity.TipNumber numberOne = null;
        at.fensadex.app.entity.TipNumber numberFive = null;
        at.fensadex.app.entity.TipNumber numberSix = null;
        at.fensadex.app.entity.TipNumber bonusNumber = null;
        at.fensadex.app.entity.TipNumber numberOneBonus = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber3 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber4 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber1 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber2 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber5 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber6 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelBonusNumber = null;

        // 0x1ff covers all nine bits; when none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 is 0x100 | 0x2 | 0x1: a full refresh, a new model, or a change of the
            // bonusNumber field.
            if ((dirtyFlags & 0x103L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bonusNumber
                        viewModelBonusNumber = viewModel.getBonusNumber();
                    }
                    // Registering null, as happens when there is no model, empties slot 1, so an
                    // old bonus field stops triggering rebinds.
                    updateRegistration(1, viewModelBonusNumber);


                    if (viewModelBonusNumber != null) {
                        // read viewModel.bonusNumber.get()
                        bonusNumber = viewModelBonusNumber.get();
                    }


                    // read (viewModel.bonusNumber.get()) != (null)
                    numberOneNullSummaryTextVISIBLEGONE = (bonusNumber) != (null);
                // numberOneBonus and the visibility flag both come from the same bonus value; the
                // flag is true only when that value is non-null.
                numberOneBonus = bonusNumber;
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number3
                        viewModelNumber3 = viewModel.getNumber3();
                    }
                    updateRegistration(2, viewModelNumber3);


                    if (viewModelNumber3 != null) {
                        // read viewModel.number3.get()
                        numberThree = viewModelNumber3.get();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number4
                        viewModelNumber4 = viewModel.getNumber4();
                    }
                    updateRegistration(3, viewModelNumber4);


                    if (viewModelNumber4 != null) {
                        // read viewModel.number4.get()
                        numberFour = viewModelNumber4.get();
                    }
            }
            // Example: the number1 field changes, so onChangeNumberFour sets 0x10. Of the seven
            // masks only 0x111 shares that bit, so number1 is the only field read and tipNumber1
            // the only view updated.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number1
                        viewModelNumber1 = viewModel.getNumber1();
                    }
                    updateRegistration(4, viewModelNumber1);


                    if (viewModelNumber1 != null) {
                        // read viewModel.number1.get()
                        numberOne = viewModelNumber1.get();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number2
                        viewModelNumber2 = viewModel.getNumber2();
                    }
                    updateRegistration(5, viewModelNumber2);


                    if (viewModelNumber2 != null) {
                        // read viewModel.number2.get()
                        numberTwo = viewModelNumber2.get();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number5
                        viewModelNumber5 = viewModel.getNumber5();
                    }
                    updateRegistration(6, viewModelNumber5);


                    if (viewModelNumber5 != null) {
                        // read viewModel.number5.get()
                        numberFive = viewModelNumber5.get();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number6
                        viewModelNumber6 = viewModel.getNumber6();
                    }
                    updateRegistration(7, viewModelNumber6);


                    if (viewModelNumber6 != null) {
                        // read viewModel.number6.get()
                        numberSix = viewModelNumber6.get();
                    }
            }
        }
        // With no bonus number, toVisibility receives false and tipNumber7 gets null; with one,
        // toVisibility receives true and tipNumber7 gets that TipNumber.
        if ((dirtyFlags & 0x103L) != 0) {

            this.summaryText.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(numberOneNullSummaryTextVISIBLEGONE));
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber7, numberOneBonus);
        }
        // Each setter below repeats the mask of its read block, so a view is updated exactly when
        // its value was re-read. With no model, each setTipNumber call that runs receives null.
        if ((dirtyFlags & 0x111L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber1, numberOne);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber2, numberTwo);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber3, numberThree);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber4, numberFour);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber5, numberFive);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber6, numberSix);
        }
    }
}
