/*
 * Keeps six ToiToiToiTipNumberView widgets in step with a TipResultViewModel whose six numbers are
 * each held in an ObservableField. setViewModel registers the model and marks everything dirty,
 * while a change in one field reaches onFieldChange, which sets only that field's bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears the flags and
 * re-reads and re-registers only the fields whose masks match. It then passes each value to
 * BindingAdaptersKt.setTipNumber for its view, with the bonus number going to the sixth view.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.BR;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.TipResultViewModel;
import at.fensadex.app.ui.widget.ToiToiToiTipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

public class TipNumbersBindingImpl extends TipNumberViewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means every view is found through its layout tag rather than by id; mapBindings
     * below fills seven slots, the root plus the six number views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public TipNumbersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TipNumbersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are observed, the model itself and its six ObservableFields, matching
        // the slots used with updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (ToiToiToiTipNumberView) bindings[1]
            , (ToiToiToiTipNumberView) bindings[2]
            , (ToiToiToiTipNumberView) bindings[3]
            , (ToiToiToiTipNumberView) bindings[4]
            , (ToiToiToiTipNumberView) bindings[5]
            , (ToiToiToiTipNumberView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each number view's lookup tag is cleared; the binding keeps direct references to the
        // views from here on.
        this.tipNumberView1.setTag(null);
        this.tipNumberView2.setTag(null);
        this.tipNumberView3.setTag(null);
        this.tipNumberView4.setTag(null);
        this.tipNumberView5.setTag(null);
        this.tipNumberView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 stands for a full refresh: every mask tested in executeBindings
                // includes it, so all six views are re-read and re-set on the next pass.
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

    /**
     * Marks bit 0x8, which every mask in executeBindings also contains, so a change on the model
     * refreshes all six views. Only BR._all counts; a notice for a single property id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeViewModel(TipResultViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only the 0x98 mask, so only the first number view is refreshed.
     * ObservableField reports a new value with BR._all, the only id handled here and in the
     * sibling handlers below.
     */
    private boolean onChangeFirstNumber(ObservableField<TipNumber> FirstNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondNumber(ObservableField<TipNumber> SecondNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdNumber(ObservableField<TipNumber> ThirdNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthNumber(ObservableField<TipNumber> FourthNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthNumber(ObservableField<TipNumber> FifthNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bonus number uses bit 0x1, matched only by mask 0x89, which feeds the sixth view.
     */
    private boolean onChangeBonusNumber(ObservableField<TipNumber> BonusNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 bonus, 1 third, 2 fourth, 3
        // model, 4 first, 5 second and 6 fifth number. An id outside 0 to 6 returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBonusNumber((ObservableField<TipNumber>) object, fieldId);
            case 1 :
                return onChangeThirdNumber((ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onChangeFourthNumber((ObservableField<TipNumber>) object, fieldId);
            case 3 :
                return onChangeViewModel((TipResultViewModel) object, fieldId);
            case 4 :
                return onChangeFirstNumber((ObservableField<TipNumber>) object, fieldId);
            case 5 :
                return onChangeSecondNumber((ObservableField<TipNumber>) object, fieldId);
            case 6 :
                return onChangeFifthNumber((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id reports false so a caller
        // can tell the value was not taken. A different object type passed for id 1 makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setViewModel((TipResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TipResultViewModel ViewModel) {
        // Moves the observer in slot 3 from the old model to the new one, or removes it when the
        // model is null.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model makes all six fields be re-read and
            // re-registered against the new model's ObservableFields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners with the same id 1 that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a change that arrives while views are being
        // set marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TipResultViewModel viewModel = this.viewModel;
        ObservableField<TipNumber> bonusNumberGet = null;
        ObservableField<TipNumber> number1Get = null;
        ObservableField<TipNumber> number2Get = null;
        ObservableField<TipNumber> number3Get = null;
        ObservableField<TipNumber> number4Get = null;
        ObservableField<TipNumber> number5Get = null;
        TipNumber bonusNumberValue = null;
        TipNumber number1Value = null;
        TipNumber number2Value = null;
        TipNumber number3Value = null;
        TipNumber number4Value = null;
        TipNumber number5Value = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x8 for the model and 0x80 for a full refresh.
            // Example: onChangeFourthNumber sets 0x4, and 0x4 & 0x8c is non-zero while 0x4 & 0x89,
            // 0x8a, 0x98, 0xa8 and 0xc8 are all zero, so only number4 is read and only the fourth
            // view is updated.
            if ((dirtyFlags & 0x89L) != 0) {

                    // read viewModel.bonusNumber
                    bonusNumberGet = ((viewModel != null) ? viewModel.getBonusNumber() : null);
                    // Re-points slot 0 at the ObservableField now on the model; a null field, as
                    // from a null model, drops the observer so later changes no longer reach this
                    // binding.
                    updateRegistration(0, bonusNumberGet);


                    // With no model or no field the value stays null, and null is what the view is
                    // given below.
                    if (bonusNumberGet != null) {
                        // read viewModel.bonusNumber.value
                        bonusNumberValue = bonusNumberGet.get();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    // read viewModel.number3
                    number3Get = ((viewModel != null) ? viewModel.getNumber3() : null);
                    updateRegistration(1, number3Get);


                    if (number3Get != null) {
                        // read viewModel.number3.value
                        number3Value = number3Get.get();
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    // read viewModel.number4
                    number4Get = ((viewModel != null) ? viewModel.getNumber4() : null);
                    updateRegistration(2, number4Get);


                    if (number4Get != null) {
                        // read viewModel.number4.value
                        number4Value = number4Get.get();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    // read viewModel.number1
                    number1Get = ((viewModel != null) ? viewModel.getNumber1() : null);
                    updateRegistration(4, number1Get);


                    if (number1Get != null) {
                        // read viewModel.number1.value
                        number1Value = number1Get.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    // read viewModel.number2
                    number2Get = ((viewModel != null) ? viewModel.getNumber2() : null);
                    updateRegistration(5, number2Get);


                    if (number2Get != null) {
                        // read viewModel.number2.value
                        number2Value = number2Get.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.number5
                    number5Get = ((viewModel != null) ? viewModel.getNumber5() : null);
                    updateRegistration(6, number5Get);


                    if (number5Get != null) {
                        // read viewModel.number5.value
                        number5Value = number5Get.get();
                    }
            }
        }
        // Views are set outside the read block with the same masks, so a view is touched only when
        // its own field, the model or a full refresh was flagged.
        if ((dirtyFlags & 0x98L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumberView1, number1Value);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumberView2, number2Value);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumberView3, number3Value);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumberView4, number4Value);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumberView5, number5Value);
        }
        // The sixth view shows the bonus number, not a sixth regular number.
        if ((dirtyFlags & 0x89L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumberView6, bonusNumberValue);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x80 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bonusNumber
        flag 1 (0x2L): viewModel.number3
        flag 2 (0x4L): viewModel.number4
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.number1
        flag 5 (0x20L): viewModel.number2
        flag 6 (0x40L): viewModel.number5
        flag 7 (0x80L): null
    flag mapping end*/
}
