/*
 * Binds a PurseRedirectViewModel to the free-amount row, where the only behaviour is a click on
 * the row. The model is observed in slot 0, but no view reads from it. A full rebind attaches the
 * click listener once, and each click hands off to the model that is bound at that moment.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

/**
 * Binds a PurseRedirectViewModel to the free-amount item: a click opens the purse and closes the
 * screen.
 */
public class ItemLoyaltyFreeAmountBinding extends RootBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 the viewModel, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemLoyaltyFreeAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root layout, 1 the image and 2 the text. None of them is
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLoyaltyFreeAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the viewModel at slot 0. The three views go to superclass fields in the
        // superclass's order, which puts the image before the root.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it exists when the first full rebind attaches it. The 1
        // passed here matches the case in onItemClick.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, the one that attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // 1 is the viewModel's variable id. Other ids return false.
            setViewModel((at.fensadex.app.viewmodel.PurseRedirectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PurseRedirectViewModel ViewModel) {
        // Slot 0: property changes on the viewModel set bit 0x1.
        updateRegistration(0, ViewModel);
        // This superclass field is called viewModel, not mViewModel as in the other bindings.
        // onItemClick and executeBindings read it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // Only slot 0 exists, so the only bit this can set is 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId picks the clicked view; a null viewModel ignores the click.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so the listener that was attached once acts on
        // whichever model is bound now.
        at.fensadex.app.viewmodel.PurseRedirectViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Any id other than 1 falls through and does nothing.
        switch (sourceId) {
            case 1:
                vm.openPurseAndClose();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a bit set after this point is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.PurseRedirectViewModel vm = viewModel;
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x2L) != 0) {
            // A new model on its own (0x1) does not touch the listener, because the click looks
            // the model up when it fires.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
