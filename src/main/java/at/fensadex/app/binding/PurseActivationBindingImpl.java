/*
 * Binds a HomeListViewModel to the purse screen's pager. setViewModel registers the model for
 * change events and sets bit 0x1, a whole-object change from the model also sets 0x1, and
 * invalidateAll sets 0x2. On the next pass, executeBindings takes and clears the flags. If either
 * bit is set, it hands the pager and the current model to setPagerItems. The button, indicator and
 * toolbar container get no bound values.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class PurseActivationBindingImpl extends PurseActivationBinding3 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The pager at slot 1 is not listed here, unlike slots 2 to 4, and it is the only view an
        // expression writes to in executeBindings(). Slot 0 is the root, for 5 slots in all.
        viewIndexes.put(R.id.toolbarContainer, 2);
        viewIndexes.put(R.id.indicator, 3);
        viewIndexes.put(R.id.btnActivatePurse, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public PurseActivationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIndexes));
    }
    private PurseActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model, registered at local id 0 by setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (at.fensadex.app.ui.widget.CircleIndicator) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The pager was found through its layout tag rather than an id in viewIndexes, and that
        // tag is cleared once it has been found.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = 0xffffffffffffffffL;
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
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
                return onViewModelChanged((at.fensadex.app.viewmodel.HomeListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(at.fensadex.app.viewmodel.HomeListViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. Notifications for a single property carry
        // other ids and are ignored, so they set no bit and, by returning false, cause no rebind.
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
        // Variable id 1 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged.
        if (1 == variableid) {
            setViewModel((at.fensadex.app.viewmodel.HomeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable at.fensadex.app.viewmodel.HomeListViewModel ViewModel) {
        // Moves the change listener from the previous model to this one; a null model only removes
        // it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask in executeBindings(), so a new view model, even null, reaches
            // setPagerItems.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set while the pager is updated
        // remain for the next pass. Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // is nonzero, so setPagerItems runs even if no model was set, receiving null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.HomeListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                at.fensadex.app.util.BindingAdaptersKt.setPagerItems(this.viewPager, viewModel);
        }
    }
}
