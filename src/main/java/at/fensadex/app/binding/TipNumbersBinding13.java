/*
 * Binds a JokerTicketViewModel to a layout of six TipNumberView cells and a label. The view model
 * sits in registration slot 3, and the six number fields and the label field fill the other slots.
 * Each slot owns the bit 1 << slot in dirtyFlags, and 0x100 is the full-refresh bit. Change
 * callbacks and setResult set bits and request a rebind. executeBindings clears the bits
 * atomically, rereads only the fields whose masks match, pushes each TipNumber to its cell through
 * BindingAdaptersKt.setTipNumber and sets the label text through TextViewBindingAdapter.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.JokerTicketViewModel;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

public class TipNumbersBinding13 extends TipNumbersBinding12 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit layout follows registration slots, not cell order: 0x1 number 3, 0x2 label, 0x4 number
     * 4, 0x8 view model, 0x10 number 1, 0x20 number 2, 0x40 number 5, 0x80 number 6, 0x100 full
     * refresh. Changing a slot number means changing its bit and every mask that tests it.
     */
    private long dirtyFlags = -1;

    public TipNumbersBinding13(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight views are mapped: index 0 is the root, 1 the label, and 2 to 7 the six number
        // cells in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private TipNumbersBinding13(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // This 8 counts observable slots 0 to 7; the seven child views handed to the base class
        // are read back below as the inherited tipNumber1 to tipNumber6 and label.
        super(bindingComponent, view, 8
                , (TipNumberView) bindings[2]
                , (TipNumberView) bindings[3]
                , (TipNumberView) bindings[4]
                , (TipNumberView) bindings[5]
                , (TipNumberView) bindings[6]
                , (TipNumberView) bindings[7]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(null);
        this.tipNumber5.setTag(null);
        this.tipNumber6.setTag(null);
        // Clearing the tags on the root and all seven children releases the markers mapBindings
        // used to find them.
        this.label.setTag(null);
        setRootTag(view);
        // dirty flag
        invalidateAll();
    }


    /**
     * Routes a notification by registration slot to the handler that owns that slot's bit; each
     * handler reacts only to field id 0, the all-properties id sent on set, and returns false
     * otherwise so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNumberThree((ObservableField<TipNumber>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeNumberFour((ObservableField<TipNumber>) object, fieldId);
            case 3:
                return onChangeResult((JokerTicketViewModel) object, fieldId);
            case 4:
                return onChangeNumberOne((ObservableField<TipNumber>) object, fieldId);
            case 5:
                return onChangeNumberTwo((ObservableField<TipNumber>) object, fieldId);
            case 6:
                return onChangeNumberFive((ObservableField<TipNumber>) object, fieldId);
            case 7:
                return onChangeNumberSix((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    /**
     * Number 3's field is slot 0 and owns bit 0x1; every handler below follows the same pattern
     * with its own bit.
     */
    private boolean onChangeNumberThree(ObservableField<TipNumber> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNumberFour(ObservableField<TipNumber> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeResult(JokerTicketViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNumberOne(ObservableField<TipNumber> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNumberTwo(ObservableField<TipNumber> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNumberFive(ObservableField<TipNumber> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNumberSix(ObservableField<TipNumber> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }


    /**
     * Only variable id 1 maps to setResult; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setResult((JokerTicketViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@Nullable JokerTicketViewModel Result) {
        // The view model uses slot 3, so its bit is 0x8; re-registering detaches the previous
        // model, and null simply unregisters it.
        updateRegistration(3, Result);
        this.viewModel = Result;
        synchronized (this) {
            // Every per-field mask includes 0x8, so replacing the view model makes the next pass
            // reread all seven fields and redraw every cell and the label.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear under the lock so notifications arriving during the pass set fresh bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        JokerTicketViewModel result = this.viewModel;
        // values
        TipNumber tipNumber3VmNumberThreeGet = null;
        TipNumber tipNumber1VmNumberOneGet = null;
        TipNumber tipNumber5VmNumberFiveGet = null;
        String labelVmTitleGet = null;
        TipNumber tipNumber2VmNumberTwoGet = null;
        TipNumber tipNumber6VmNumberSixGet = null;
        TipNumber tipNumber4VmNumberFourGet = null;
        // observables
        ObservableField<TipNumber> resultNumber3 = null;
        ObservableField<String> resultTitle = null;
        ObservableField<TipNumber> resultNumber1 = null;
        ObservableField<TipNumber> resultNumber2 = null;
        ObservableField<TipNumber> resultNumber5 = null;
        ObservableField<TipNumber> resultNumber6 = null;
        ObservableField<TipNumber> resultNumber4 = null;

        // 0x1ff is the union of all nine bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // result.number3.get()
            if ((dirtyFlags & 0x109L) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getNumber3()
                    resultNumber3 = vm.getNumber3();
                }
                // A null field, from a missing view model or a null getter result, unregisters
                // slot 0 and leaves the cell value null; each branch below repeats this for its
                // own slot.
                updateRegistration(0, resultNumber3);

                if (resultNumber3 != null) {
                    // result.number3.get()
                    tipNumber3VmNumberThreeGet = resultNumber3.get();
                }
            }
            // result.label.get()
            if ((dirtyFlags & 0x10aL) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getLabel()
                    resultTitle = vm.getGetLabel();
                }
                updateRegistration(1, resultTitle);

                if (resultTitle != null) {
                    // result.label.get()
                    labelVmTitleGet = resultTitle.get();
                }
            }
            // result.number4.get()
            if ((dirtyFlags & 0x10cL) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getNumber4()
                    resultNumber4 = vm.getNumber4();
                }
                updateRegistration(2, resultNumber4);

                if (resultNumber4 != null) {
                    // result.number4.get()
                    tipNumber4VmNumberFourGet = resultNumber4.get();
                }
            }
            // result.number1.get()
            if ((dirtyFlags & 0x118L) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getNumber1()
                    resultNumber1 = vm.getNumber1();
                }
                updateRegistration(4, resultNumber1);

                if (resultNumber1 != null) {
                    // result.number1.get()
                    tipNumber1VmNumberOneGet = resultNumber1.get();
                }
            }
            // result.number2.get()
            if ((dirtyFlags & 0x128L) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getNumber2()
                    resultNumber2 = vm.getNumber2();
                }
                updateRegistration(5, resultNumber2);

                if (resultNumber2 != null) {
                    // result.number2.get()
                    tipNumber2VmNumberTwoGet = resultNumber2.get();
                }
            }
            // result.number5.get()
            if ((dirtyFlags & 0x148L) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getNumber5()
                    resultNumber5 = vm.getNumber5();
                }
                updateRegistration(6, resultNumber5);

                if (resultNumber5 != null) {
                    // result.number5.get()
                    tipNumber5VmNumberFiveGet = resultNumber5.get();
                }
            }
            // result.number6.get()
            if ((dirtyFlags & 0x188L) != 0) {
                JokerTicketViewModel vm = this.viewModel;
                boolean vmJavaNull = (vm != null);
                if (vmJavaNull) {
                    // result.getNumber6()
                    resultNumber6 = vm.getNumber6();
                }
                updateRegistration(7, resultNumber6);

                if (resultNumber6 != null) {
                    // result.number6.get()
                    tipNumber6VmNumberSixGet = resultNumber6.get();
                }
            }
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // Cells are filled in display order 1 to 6, independent of the slot order used for the
            // bits.
            BindingAdaptersKt.setTipNumber(this.tipNumber1, tipNumber1VmNumberOneGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber2, tipNumber2VmNumberTwoGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber3, tipNumber3VmNumberThreeGet);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber4, tipNumber4VmNumberFourGet);
        }
        // Worked case: only number 5 changed, so dirtyFlags is 0x40; 0x40 & 0x148 is 0x40 while
        // every other mask gives 0, so only tipNumber5 is redrawn. A new view model (0x8) or a
        // full refresh (0x100) passes every mask.
        if ((dirtyFlags & 0x148L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber5, tipNumber5VmNumberFiveGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber6, tipNumber6VmNumberSixGet);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // The label text comes from the view model's label field registered in slot 1, bit
            // 0x2.
            TextViewBindingAdapter.setText(this.label, labelVmTitleGet);
        }
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left means a requested rebind has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask, so this one bit makes the next pass reread all fields
            // and redraw the whole view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
