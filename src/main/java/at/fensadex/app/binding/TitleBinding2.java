/*
 * Shows a BalanceViewModel's balance text in a single TextView. Slot 0 watches the model and sets
 * bit 1, slot 1 watches the balance-text field and sets bit 2, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits. Because its one mask, 7, covers all three bits, any
 * pending bit makes it re-read the balance text, re-register slot 1 and set the view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.viewmodel.BalanceViewModel;

public class TitleBinding2 extends ScreenBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    private long dirtyFlags;

    public TitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views: the root at slot 0 and titleText at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, 0 for the model and 1 for its balance text.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleModel((BalanceViewModel) object, fieldId);
            case 1:
                return onChangeTitleText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleModel(BalanceViewModel TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the model as it
        // was.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setTitleModel((BalanceViewModel) variable);
        }
        return variableSet;
    }

    public void setTitleModel(@Nullable BalanceViewModel TitleModel) {
        // Slot 0 now watches the new model, so its own change reports reach onChangeTitleModel.
        updateRegistration(0, TitleModel);
        this.viewModel = TitleModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the same lock that the handlers use means a change arriving during
            // the pass sets a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BalanceViewModel titleModel = this.viewModel;
        String titleTextGet = null;
        // Example: a balance-text change sets bit 2, and 2 & 7 = 2, so the text is read again.
        // With a null model, balanceText stays null, slot 1 is registered with null and the view
        // gets null.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> balanceText = null;
            if (titleModel != null) {
                balanceText = titleModel.getBalanceText();
            }
            updateRegistration(1, balanceText);
            if (balanceText != null) {
                titleTextGet = balanceText.get();
            }
        }
        // Same mask as the read, so the view is set exactly when the value was re-read.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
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
            // 4 alone passes mask 7, so the next pass re-reads and sets the text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
