/*
 * Keeps one lucky-day grid item in step with a LuckyDayPickViewModel. Each observable field the
 * model exposes is registered in a numbered slot. When a field reports a change, onFieldChange
 * sends the slot to a handler that sets that slot's dirty bit and returns true, and
 * setLuckyDayModel sets the model bit and asks for a rebind. executeBindings then takes and clears
 * the bits under the lock, re-reads and re-registers only the fields whose mask matches, and
 * pushes those values into the views. The constructor ends with invalidateAll, so the first pass
 * sets every view.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.LuckyDayPickViewModel;
import at.fensadex.app.ui.widget.LuckyDayNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * Binds a LuckyDayPickViewModel to four number views and two labels. Dirty bits: 1 number1, 2
 * number2, 4 label, 8 the model, 16 number3, 32 lucky day text, 64 lucky day number, 128 full
 * rebind. Each mask is 128|8 plus its own bit; for example, 200 = 128+64+8.
 */
public class LuckyDayItemBinding extends LuckyDayGridBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three container ids take slots 7, 8 and 9 of the array that mapBindings fills. No
        // expression in executeBindings reads or writes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerTop, 7);
        sViewsWithIds.put(R.id.containerBottom, 8);
        sViewsWithIds.put(R.id.containerSymbol, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Read and written only inside synchronized (this), so change callbacks and the binding pass
     * never see half an update.
     */
    private long dirtyFlags;

    public LuckyDayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the view array, slots 0 to 9, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LuckyDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6, that onFieldChange dispatches on. The array
        // entries are cast to the view types the superclass constructor takes.
        super(bindingComponent, root, 7, (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[7], (LuckyDayNumberView) bindings[5], (TextView) bindings[1], (LuckyDayNumberView) bindings[2], (TextView) bindings[6], (LuckyDayNumberView) bindings[3], (LuckyDayNumberView) bindings[4]);
        // The invalidateAll call at the end of this constructor replaces this with 128. Either
        // value matches every mask.
        this.dirtyFlags = -1;
        this.firstNumber.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondNumber.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdNumber.setTag(null);
        this.fourthNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 number1, 1 number2, 2 getLabel, 3
        // the model, 4 number3, 5 lucky day text, 6 lucky day number. Each handler sets bit 1 <<
        // slot, so slot 4 sets 16.
        switch (localFieldId) {
            case 0:
                return onChangeFirstNumber((ObservableField) object, fieldId);
            case 1:
                return onChangeMiddleNumber((ObservableField) object, fieldId);
            case 2:
                return onChangeTopLabel((ObservableField) object, fieldId);
            case 3:
                return onChangeSymbolModel((LuckyDayPickViewModel) object, fieldId);
            case 4:
                return onChangeBottomNumber((ObservableField) object, fieldId);
            case 5:
                return onChangeBottomLabel((ObservableField) object, fieldId);
            case 6:
                return onChangeTopNumber((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSymbolModel(LuckyDayPickViewModel SymbolModel, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id leaves the flags untouched and
        // returns false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomNumber(ObservableField<TipNumber> bottomNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopNumber(ObservableField<TipNumber> topNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMiddleNumber(ObservableField<TipNumber> middleNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstNumber(ObservableField<TipNumber> firstNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomLabel(ObservableField<String> bottomLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopLabel(ObservableField<String> topLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. For any other id nothing changes, and false tells the
        // caller that this binding has no such variable.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setLuckyDayModel((LuckyDayPickViewModel) variable);
        }
        return variableSet;
    }

    public void setLuckyDayModel(@Nullable LuckyDayPickViewModel SymbolModel) {
        // Moves slot 3 to the new model, so the model's own change reports reach
        // onChangeSymbolModel. Bit 8 is in every mask, so a new model refreshes all six views.
        updateRegistration(3, SymbolModel);
        this.viewModel = SymbolModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Tells listeners on this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TipNumber number1Get = null;
        String luckyDayNumberGet = null;
        TipNumber number3Get = null;
        String luckyDayTextGet = null;
        TipNumber labelGet = null;
        TipNumber number2Get = null;
        synchronized (this) {
            // The bits are taken and cleared in one locked step. A change reported while views are
            // being set therefore adds fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LuckyDayPickViewModel SymbolModel = this.viewModel;
        // 255 covers all eight bits. For example, a change in number3 alone leaves 16. That passes
        // 152 and no other mask, so only number3 is re-read and only secondNumber is set.
        if ((255 & dirtyFlags) != 0) {
            if ((dirtyFlags & 137) != 0) {
                ObservableField<TipNumber> number1 = null;
                if (SymbolModel != null) {
                    number1 = SymbolModel.getNumber1();
                }
                // Registering again on every read keeps slot 0 on whatever field the current model
                // returns. With no model the slot is registered with null.
                updateRegistration(0, number1);
                if (number1 != null) {
                    number1Get = number1.get();
                }
            }
            if ((dirtyFlags & 138) != 0) {
                ObservableField<TipNumber> number2 = null;
                if (SymbolModel != null) {
                    number2 = SymbolModel.getNumber2();
                }
                updateRegistration(1, number2);
                if (number2 != null) {
                    number2Get = number2.get();
                }
            }
            if ((dirtyFlags & 140) != 0) {
                ObservableField<String> luckyDayNumber = null;
                if (SymbolModel != null) {
                    luckyDayNumber = SymbolModel.getLabel();
                }
                updateRegistration(2, luckyDayNumber);
                if (luckyDayNumber != null) {
                    luckyDayNumberGet = luckyDayNumber.get();
                }
            }
            if ((dirtyFlags & 152) != 0) {
                ObservableField<TipNumber> number3 = null;
                if (SymbolModel != null) {
                    number3 = SymbolModel.getNumber3();
                }
                updateRegistration(4, number3);
                if (number3 != null) {
                    number3Get = number3.get();
                }
            }
            if ((dirtyFlags & 168) != 0) {
                ObservableField<String> luckyDayText = null;
                if (SymbolModel != null) {
                    luckyDayText = SymbolModel.getLuckyDayText();
                }
                updateRegistration(5, luckyDayText);
                if (luckyDayText != null) {
                    luckyDayTextGet = luckyDayText.get();
                }
            }
            // The lucky day number feeds thirdNumber.
            if ((dirtyFlags & 200) != 0) {
                ObservableField<TipNumber> label = null;
                if (SymbolModel != null) {
                    label = SymbolModel.getLuckyDayNumber();
                }
                updateRegistration(6, label);
                if (label != null) {
                    labelGet = label.get();
                }
            }
        }
        // Targets: number1 to firstNumber, label to firstLabel, number3 to secondNumber,
        // luckyDayText to secondLabel, luckyDayNumber to thirdNumber, number2 to fourthNumber. With no
        // model, each receives null.
        if ((dirtyFlags & 137) != 0) {
            BindingAdaptersKt.setTipNumber(this.firstNumber, number1Get);
        }
        if ((dirtyFlags & 140) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, luckyDayNumberGet);
        }
        if ((dirtyFlags & 152) != 0) {
            BindingAdaptersKt.setTipNumber(this.secondNumber, number3Get);
        }
        if ((dirtyFlags & 168) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, luckyDayTextGet);
        }
        if ((dirtyFlags & 200) != 0) {
            BindingAdaptersKt.setTipNumber(this.thirdNumber, labelGet);
        }
        if ((dirtyFlags & 138) != 0) {
            BindingAdaptersKt.setTipNumber(this.fourthNumber, number2Get);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction and after any change, until a binding pass clears the
            // bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 128 alone matches every mask, so the next pass re-reads,
            // re-registers and re-sets all six values.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }
}
