/*
 * Fills a label and six TipNumberViews from a LottoTicketViewModel that exposes seven
 * ObservableFields. Each field owns one observable slot and dirty bit: 0 for the label and 1 to 6
 * for the numbers. The model itself is slot 7 and bit 0x80, and 0x100 forces a full rebind.
 * onFieldChange turns a field's change into its bit. executeBindings takes the bits under the
 * lock, re-reads and re-registers only the fields whose mask matches, then pushes those values to
 * the views.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

/**
 * Binds a LottoTicketViewModel to a Lotto tip row: the label and the six tip numbers.
 */
public class TipNumbersBinding18 extends TipNumberGridBinding {

    /**
     * No included binding layouts and no views mapped only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 is getLabel, 0x2 is getNumber1, 0x4 is getNumber2, 0x8 is getNumber3, 0x10 is getNumber4, 0x20 is getNumber5, 0x40 is getNumber6, 0x80 the viewModel, 0x100 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TipNumbersBinding18(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views: the root at 0, the label at 1 and the six number views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TipNumbersBinding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, 0 to 7. bindings[2] to [7] are passed first and bindings[1], the
        // label TextView, last, following the superclass's parameter order.
        super(bindingComponent, root, 8
                , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
                , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
                , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
                , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
                , (at.fensadex.app.ui.widget.TipNumberView) bindings[6]
                , (at.fensadex.app.ui.widget.TipNumberView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        ((android.view.View) bindings[7]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x100. Every read mask contains 0x100, so the first pass
        // refreshes all seven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is accepted. A value of another type fails the cast, and any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.LottoTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.model.bean.LottoTicketViewModel ViewModel) {
        // Slot 7: property changes on the viewModel set bit 0x80.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies this binding's own listeners under id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 8) {
            // Example: a change on the getNumber3 field arrives as slot 3 and sets 1L << 3 = 0x8.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a change made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so all seven fields in a pass come from the same model.
        at.fensadex.app.model.bean.LottoTicketViewModel vm = mViewModel;
        java.lang.String value0 = null;
        at.fensadex.app.entity.TipNumber value1 = null;
        at.fensadex.app.entity.TipNumber value2 = null;
        at.fensadex.app.entity.TipNumber value3 = null;
        at.fensadex.app.entity.TipNumber value4 = null;
        at.fensadex.app.entity.TipNumber value5 = null;
        at.fensadex.app.entity.TipNumber value6 = null;

        // Each mask is 0x180 plus the field's own bit. 0x181 is 0x100 | 0x80 | 0x1, so the label
        // is re-read on a full rebind, a new model or a label change.
        if ((dirtyFlags & 0x181L) != 0) {
            // read viewModel.getLabel
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getGetLabel() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x182L) != 0) {
            // read viewModel.getNumber1
            androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> observable1 = vm != null ? vm.getGetNumber1() : null;
            // Re-registering on each read moves slot 1 to the current model's field. With no model
            // the slot is cleared and value1 stays null.
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0x184L) != 0) {
            // read viewModel.getNumber2
            androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> observable2 = vm != null ? vm.getGetNumber2() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        // Worked example: with only bit 0x8 set, 0x8 & 0x188 is non-zero while every other mask
        // gives 0, so only number3 is read and written.
        if ((dirtyFlags & 0x188L) != 0) {
            // read viewModel.getNumber3
            androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> observable3 = vm != null ? vm.getGetNumber3() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }

        if ((dirtyFlags & 0x190L) != 0) {
            // read viewModel.getNumber4
            androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> observable4 = vm != null ? vm.getGetNumber4() : null;
            updateRegistration(4, observable4);
            if (observable4 != null) {
                value4 = observable4.get();
            }
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel.getNumber5
            androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> observable5 = vm != null ? vm.getGetNumber5() : null;
            updateRegistration(5, observable5);
            if (observable5 != null) {
                value5 = observable5.get();
            }
        }

        // 0x1c0 is 0x100 | 0x80 | 0x40.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // read viewModel.getNumber6
            androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> observable6 = vm != null ? vm.getGetNumber6() : null;
            updateRegistration(6, observable6);
            if (observable6 != null) {
                value6 = observable6.get();
            }
        }
        // All values are read before any view is written. A null value, from a missing model or
        // field, is passed on unchanged.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, value0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.number1, value1);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.number2, value2);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.number3, value3);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.number4, value4);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.number5, value5);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The write masks equal the read masks, so a view is only written in a pass that
            // re-read its value.
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.number6, value6);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getLabel
        flag 1 (0x2L): viewModel.getNumber1
        flag 2 (0x4L): viewModel.getNumber2
        flag 3 (0x8L): viewModel.getNumber3
        flag 4 (0x10L): viewModel.getNumber4
        flag 5 (0x20L): viewModel.getNumber5
        flag 6 (0x40L): viewModel.getNumber6
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
