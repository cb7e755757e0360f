/*
 * Binds the budget screen layout. The id table maps eight view ids to slots 1 to 8 of the array
 * that mapBindings fills, and slot 0 holds the root LinearLayout. The private constructor hands
 * the typed views to the base class. No observable slots are registered and setVariable stores
 * nothing, so executeBindings only clears the pending flag, and the views keep whatever the layout
 * or calling code sets on them.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class BudgetBinding extends LoginBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Each id maps to one array slot, and the casts in the private constructor rely on these
        // numbers. For example, btn_delete_budget goes to slot 8 and is passed first as the
        // Button, so a changed slot must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.budget_title, 1);
        sViewsWithIds.put(R.id.budgetEdit, 2);
        sViewsWithIds.put(R.id.budgetSave, 3);
        sViewsWithIds.put(R.id.expensesEdit, 4);
        sViewsWithIds.put(R.id.expensesSave, 5);
        sViewsWithIds.put(R.id.spent_percentage, 6);
        sViewsWithIds.put(R.id.spentPercentageProgress, 7);
        sViewsWithIds.put(R.id.btn_delete_budget, 8);
    }
    public BudgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private BudgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists here, and setting it keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
