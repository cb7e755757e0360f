/*
 * Keeps one free-ticket row in step with its FreeTicketViewModel. Setting the view model, or a
 * change in one of its observables, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then reads only the observables whose bit, the viewModel bit or the full-rebind
 * bit is set, re-registers them in slots 0 to 3, and writes the matching views. A click on the
 * root layout goes through mCallback1 to onItemClick, which uses the view model current at that
 * moment.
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
 * Binds a FreeTicketViewModel to a free ticket: the game logo, the game colour badge, the type and
 * validity labels; a click opens the ticket details.
 */
public class ItemLoyaltyFreeTicketBinding extends FreeTicketItemBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    /**
     * Both static tables stay null because the layout has no included layouts and no views mapped
     * by id, so mapBindings finds all five views by their binding tags.
     */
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
    private final android.widget.ImageView logoView;
    @NonNull
    private final android.widget.ImageView badgeView;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.widget.TextView validityView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is gameTitle, 0x2 is gameBadge, 0x4 is typeLabel, 0x8 is validityLabel, 0x10 the viewModel, 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemLoyaltyFreeTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of bound views. mapBindings returns them in an array: index 0 is the
        // root layout, and 1 to 4 are the logo, badge, type and validity views, as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLoyaltyFreeTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass the observable slot count 5, which is also the upper bound
        // onFieldChange accepts, together with the four child views.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.logoView = (android.widget.ImageView) bindings[1];
        this.badgeView = (android.widget.ImageView) bindings[2];
        this.typeView = (android.widget.TextView) bindings[3];
        this.validityView = (android.widget.TextView) bindings[4];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        // The setTag(null) calls above clear the tags that mapBindings used; setRootTag then ties
        // the root view to this binding.
        setRootTag(root);
        // Source id 1 is the case onItemClick switches on. The listener holds this binding and not
        // a view model, so swapping the model never needs a new listener.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit 0x20, so the first pass writes
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning is enough here because 0x20 is part of every mask executeBindings tests,
            // so all views refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits; any single set bit
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one taken. Any other id leaves the binding unchanged and
        // returns false, so the caller knows it was not taken.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.FreeTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.FreeTicketViewModel ViewModel) {
        // Slot 4: property changes on the viewModel set bit 0x10.
        updateRegistration(4, ViewModel);
        // The field is declared in the superclass. It is written before the bit is set, so the
        // scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending. 0x10 belongs to all four read masks, so a new
            // model refreshes every view but does not re-attach the click listener, which only
            // 0x20 does.
            mDirtyFlags |= 0x10L;
        }
        // Id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; several changes made before it runs merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                // Example: gameBadge's ObservableInt in slot 1 notifies and sets 0x2. The next
                // pass matches only the 0x32 mask and re-tints the badge.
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
        // Read once into a local so the null check and the call see the same object.
        at.fensadex.app.viewmodel.FreeTicketViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        // Any source id other than 1 does nothing.
        switch (sourceId) {
            case 1:
                vm.openTicketDetails();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set while the views are being written is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.FreeTicketViewModel vm = mViewModel;
        int value0 = 0;
        int value1 = 0;
        java.lang.String value2 = null;
        java.lang.String value3 = null;

        // 0x31 combines gameTitle, viewModel and the full rebind. With a null viewModel the slot
        // is unregistered and value0 stays 0.
        if ((dirtyFlags & 0x31L) != 0) {
            // read viewModel.gameTitle
            androidx.databinding.ObservableInt observable0 = vm != null ? vm.getGameTitle() : null;
            // Re-registering points slot 0 at the current ObservableInt and drops the one from an
            // earlier model, so later changes keep arriving at onFieldChange.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.gameBadge
            androidx.databinding.ObservableInt observable1 = vm != null ? vm.getGameBadge() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.typeLabel
            androidx.databinding.ObservableField<java.lang.String> observable2 = vm != null ? vm.getTypeLabel() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.validityLabel
            androidx.databinding.ObservableField<java.lang.String> observable3 = vm != null ? vm.getValidityLabel() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // value0 is passed on as an image resource id.
            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.logoView, value0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A zero colour resource id, which is also the result with no viewModel, leaves the
            // badge's current colour filter in place. Otherwise the resource is resolved to a
            // colour in the badge's context.
            if (value1 != 0) {
                this.badgeView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.badgeView.getContext(), value1));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null label, from a missing viewModel or observable, is handed to the adapter as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, value2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityView, value3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.gameTitle
        flag 1 (0x2L): viewModel.gameBadge
        flag 2 (0x4L): viewModel.typeLabel
        flag 3 (0x8L): viewModel.validityLabel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
