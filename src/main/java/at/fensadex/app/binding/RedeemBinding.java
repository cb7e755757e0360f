/*
 * Holds an e-mail input and a redeem button under a LinearLayout root without binding any data.
 * Rebinding only clears the single pending bit set by invalidateAll.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class RedeemBinding extends NameEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the e-mail field, slot 2 the button and slot 0 the root.
        sViewsWithIds.put(R.id.edtEmail, 1);
        sViewsWithIds.put(R.id.btnRedeem, 2);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public RedeemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private RedeemBinding(DataBindingComponent component, View root,
                          @NonNull Object[] bindings) {
        // No local observable slots. The button is passed before the EditText, the reverse of slot
        // order.
        super(component, root, 0
                , (Button) bindings[2]
                , (EditText) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; the requested pass clears it, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
