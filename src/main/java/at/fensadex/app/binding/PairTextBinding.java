/*
 * Shows a TicketDetailsViewModel row as two text views: the model's label goes to titleText and
 * its details go to valueText. The observable slots are 0 for label, 1 for the model and 2 for
 * details, and each slot's handler sets bit 1 << slot, with 8 as the full-rebind bit. setRowModel
 * and the handlers only set bits and request a rebind. executeBindings takes and clears the bits
 * and refreshes just the text whose mask matches.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.model.bean.TicketDetailsViewModel;

public class PairTextBinding extends ContentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no views that have ids but no expressions, so the array holds only the root
        // and the two text views.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    private final TextView valueText;
    private long dirtyFlags;

    public PairTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views: the root at slot 0, titleText at 1 and valueText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PairTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 1:
                return onChangeRowModel((TicketDetailsViewModel) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRowModel(TicketDetailsViewModel RowModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setRowModel((TicketDetailsViewModel) variable);
        }
        return variableSet;
    }

    public void setRowModel(@Nullable TicketDetailsViewModel RowModel) {
        // Slot 1 now follows the new model. Bit 2 is in both masks, so a new or null model
        // refreshes both texts.
        updateRegistration(1, RowModel);
        this.viewModel = RowModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleGet = null;
        String detailsGet = null;
        // Taking and clearing the bits together under the lock means a change that arrives during
        // the pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TicketDetailsViewModel RowModel = this.viewModel;
        // 15 covers all four bits. 11 = 8+2+1 is the label mask and 14 = 8+4+2 is the details
        // mask. For example, a details change alone leaves 4, which passes only 14, so only
        // valueText is set.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 11) != 0) {
                ObservableField<String> label = null;
                if (RowModel != null) {
                    label = RowModel.getLabel();
                }
                updateRegistration(0, label);
                if (label != null) {
                    titleGet = label.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> details = null;
                if (RowModel != null) {
                    details = RowModel.getDetails();
                }
                updateRegistration(2, details);
                if (details != null) {
                    detailsGet = details.get();
                }
            }
        }
        // With no model, titleGet stays null and the view's text is set to null.
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.valueText, detailsGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone passes both masks, so the next pass re-reads and sets both texts.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
