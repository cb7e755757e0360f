/*
 * Binds an ExpandableHeaderViewModel to a header row that has a title and an arrow. Three slots
 * are observed: 0 for headerTitle, 1 for expanded and 2 for the model. A row click listener is set
 * up once, and each click is forwarded to the model that is bound at that moment. executeBindings
 * tests masks that combine the slot bits, so a toggle only updates the arrow and a title change
 * only updates the text.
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
 * Binds an ExpandableHeaderViewModel to an expandable header: the arrow turns with expanded, and a
 * click on the row toggles it.
 */
public class ItemExpandableHeaderBinding extends SingleViewBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView arrowView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is headerTitle, 0x2 is expanded, 0x4 the viewModel, 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemExpandableHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExpandableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields. The views are held in this class because the superclass constructor
        // takes none.
        super(bindingComponent, root, 3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.titleView = (android.widget.TextView) bindings[1];
        this.arrowView = (android.widget.ImageView) bindings[2];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it already exists when the first full rebind attaches
        // it. The 1 passed here matches the case in onItemClick.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. It is the only bit that attaches the click listener.
            mDirtyFlags = 0x8L;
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
            setViewModel((at.fensadex.app.viewmodel.ExpandableHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.viewmodel.ExpandableHeaderViewModel ViewModel) {
        // Slot 2: property changes on the viewModel set bit 0x4.
        updateRegistration(2, ViewModel);
        // Stored in the superclass field mViewModel, which both executeBindings and onItemClick
        // read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells this binding's listeners that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // For example, a change to expanded (slot 1) sets 0x2.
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
        // The model is read when the click happens, so a listener attached only once still acts on
        // whichever model is bound now.
        at.fensadex.app.viewmodel.ExpandableHeaderViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        // Any id other than 1 falls through and does nothing.
        switch (sourceId) {
            case 1:
                vm.toggleExpanded();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so both reads below see the same one.
        at.fensadex.app.viewmodel.ExpandableHeaderViewModel vm = mViewModel;
        java.lang.String value0 = null;
        boolean value1 = false;

        // 0xd is 0x1 | 0x4 | 0x8, so a change to expanded alone (0x2) does not reread the title.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.headerTitle
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getHeaderTitle() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        // 0xe is 0x2 | 0x4 | 0x8, so a toggle rereads expanded and updates only the arrow.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.expanded
            androidx.databinding.ObservableBoolean observable1 = vm != null ? vm.getExpanded() : null;
            // Registering the ObservableBoolean lets a change to it set 0x2 and schedule a pass,
            // with no new model needed.
            updateRegistration(1, observable1);
            if (observable1 != null) {
                // value1 stays false when the model or its field is missing.
                value1 = observable1.get();
            }
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x8L) != 0) {
            // A new model on its own (0x4) leaves the listener as it is.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, value0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The arrow gets the expanded value as read, which is false when there is no model.
            at.fensadex.app.util.BindingAdaptersKt.setRotated(this.arrowView, value1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitle
        flag 1 (0x2L): viewModel.expanded
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
