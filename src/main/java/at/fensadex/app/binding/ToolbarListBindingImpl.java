/*
 * Binds a PurseWinningsListViewModel to a RecyclerView: the view model sets up the list layout and
 * its children field supplies the items. Bit 0x1 marks a new view model, 0x2 a change in the
 * children list and 0x4 a full invalidation. executeBindings re-reads the children whenever any
 * bit is set. It resets the layout only when the view model changed or everything was invalidated.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.fensadex.app.R;

public class ToolbarListBindingImpl extends RecyclerContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 2);
    }

    private long mDirtyFlags = -1L;




    public ToolbarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 for the view model and slot 1 for its children field. All
        // three views go to the superclass, which exposes them as rootLayout and recyclerView.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks of executeBindings, so the first pass sets both
                // the layout and the items.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.PurseWinningsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PurseWinningsListViewModel ViewModel) {
        // Slot 0 follows the view model; slot 1 moves to its children field during the next
        // executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((at.fensadex.app.viewmodel.PurseWinningsListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.PurseWinningsListViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-value change, marks a bit; other ids return false and
        // schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<at.fensadex.app.viewmodel.BaseViewModel> ViewModelItemsGet = null;
        // mViewModel is read here as a CompositeViewModel, and only getChildren is used from it.
        at.fensadex.app.viewmodel.CompositeViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> ViewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.children
                    ViewModelItems = ViewModel.getChildren();
                }
                // Moves slot 1 onto the current view model's children field; with no view model
                // the slot is emptied and setItems gets null.
                updateRegistration(1, ViewModelItems);


                if (ViewModelItems != null) {
                    // read ViewModel.children.get()
                    ViewModelItemsGet = ViewModelItems.get();
                }
        }
        // 0x5 is 0x4 | 0x1, so a change in the children list alone (0x2) keeps the current layout
        // and only replaces the items.
        if ((dirtyFlags & 0x5L) != 0) {

                at.fensadex.app.util.BindingAdaptersKt.setLayout(this.recyclerView, ViewModel);
        }
        // For example, after a children change dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the
        // list is re-read and passed here.
        if ((dirtyFlags & 0x7L) != 0) {

                at.fensadex.app.util.BindingAdaptersKt.setItems(this.recyclerView, ViewModelItemsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.children
        flag 2 (0x4L): null
    flag mapping end*/
}
