/*
 * Binds a three-line row from a WinningViewModel. The model and its three ObservableField<String>
 * values each take an observable slot, a change sets bits in a dirty mask, and executeBindings
 * re-reads only the fields whose bits are set and writes them to the inherited text views.
 * setViewModel or a field change marks bits and requests a rebind, and the pass copies and clears
 * the mask under the lock. description goes to firstText, prize to secondText and winningCount to
 * thirdText.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.ticketdetails.WinningViewModel;

public class TicketItemBinding extends TextTripleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so the binding reads as pending from construction. Bits: 0x1 model, 0x2 slot 1,
     * 0x4 slot 2, 0x8 slot 3, 0x10 full refresh.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public TicketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are scanned from the tagged views with no id table; the private constructor
        // reads indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Only field id 0 counts; it sets 0x1, which lies in all three masks 0x13, 0x15 and 0x19, so
     * every field is re-read.
     */
    private boolean onChangeModel(WinningViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which executeBindings registers with winningCount; bit 0x2 falls only in
     * mask 0x13, so only thirdText is refreshed.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, registered with prize; bit 0x8 falls only in mask 0x19, which refreshes
     * secondText.
     */
    private boolean onChangePrice(androidx.databinding.ObservableField<String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, registered with description; bit 0x4 falls only in mask 0x15, which
     * refreshes firstText.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Routes by slot index, and these numbers must match the updateRegistration calls, or a change
     * sets the wrong bit. For example, a new prize value arrives as slot 3 and sets 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WinningViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePrice((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Registers the model in slot 0 before storing it, so later model changes reach onChangeModel.
     * Setting 0x1 forces all three reads, notifyPropertyChanged(1) uses the same id that
     * setVariable accepts, and requestRebind schedules executeBindings.
     */
    public void setViewModel(WinningViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((WinningViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a change that arrives during this pass sets its bit
        // again and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every field in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        WinningViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> winningCount = null;
        androidx.databinding.ObservableField<String> description = null;
        androidx.databinding.ObservableField<String> prize = null;
        java.lang.String winningCountGet = null;
        java.lang.String descriptionGet = null;
        java.lang.String prizeGet = null;

        // 0x1f covers all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is 0x10, 0x2 and 0x1: a full refresh, a slot 1 change or a new model.
            // Registering the current field in slot 1 routes its later changes through
            // onChangeTitle.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read viewModel.winningCount
                    winningCount = (viewModel != null) ? viewModel.getWinningCount() : null;
                    updateRegistration(1, winningCount);


                    if (winningCount != null) {
                        // read viewModel.winningCount.get()
                        winningCountGet = winningCount.get();
                    }
            }
            // 0x15 is 0x10, 0x4 and 0x1; with a null model or a null field, descriptionGet stays
            // null and firstText receives null text.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read viewModel.description
                    description = (viewModel != null) ? viewModel.getDescription() : null;
                    updateRegistration(2, description);


                    if (description != null) {
                        // read viewModel.description.get()
                        descriptionGet = description.get();
                    }
            }
            // 0x19 is 0x10, 0x8 and 0x1; a null model or null field leaves prizeGet null.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.prize
                    prize = (viewModel != null) ? viewModel.getPrize() : null;
                    updateRegistration(3, prize);


                    if (prize != null) {
                        // read viewModel.prize.get()
                        prizeGet = prize.get();
                    }
            }
        }
        // Writes follow all the reads. For example, with only 0x4 dirty, 0x4 & 0x15 is nonzero
        // while 0x4 & 0x19 and 0x4 & 0x13 are zero, so only firstText is written.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, descriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, prizeGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, winningCountGet);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    private TicketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots; bindings[2], [3] and [1] become firstText, secondText and thirdText,
        // and bindings[0] is the root LinearLayout.
        super(bindingComponent, root, 4, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.firstText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Comes after the tags are cleared and setRootTag has run, so the first pass fills all
        // three views of a fully set-up binding.
        invalidateAll();
    }
}
