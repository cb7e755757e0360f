/*
 * Binds a RecyclerView inside a LinearLayout to a DetailsCompositeViewModel. The model goes to
 * BindingAdaptersKt.setLayout, and the list from its getChildren field goes to setItems. Three
 * TextViews found by id are passed to the superclass and receive no values here. Slot 0 observes
 * the model and slot 1 the list field; their changes set bits 0x1 and 0x2, invalidateAll sets 0x4,
 * and executeBindings takes and clears the bits under the lock. A change to the list alone
 * refreshes the items without re-running setLayout.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;

import java.util.List;

public class WinListBinding extends SummaryBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // winCount, description and prize are located by id and stored at indices 2, 3 and 4 of
        // the bindings array. They have no binding tags, so none are cleared for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.winCount, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.prize, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final RecyclerView winListView;

    public WinListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns five views: the root, the RecyclerView and the three TextViews
        // located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WinListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observation slots, and the superclass takes the TextViews in the order
        // description, prize, winCount.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two tagged views, the root and the RecyclerView, have their tags cleared.
        this.rootLayout.setTag(null);
        this.winListView = (RecyclerView) bindings[1];
        this.winListView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which is in both masks, so the first pass calls setLayout and
        // setItems even with no model.
        invalidateAll();
    }
    /**
     * Slot 0 sets bit 0x1 and slot 1 sets bit 0x2.
     */
    private static final int VAR_INDEX_0_VIEW_MODEL = 0;
    private static final int VAR_INDEX_1_WIN_LIST = 1;

    /**
     * Only fieldId 0 counts. Bit 0x1 triggers both setLayout (mask 0x5) and setItems (mask 0x7).
     */
    private boolean onChangeViewModel(at.fensadex.app.ticketdetails.DetailsCompositeViewModel ViewModel_, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Bit 0x2 is in mask 0x7 but not in 0x5, so a new list reaches setItems while setLayout is
     * skipped.
     */
    private boolean onChangeWinList(androidx.databinding.ObservableField<List<at.fensadex.app.viewmodel.BaseViewModel>> WinList, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case VAR_INDEX_0_VIEW_MODEL :
                return onChangeViewModel((at.fensadex.app.ticketdetails.DetailsCompositeViewModel) object, fieldId);
            case VAR_INDEX_1_WIN_LIST :
                return onChangeWinList((androidx.databinding.ObservableField<List<at.fensadex.app.viewmodel.BaseViewModel>>) object, fieldId);
        }
        return false;
    }

    /**
     * Registers the model on slot 0 before storing it, so its events reach onChangeViewModel; null
     * drops the listener. Bit 0x1 re-runs both adapters, and requestRebind schedules the pass.
     */
    public void setViewModel(@androidx.annotation.Nullable at.fensadex.app.ticketdetails.DetailsCompositeViewModel ViewModel) {
        updateRegistration(VAR_INDEX_0_VIEW_MODEL, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Other ids return false with no effect.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.ticketdetails.DetailsCompositeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Get variable data
        at.fensadex.app.viewmodel.CompositeViewModel ViewModel = viewModel;
        // viewModel is read as a CompositeViewModel, and getChildren is called on that type.
        androidx.databinding.ObservableField<List<at.fensadex.app.viewmodel.BaseViewModel>> WinList = null;
        List<at.fensadex.app.viewmodel.BaseViewModel> ViewModelWinList = null;

        // 0x7 covers every bit, so any pass with work re-reads and re-registers the list field. A
        // null model gives a null field, which drops the slot 1 listener.
        if ((dirtyFlags & 0x7L) != 0) {

            if (ViewModel != null) {
                    // read viewModel.winList
                    WinList = ViewModel.getChildren();
                }
            updateRegistration(VAR_INDEX_1_WIN_LIST, WinList);
            if (WinList != null) {
                    // read viewModel.winList.get()
                    ViewModelWinList = WinList.get();
                }
        }
        // Example: flags 0x2 give 0x2 & 0x5 = 0, so setLayout is skipped; flags 0x1 or 0x4 pass
        // this test.
        if ((dirtyFlags & 0x5L) != 0) {
                BindingAdaptersKt.setLayout(this.winListView, ViewModel);
            }
        if ((dirtyFlags & 0x7L) != 0) {
                // setItems receives null when the model, the field or the field's value is null.
                BindingAdaptersKt.setItems(this.winListView, ViewModelWinList);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any of the three bits is pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x4 instead of OR-ing it in, which is enough because both masks include 0x4.
        synchronized(this) {
            // mark every binding as dirty
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
