/*
 * Binds a GoalScorerLabelViewModel to a ConstraintLayout with a title TextView and five
 * TipNumberView widgets. setViewModel registers the model in listener slot 0, and executeBindings
 * registers each ObservableField the model returns in slots 1 to 6, so a change to one comes back
 * through onFieldChange and sets bit 1 << slot. executeBindings takes and clears those bits,
 * rereads only fields whose own bit, the model bit 0x1 or the full-refresh bit 0x80 is set, and
 * writes just their views. number1 shows the fifth tip, number2 the third, number3 the fourth,
 * number4 the first and number5 the second.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.BR;
import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;

public class TipNumbersBinding19 extends TipNumbersBinding17  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are reached only by id and are never bound: mapBindings stores them at array
     * indexes 7 to 11, after the root at 0 and the bound views at 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView8, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.textView4, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Dirty Flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.firstTipNumber
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.secondTipNumber
        flag 4 (0x10L): viewModel.thirdTipNumber
        flag 5 (0x20L): viewModel.fourthTipNumber
        flag 6 (0x40L): viewModel.fifthTipNumber
        flag 7 (0x80L): null
    flag mapping end*/

    public TipNumbersBinding19(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the binding array, one past the highest index, 11, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TipNumbersBinding19(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 listener slots, ids 0 to 6: the view model plus its six ObservableFields,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[6]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Index 0 of the array is the layout root, and its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // number1, number2 and number4 are tagged with the R.string.dark_red string, while number3
        // and number5 are tagged with null; executeBindings sets no tags itself.
        this.number1.setTag(number1.getResources().getString(R.string.dark_red));
        this.number2.setTag(number2.getResources().getString(R.string.dark_red));
        this.number3.setTag(null);
        this.number4.setTag(number4.getResources().getString(R.string.dark_red));
        this.number5.setTag(null);
        this.totalText.setTag(null);
        // invalidateAll() runs last so that every view exists before the first full rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every pending bit with 0x80 alone. Every mask tested in executeBindings()
                // includes 0x80, so the next pass rereads all fields.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings() has taken the pending bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the cast throws ClassCastException if its value is
        // not a GoalScorerLabelViewModel; any other id returns false with nothing changed.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.GoalScorerLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.model.bean.GoalScorerLabelViewModel ViewModel) {
        // This moves the slot-0 listener from the old model to this one, or only removes it when
        // ViewModel is null; a later BR._all change on the model then reaches onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model rereads all six
            // fields; with null, every value stays null, slots 1 to 6 are unregistered and each
            // view gets null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids must match the ids passed to Q in setViewModel and executeBindings(), and the bit each
        // handler sets. Unknown ids return false.
        switch (localFieldId) {
        // Slots 1 to 6 are the ObservableFields registered in executeBindings; each case casts to
        // that field's type and forwards fieldId unchanged.
        case 0 :
            return onViewModelChanged((at.fensadex.app.model.bean.GoalScorerLabelViewModel) object, fieldId);
        case 1 :
            return onFirstTipNumberChanged((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        case 2 :
            return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onSecondTipNumberChanged((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        case 4 :
            return onThirdTipNumberChanged((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        case 5 :
            return onFourthTipNumberChanged((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        case 6 :
            return onFifthTipNumberChanged((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(at.fensadex.app.model.bean.GoalScorerLabelViewModel ViewModel, int fieldId) {
        // Only BR._all marks the model dirty; a change reported for one named property returns
        // false and sets no bit, since each field is observed through its own slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler sets bit 1 << slot: the second tip's slot 3 sets 0x8, which matches only
     * the 0x89 masks, so just number5 is rewritten.
     */
    private boolean onFirstTipNumberChanged(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> FirstTipNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondTipNumberChanged(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> SecondTipNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdTipNumberChanged(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ThirdTipNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthTipNumberChanged(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> FourthTipNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthTipNumberChanged(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> FifthTipNumber, int fieldId) {
        if (fieldId == BR._all) {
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
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being written sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        at.fensadex.app.entity.TipNumber viewModelFourthTipNumberGet = null;
        // The model is read once from mViewModel, so a setViewModel call during this pass only
        // sets 0x1 for the next pass.
        at.fensadex.app.model.bean.GoalScorerLabelViewModel viewModel = mViewModel;
        at.fensadex.app.entity.TipNumber viewModelFifthTipNumberGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelThirdTipNumber = null;
        at.fensadex.app.entity.TipNumber viewModelFirstTipNumberGet = null;
        at.fensadex.app.entity.TipNumber viewModelSecondTipNumberGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelFirstTipNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelFifthTipNumber = null;
        at.fensadex.app.entity.TipNumber viewModelThirdTipNumberGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelSecondTipNumber = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelFourthTipNumber = null;

        // 0xff covers every defined bit, so this reading stage is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is 0x80 | 0x1 | the field's own bit; 0x83 adds 0x2 for the first tip, so
            // that field is reread on a full refresh, on a new model or on its own change.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstTipNumber
                        viewModelFirstTipNumber = viewModel.getTipOne();
                    }
                    // Registration runs even when the field is null, so a listener left on a
                    // previous model's field is dropped and slot 1 follows only the current one.
                    updateRegistration(1, viewModelFirstTipNumber);

                    // A null field leaves the value null, and that null is still passed to
                    // setTipNumber below.
                    if (viewModelFirstTipNumber != null) {
                        // read viewModel.firstTipNumber.get()
                        viewModelFirstTipNumberGet = viewModelFirstTipNumber.get();
                    }
            }
            // 0x85 is the title's mask: bit 0x4 from onTitleChanged plus 0x1 and 0x80.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getLabel();
                    }
                    updateRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondTipNumber
                        viewModelSecondTipNumber = viewModel.getTipTwo();
                    }
                    updateRegistration(3, viewModelSecondTipNumber);

                    if (viewModelSecondTipNumber != null) {
                        // read viewModel.secondTipNumber.get()
                        viewModelSecondTipNumberGet = viewModelSecondTipNumber.get();
                    }
            }
            // Mask 0x91 joins the third tip's bit 0x10 with 0x1 and 0x80, and its value goes to
            // number2 below.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdTipNumber
                        viewModelThirdTipNumber = viewModel.getTipThree();
                    }
                    updateRegistration(4, viewModelThirdTipNumber);

                    if (viewModelThirdTipNumber != null) {
                        // read viewModel.thirdTipNumber.get()
                        viewModelThirdTipNumberGet = viewModelThirdTipNumber.get();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fourthTipNumber
                        viewModelFourthTipNumber = viewModel.getTipFour();
                    }
                    updateRegistration(5, viewModelFourthTipNumber);

                    if (viewModelFourthTipNumber != null) {
                        // read viewModel.fourthTipNumber.get()
                        viewModelFourthTipNumberGet = viewModelFourthTipNumber.get();
                    }
            }
            // Mask 0xc1 holds the fifth tip's bit 0x40; 0x40 is in no other mask, so a fifth-tip
            // change rereads only this field.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fifthTipNumber
                        viewModelFifthTipNumber = viewModel.getTipFive();
                    }
                    updateRegistration(6, viewModelFifthTipNumber);

                    if (viewModelFifthTipNumber != null) {
                        // read viewModel.fifthTipNumber.get()
                        viewModelFifthTipNumberGet = viewModelFifthTipNumber.get();
                    }
            }
        }
        // Each view write is gated by the same mask as the block that read its value, so a value
        // left null because its block was skipped is never written: with only 0x4 pending,
        // totalText alone changes.
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdaptersKt.setTipNumber(this.number1, viewModelFifthTipNumberGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            BindingAdaptersKt.setTipNumber(this.number2, viewModelThirdTipNumberGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdaptersKt.setTipNumber(this.number3, viewModelFourthTipNumberGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            BindingAdaptersKt.setTipNumber(this.number4, viewModelFirstTipNumberGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            BindingAdaptersKt.setTipNumber(this.number5, viewModelSecondTipNumberGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The title string is written through the library's TextView adapter, and a null title
            // field passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTitleGet);
        }
    }
}
