/*
 * Binds a ZusatzResultViewModel to four LuckyDayNumberView cells and a label inside a
 * ConstraintLayout. The model and five of its ObservableFields each get a local slot and a dirty
 * bit, so a set on one field redraws only its own view. setViewModel stores the model and requests
 * a rebind. executeBindings takes the pending bits, re-reads and re-registers the affected fields,
 * and passes TipNumber values to setTipNumber and the string to the label. In that pass,
 * getGetExtraNumber feeds firstNumber, getGetNumber1 feeds secondNumber, getGetNumber2 feeds
 * thirdNumber, getGetNumber3 feeds fourthNumber, and getGetExtraValue feeds the label.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.ZusatzResultViewModel;
import at.fensadex.app.ui.widget.LuckyDayNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

public class LuckyDayTipBinding extends LuckyDayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three containers are found by id and placed in slots 6 to 8, while slots 0 to 5 come
     * from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerTop, 6);
        sViewsWithIds.put(R.id.containerBottom, 7);
        sViewsWithIds.put(R.id.containerSymbol, 8);
    }
    // views
    private final ConstraintLayout containerLayout;

    public LuckyDayTipBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are used: 0 the root ConstraintLayout, 1 to 5 the bound views, 6 to 8 the
        // containers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LuckyDayTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            ,(LinearLayout) bindings[7]
            ,(LinearLayout) bindings[8]
            ,(LinearLayout) bindings[6]
            ,(LuckyDayNumberView) bindings[4]
            ,(LuckyDayNumberView) bindings[1]
            ,(TextView) bindings[5]
            ,(LuckyDayNumberView) bindings[2]
            ,(LuckyDayNumberView) bindings[3]
        );
        // Clears the binding tags that mapBindings read from the root and the five bound views.
        this.firstNumber.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.secondNumber.setTag(null);
        this.label.setTag(null);
        this.thirdNumber.setTag(null);
        this.fourthNumber.setTag(null);
        // setRootTag ties the binding to the root view, and invalidateAll replaces the all-ones
        // start value with 0x40 so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 extra number, 0x2 extra value, 0x4 number3, 0x8 model, 0x10 number1, 0x20 number2,
     * 0x40 full pass. Each handler sets its bit only for fieldId 0, the whole-object change that
     * an ObservableField set sends.
     */
    private boolean onChangeViewModel(ZusatzResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNumber(ObservableField<TipNumber> BottomNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSymbolNumber(ObservableField<TipNumber> SymbolNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopNumber(ObservableField<TipNumber> TopNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNumber(ObservableField<TipNumber> FirstNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings and setViewModel;
        // each slot's object is cast to the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNumber((ObservableField<TipNumber>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTopNumber((ObservableField<TipNumber>) object, fieldId);
            case 3 :
                return onChangeViewModel((ZusatzResultViewModel) object, fieldId);
            case 4 :
                return onChangeBottomNumber((ObservableField<TipNumber>) object, fieldId);
            case 5 :
                return onChangeSymbolNumber((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1 is accepted, as the model; other ids return false.
            if (1 == variableId) {
                setViewModel((ZusatzResultViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ZusatzResultViewModel ViewModel) {
        // Slot 3 moves to the new model before it is stored, so the replaced model no longer sets
        // bit 0x8.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a notification arriving mid-pass sets a fresh bit
            // and is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZusatzResultViewModel viewModel = this.viewModel;
        TipNumber firstNumberViewModelGame = null;
        TipNumber bottomNumberViewModelGame = null;
        String titleViewModelGetExtraValueGet = null;
        TipNumber symbolNumberViewModelGame = null;
        TipNumber topNumberViewModelGame = null;

        // 0x7f is the union of all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 = model 0x8 | extra number 0x1 | full 0x40. A null model leaves the field null,
            // which clears slot 0 and passes null to setTipNumber.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel != null ? viewModel.getGetExtraNumber() : null
                    ObservableField<TipNumber> viewModelExtraNumber = null;
                    if (viewModel != null) {
                        // read viewModel.getGetExtraNumber()
                        viewModelExtraNumber = viewModel.getGetExtraNumber();
                    }
                updateRegistration(0, viewModelExtraNumber);


                if (viewModelExtraNumber != null) {
                    firstNumberViewModelGame = viewModelExtraNumber.get();
                }
            }
            // 0x4a pairs bit 0x2 with the model and full bits; the string ends up null the same
            // way when the model or field is missing.
            if ((dirtyFlags & 0x4aL) != 0) {
                    // read viewModel != null ? viewModel.getGetExtraValue() : null
                    ObservableField<String> viewModelGetExtraValue = null;
                    if (viewModel != null) {
                        // read viewModel.getGetExtraValue()
                        viewModelGetExtraValue = viewModel.getGetExtraValue();
                    }
                updateRegistration(1, viewModelGetExtraValue);


                if (viewModelGetExtraValue != null) {
                    titleViewModelGetExtraValueGet = viewModelGetExtraValue.get();
                }
            }
            // 0x4c uses bit 0x4, the slot 2 field returned by getGetNumber3, whose value ends up
            // in fourthNumber.
            if ((dirtyFlags & 0x4cL) != 0) {
                    // read viewModel != null ? viewModel.getGetNumber3() : null
                    ObservableField<TipNumber> viewModelNumber3 = null;
                    if (viewModel != null) {
                        // read viewModel.getGetNumber3()
                        viewModelNumber3 = viewModel.getGetNumber3();
                    }
                updateRegistration(2, viewModelNumber3);


                if (viewModelNumber3 != null) {
                    bottomNumberViewModelGame = viewModelNumber3.get();
                }
            }
            // 0x58 uses bit 0x10 for slot 4, filled from getGetNumber1 and shown in secondNumber.
            if ((dirtyFlags & 0x58L) != 0) {
                    // read viewModel != null ? viewModel.getGetNumber1() : null
                    ObservableField<TipNumber> viewModelNumber1 = null;
                    if (viewModel != null) {
                        // read viewModel.getGetNumber1()
                        viewModelNumber1 = viewModel.getGetNumber1();
                    }
                updateRegistration(4, viewModelNumber1);


                if (viewModelNumber1 != null) {
                    symbolNumberViewModelGame = viewModelNumber1.get();
                }
            }
            // 0x68 uses bit 0x20 for slot 5, getGetNumber2, shown in thirdNumber. For example, a
            // set on that field raises only 0x20, so this block and the thirdNumber write run
            // while the other four views keep their values.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel != null ? viewModel.getGetNumber2() : null
                    ObservableField<TipNumber> viewModelNumber2 = null;
                    if (viewModel != null) {
                        // read viewModel.getGetNumber2()
                        viewModelNumber2 = viewModel.getGetNumber2();
                    }
                updateRegistration(5, viewModelNumber2);


                if (viewModelNumber2 != null) {
                    topNumberViewModelGame = viewModelNumber2.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            // Writes follow all reads, each guarded by the mask of the read that produced its
            // value.
            BindingAdaptersKt.setTipNumber(this.firstNumber, firstNumberViewModelGame);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdaptersKt.setTipNumber(this.secondNumber, symbolNumberViewModelGame);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.label, titleViewModelGetExtraValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdaptersKt.setTipNumber(this.thirdNumber, topNumberViewModelGame);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            BindingAdaptersKt.setTipNumber(this.fourthNumber, bottomNumberViewModelGame);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a pass is still owed; only executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone matches every mask, so the next pass re-reads all five fields and
            // rewrites every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
