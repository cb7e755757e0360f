/*
 * Binds five tip number views and a TextView to a ticket view model that has five observable
 * TipNumber fields and an observable label string. setSummaryViewModel watches the model in slot 3
 * (bit 0x8). executeBindings watches number3, label, number4, number1, number2 and number5 in
 * slots 0, 1, 2, 4, 5 and 6, and 0x80 marks a full refresh. Each view has a mask joining its
 * field's bit with 0x8 and 0x80, so one field change updates one view, while a new model or a full
 * refresh updates all six.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TipSummaryBinding extends TipGridBinding {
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
    private long mDirtyFlags = -1L;

    public TipSummaryBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        // mapBindings returns 7 entries: index 0 is the root layout, index 1 the TextView, and
        // indexes 2 to 6 the tip number views.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TipSummaryBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 7 passed up equals the registration slots 0 to 6 used here.
        super(_bindingComponent, root, 7
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[6]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(null);
        this.tipNumber5.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x80, which every mask in executeBindings contains, so the first pass
        // fills all five numbers and the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits above the seven slot bits 0x1 to 0x40, so it never collides with a
                // field change.
                mDirtyFlags = 0x80L;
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
        if (1 == variableId) {
            // Only variable id 1 is accepted; any other id returns false.
            setSummaryViewModel((at.fensadex.app.model.bean.ZahlenlottoTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryViewModel(@Nullable at.fensadex.app.model.bean.ZahlenlottoTicketViewModel SummaryViewModel) {
        // The model uses slot 3 and bit 0x8, not bit 0x1. Every mask below includes 0x8, so a new
        // model re-reads all six fields.
        updateRegistration(3, SummaryViewModel);
        this.model = SummaryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the order of registration in executeBindings rather than the handler names:
        // 0 is number3, 1 label, 2 number4, 3 the model, 4 number1, 5 number2 and 6 number5.
        switch (localFieldId) {
            case 0 :
                return onChangeNumberZero((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 1 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNumberTwo((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 3 :
                return onChangeSummaryViewModel((at.fensadex.app.model.bean.ZahlenlottoTicketViewModel) object, fieldId);
            case 4 :
                return onChangeNumberFour((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 5 :
                return onChangeNumberFive((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 6 :
                return onChangeNumberSix((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is number3; bit 0x1 selects mask 0x89 and so tipNumber3.
     */
    private boolean onChangeNumberZero(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> NumberZeroObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the label field; bit 0x2 selects mask 0x8a and so the TextView.
     */
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> TextObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is number4; bit 0x4 selects mask 0x8c and so tipNumber4.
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
     * Only fieldId 0 marks the model dirty with 0x8; other property ids return false and cause no
     * rebind.
     */
    private boolean onChangeSummaryViewModel(at.fensadex.app.model.bean.ZahlenlottoTicketViewModel SummaryViewModelObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is number1; bit 0x10 selects mask 0x98 and so tipNumber1.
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
     * Slot 5 is number2; bit 0x20 selects mask 0xa8 and so tipNumber2.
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
     * Slot 6 is number5; bit 0x40 selects mask 0xc8 and so tipNumber5.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock keeps changes that arrive during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model field is read once, so every block in this pass sees the same model.
        at.fensadex.app.model.bean.ZahlenlottoTicketViewModel summaryViewModel = this.model;
        at.fensadex.app.entity.TipNumber numberTwo = null;
        at.fensadex.app.entity.TipNumber numberThree = null;
        at.fensadex.app.entity.TipNumber numberFive = null;
        at.fensadex.app.entity.TipNumber numberOne = null;
        at.fensadex.app.entity.TipNumber numberFour = null;
        java.lang.String label = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> summaryViewModelNumber3 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> summaryViewModelNumber4 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> summaryViewModelNumber1 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> summaryViewModelNumber2 = null;
        androidx.databinding.ObservableField<java.lang.String> summaryViewModelLabel = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> summaryViewModelNumber5 = null;

        // 0xff covers all eight bits; with none set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 is 0x80 | 0x8 | 0x1: a full refresh, a new model, or a change of number3.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.number3
                        summaryViewModelNumber3 = summaryViewModel.getNumber3();
                    }
                    // Registering null when there is no model empties slot 0, so an old number3
                    // field stops triggering rebinds.
                    updateRegistration(0, summaryViewModelNumber3);


                    if (summaryViewModelNumber3 != null) {
                        // read summaryViewModel.number3.get()
                        numberThree = summaryViewModelNumber3.get();
                    }
            }
            // The label comes from getGetLabel(); mask 0x8a joins its bit 0x2 with 0x8 and 0x80.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.label
                        summaryViewModelLabel = summaryViewModel.getGetLabel();
                    }
                    updateRegistration(1, summaryViewModelLabel);


                    if (summaryViewModelLabel != null) {
                        // read summaryViewModel.label.get()
                        label = summaryViewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.number4
                        summaryViewModelNumber4 = summaryViewModel.getNumber4();
                    }
                    updateRegistration(2, summaryViewModelNumber4);


                    if (summaryViewModelNumber4 != null) {
                        // read summaryViewModel.number4.get()
                        numberFour = summaryViewModelNumber4.get();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.number1
                        summaryViewModelNumber1 = summaryViewModel.getNumber1();
                    }
                    updateRegistration(4, summaryViewModelNumber1);


                    if (summaryViewModelNumber1 != null) {
                        // read summaryViewModel.number1.get()
                        numberOne = summaryViewModelNumber1.get();
                    }
            }
            // Example: the number2 field changes, so onChangeNumberFive sets 0x20. Only mask 0xa8
            // shares that bit (0x89, 0x8a, 0x8c, 0x98 and 0xc8 do not), so number2 alone is read
            // and tipNumber2 alone is updated.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.number2
                        summaryViewModelNumber2 = summaryViewModel.getNumber2();
                    }
                    updateRegistration(5, summaryViewModelNumber2);


                    if (summaryViewModelNumber2 != null) {
                        // read summaryViewModel.number2.get()
                        numberTwo = summaryViewModelNumber2.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.number5
                        summaryViewModelNumber5 = summaryViewModel.getNumber5();
                    }
                    updateRegistration(6, summaryViewModelNumber5);


                    if (summaryViewModelNumber5 != null) {
                        // read summaryViewModel.number5.get()
                        numberFive = summaryViewModelNumber5.get();
                    }
            }
        }
        // Each setter repeats the mask of its read block, so a view changes only when its value
        // was re-read. With no model, each setTipNumber call that runs receives null.
        if ((dirtyFlags & 0x98L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber1, numberOne);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber2, numberTwo);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber3, numberThree);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber4, numberFour);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber5, numberFive);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // label is null when there is no model or the label field holds null, and that null is
            // passed on to the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }
}
