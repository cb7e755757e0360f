/*
 * Holds a toolbar layout with a title text and a continue button for an EmptyViewModel but writes
 * nothing to its views. setViewModel only stores the model, and executeBindings only clears the
 * pending bits. The single observer slot maps a whole-object change on the model to bit 0x1
 * through onFieldChange.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.viewmodel.EmptyViewModel;

public class ToolbarContinueBinding extends ButtonBinding2 {

    //--------------------------
    // Felder
    //--------------------------
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // All three child views are found by id into slots 1 to 3; slot 0 is the root
        // ConstraintLayout.
        viewIdMap.put(R.id.toolbarContainer, 1);
        viewIdMap.put(R.id.txtTitle, 2);
        viewIdMap.put(R.id.btnContinue, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a model change and 0x2 a full refresh; the value is -1 until the constructor's
     * invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;


    public ToolbarContinueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedViews, viewIdMap));
    }

    private boolean onChangeModel(EmptyViewModel object, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks for a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((EmptyViewModel) object, fieldId);
        }
        return false;
    }

    //--------------------------
    // Überschreibungen
    //--------------------------
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((EmptyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EmptyViewModel viewModel) {
        // Stores the model without registering slot 0, setting a bit or requesting a rebind, so
        // passing a new model schedules no pass.
        this.viewModel = viewModel;
    }

    //--------------------------
    // Konstruktor
    //--------------------------
    private ToolbarContinueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved; per the id map bindings[3] is btnContinue, [1]
        // toolbarContainer and [2] txtTitle.
        super(bindingComponent, root, 1
                , (Button) bindings[3]
                , (View) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bindung ausführen
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; no view is written, so the bits only keep
            // hasPendingBindings true until it runs.
            this.dirtyFlags = 0L;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
