/*
 * Binding for a loyalty screen rooted in a ScrollView, with seven mapped views and no variables or
 * watched fields. sViewsWithIds gives each view id a slot in the array from mapBindings. The
 * private constructor hands slots 1 to 6 to the base class and keeps slot 0, the root. Since
 * nothing is observed, executeBindings only clears the dirty bit that invalidateAll set.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class LoyaltyBinding extends LoyaltyBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its index in the bindings array; index 0 is the root ScrollView,
        // which the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loyaltyContainer, 1);
        sViewsWithIds.put(R.id.switchLoyalty, 2);
        sViewsWithIds.put(R.id.txtInputDescription, 3);
        sViewsWithIds.put(R.id.edtManualInput, 4);
        sViewsWithIds.put(R.id.btn_manual_input_confirm, 5);
        sViewsWithIds.put(R.id.txtImgDescription, 6);
    }

    @NonNull
    private final ScrollView scrollView;
    private long dirtyFlags = -1L;

    public LoyaltyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private LoyaltyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local slots are passed, since no observable is watched.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the bits, which makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark a pass as pending; the constructor sets it too.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
