/*
 * Binds a pager layout whose root LinearLayout holds a toolbar container, an indicator and a
 * ViewPager2, all found by id and handed to the superclass. setViewModel keeps the model for
 * getViewModel but does not register it, set a dirty bit or request a rebind. Whole-object change
 * events for local id 0 set bit 0x1, and each pass clears every bit.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

/**
 * Holds the pager layout views and stores a LoyaltyConfirmViewModel. executeBindings() writes nothing to the
 * views.
 */
public class ViewPagerBindingImpl extends ViewPagerBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slots 1 to 3 hold the toolbar container, indicator and pager; slot 0 is the root, so
        // mapBindings is asked for 4 slots.
        viewIndexes.put(R.id.toolbarContainer, 1);
        viewIndexes.put(R.id.indicator, 2);
        viewIndexes.put(R.id.viewPager, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewPagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndexes));
    }
    private ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local id 0 for the view model. The views go in the superclass's
        // parameter order: indicator, toolbar container, pager.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Bit 0x2 only keeps hasPendingBindings true until the next pass clears it; no view depends on
     * it.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((at.fensadex.app.viewmodel.LoyaltyConfirmViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(at.fensadex.app.viewmodel.LoyaltyConfirmViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableid, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableid) {
            setViewModel((at.fensadex.app.viewmodel.LoyaltyConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable at.fensadex.app.viewmodel.LoyaltyConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
