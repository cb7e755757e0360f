/*
 * Binds a ResultNumbersViewModel to two single tip-number views and a grid of numbers. Setting the
 * model, or a change in any of its three observed fields, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, re-registers on the
 * affected child fields and pushes their values through BindingAdaptersKt. Bits 0x1, 0x2 and 0x8
 * belong to the fields in registration slots 0, 1 and 3, bit 0x4 to the model in slot 2, and bit
 * 0x10 to a full refresh from invalidateAll.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.ui.widget.BingoTipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.model.bean.ResultNumbersViewModel;

import java.util.List;

public class BingoTipGridBinding extends BingoTipBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here have no binding expression; mapBindings places them by resource id at
        // indexes 4 to 6 of the array the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        BingoTipGridBinding.sViewsWithIds.put(R.id.tipNumberView57, 4);
        BingoTipGridBinding.sViewsWithIds.put(R.id.tipNumberView58, 5);
        BingoTipGridBinding.sViewsWithIds.put(R.id.tipNumberView59, 6);
    }

    private final LinearLayout rootLayout;
    private final GridLayout tipNumberGrid;
    /**
     * Pending-change bits; read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    public BingoTipGridBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings collects the layout's 7 views into an array whose indexes the private
        // constructor relies on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, BingoTipGridBinding.sIncludes, BingoTipGridBinding.sViewsWithIds));
    }

    private boolean onChangeViewModel(final ResultNumbersViewModel viewModel, final int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the card-number field read in executeBindings, maps to bit 0x1.
     */
    private boolean onChangeViewModelNumberOne(final ObservableField<TipNumber> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the last-number field, maps to bit 0x8.
     */
    private boolean onChangeViewModelNumberTwo(final ObservableField<TipNumber> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the regular-numbers list, maps to bit 0x2.
     */
    private boolean onChangeViewModelNumbers(final ObservableField<List<TipNumber>> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by registration slot, and returning true makes the base class request a
        // rebind. These slot numbers must match the updateRegistration calls in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelNumberTwo((ObservableField<TipNumber>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModel((ResultNumbersViewModel) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelNumbers((ObservableField<List<TipNumber>>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelNumberOne((ObservableField<TipNumber>) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, telling the caller this
        // binding ignores it.
        if (1 == variableId) {
            this.setViewModel((ResultNumbersViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final ResultNumbersViewModel model) {
        // Slot 2 is registered on the new model before it is stored, so later model notifications
        // reach onChangeViewModel; bit 0x4 then forces all three child fields to be read again.
        this.updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Same id 1 that setVariable accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and reset under the lock: a change arriving during the pass sets fresh bits and
        // triggers another rebind instead of being wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ResultNumbersViewModel model = this.model;
        TipNumber tipNumber = null;
        List<TipNumber> list = null;
        TipNumber tipNumber2 = null;
        // Mask 0x1F covers every bit, and each sub-mask adds 0x4 and 0x10 so that a new model or a
        // full refresh reloads that field. Example: a change only to the last number sets 0x8,
        // which passes 0x1C but not 0x15 or 0x16, so only tipNumber2 is rebound.
        if ((0x1fL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                ObservableField<TipNumber> cardNumber;
                if (model != null) {
                    cardNumber = model.getCardNumber();
                } else {
                    cardNumber = null;
                }
                // Re-registers slot 0 on the current card-number field; with a null model, null is
                // passed and the slot stops listening.
                this.updateRegistration(0, cardNumber);
                if (cardNumber != null) {
                    tipNumber2 = cardNumber.get();
                }
            }
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                ObservableField<List<TipNumber>> regularNumbers;
                if (model != null) {
                    regularNumbers = model.getRegularNumbers();
                } else {
                    regularNumbers = null;
                }
                this.updateRegistration(1, regularNumbers);
                if (regularNumbers != null) {
                    list = regularNumbers.get();
                }
            }
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                ObservableField<TipNumber> lastNumber;
                if (model != null) {
                    lastNumber = model.getLastNumber();
                } else {
                    lastNumber = null;
                }
                // The local tipNumber holds the last number and the local tipNumber2 holds the
                // card number, so the adapter calls below pair them with the views crosswise by
                // name.
                this.updateRegistration(3, lastNumber);
                if (lastNumber != null) {
                    tipNumber = lastNumber.get();
                }
            }
        }
        else {
            list = null;
        }
        // A null list, from a null model, null field or null value, is still passed on to
        // setBingoNumbers.
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            BindingAdaptersKt.setBingoNumbers(this.tipNumberGrid, list);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            BindingAdaptersKt.setTipNumber(this.tipNumber1, tipNumber2);
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            BindingAdaptersKt.setTipNumber(this.tipNumber2, tipNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x10, which every sub-mask
            // in executeBindings contains.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    private BingoTipGridBinding(final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] obj) {
        // 4 is the number of observable slots (0 to 3). The two bound tip views come from indexes
        // 3 and 2, and the three id-only views from indexes 4 to 6.
        super(bindingComponent, view, 4, (BingoTipNumberView) obj[3], (BingoTipNumberView) obj[2], (BingoTipNumberView) obj[4], (BingoTipNumberView) obj[5], (BingoTipNumberView) obj[6]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) obj[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag((Object) null);
        (this.tipNumberGrid = (GridLayout) obj[1]).setTag((Object) null);
        this.tipNumber1.setTag((Object) null);
        this.tipNumber2.setTag((Object) null);
        this.setRootTag(view);
        // Overwrites the -1 with 0x10 and schedules the first binding pass.
        this.invalidateAll();
    }
}
