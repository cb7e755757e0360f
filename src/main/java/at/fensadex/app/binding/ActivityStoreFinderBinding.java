/*
 * Connects a store-finder view model to a search form, a panel for the selected store and an
 * included opening-dates layout held as header. Eight observable fields each own one dirty bit.
 * The view model owns 0x100, and a full rebind owns 0x200. executeBindings rereads a field only
 * when its own bit, the view-model bit or the full-rebind bit is set, then writes the matching
 * view. The search field is two-way through searchInputAttrChanged. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the header, and each pass ends by running
 * the header's own bindings, so both layouts are updated together.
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
 * Binds a StoreFinderViewModel to the store finder: the search field (two-way) and its button, the
 * selected store's name, street, address, distance and open status, the premium badge, the route
 * and nearby-stores buttons, the progress bar and the included opening dates. mapContainer holds
 * the map fragment.
 */
public class ActivityStoreFinderBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the view count. The include declared at index 3 places view_store_opening_dates at
        // binding index 2, which becomes the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(3, new String[] {"view_store_opening_dates"}, new int[] {2}, new int[] {R.layout.view_store_opening_dates});
        sViewsWithIds = new SparseIntArray();
        // progressBar, logoView and mapContainer are found by id at indexes 11, 20 and 21, which
        // is why their tags are not cleared below.
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.logoView, 20);
        sViewsWithIds.put(R.id.mapContainer, 21);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    private final androidx.databinding.InverseBindingListener searchInputAttrChanged;

    /**
     * Bits: 0x1 is searchQuery, 0x2 is storeName, 0x4 is storeStreet, 0x8 is storeAddress, 0x10 is distance, 0x20 is openStatus, 0x40 is premium, 0x80 is loading, 0x100 the viewModel, 0x200 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoreFinderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityStoreFinderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots: the eight view-model fields at 0 to 7 and the view
        // model at 8. The view arguments must keep the order the superclass constructor declares.
        super(bindingComponent, root, 9
                , (android.widget.TextView) bindings[1]
                , (TicketDetailBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.Button) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (android.widget.Button) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[20]
        );
        // Only mapContainer is held by this class; every other view goes to the superclass.
        this.mapContainer = (android.widget.FrameLayout) bindings[21];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        // Links the header to this binding as its container, so the header's rebind requests go
        // through this binding.
        setContainedBinding((TicketDetailBinding) bindings[2]);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        ((android.view.View) bindings[7]).setTag(null);
        ((android.view.View) bindings[8]).setTag(null);
        ((android.view.View) bindings[9]).setTag(null);
        ((android.view.View) bindings[10]).setTag(null);
        ((android.view.View) bindings[12]).setTag(null);
        ((android.view.View) bindings[13]).setTag(null);
        ((android.view.View) bindings[14]).setTag(null);
        ((android.view.View) bindings[15]).setTag(null);
        ((android.view.View) bindings[16]).setTag(null);
        ((android.view.View) bindings[17]).setTag(null);
        ((android.view.View) bindings[18]).setTag(null);
        ((android.view.View) bindings[19]).setTag(null);
        setRootTag(root);
        searchInputAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.searchQuery.set(searchInput.getText().toString())
                java.lang.String value = searchInput.getText().toString();
                // The view model is read at each change; with none set, the typed text is not
                // stored.
                at.fensadex.app.viewmodel.StoreFinderViewModel vm = viewModel;
                if (vm != null) {
                    vm.getSearchQuery().set(value);
                }
            }
        };
        // Sets only the full-rebind bit and schedules the first pass, which attaches the text
        // watcher and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every field mask below, so one bit is enough to rewrite the whole
            // screen.
            mDirtyFlags = 0x200L;
        }
        ((ViewDataBinding) this.header).invalidateAll();
        // The header is invalidated before the rebind is requested, so its views are also
        // rewritten in full.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen has pending work whenever the header does, even when this binding's own flags
        // are clear.
        if (((ViewDataBinding) this.header).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel variable id; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.StoreFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.StoreFinderViewModel ViewModel) {
        // Slot 8: property changes on the viewModel set bit 0x100.
        updateRegistration(8, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.header).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 9) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass mark bits for the next one.
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.StoreFinderViewModel vm = viewModel;
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;
        java.lang.String value4 = null;
        java.lang.String value5 = null;
        boolean value6 = false;
        boolean value7 = false;

        // Each mask is 0x300 plus one field bit. For example, 0x301 rereads searchQuery on a full
        // rebind, a new view model or a searchQuery change, and with no view model slot 0 is
        // unregistered and the field is cleared to null.
        if ((dirtyFlags & 0x301L) != 0) {
            // read viewModel.searchQuery
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getSearchQuery() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x302L) != 0) {
            // read viewModel.storeName
            androidx.databinding.ObservableField<java.lang.String> observable1 = vm != null ? vm.getStoreName() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0x304L) != 0) {
            // read viewModel.storeStreet
            androidx.databinding.ObservableField<java.lang.String> observable2 = vm != null ? vm.getStoreStreet() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0x308L) != 0) {
            // read viewModel.storeAddress
            androidx.databinding.ObservableField<java.lang.String> observable3 = vm != null ? vm.getStoreAddress() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }

        if ((dirtyFlags & 0x310L) != 0) {
            // read viewModel.distance
            androidx.databinding.ObservableField<java.lang.String> observable4 = vm != null ? vm.getDistance() : null;
            updateRegistration(4, observable4);
            if (observable4 != null) {
                value4 = observable4.get();
            }
        }

        if ((dirtyFlags & 0x320L) != 0) {
            // read viewModel.openStatus
            androidx.databinding.ObservableField<java.lang.String> observable5 = vm != null ? vm.getOpenStatus() : null;
            updateRegistration(5, observable5);
            if (observable5 != null) {
                value5 = observable5.get();
            }
        }

        if ((dirtyFlags & 0x340L) != 0) {
            // read viewModel.premium
            androidx.databinding.ObservableBoolean observable6 = vm != null ? vm.getPremium() : null;
            updateRegistration(6, observable6);
            if (observable6 != null) {
                // ObservableBoolean returns a primitive, so premium and loading default to false
                // with no unboxing step.
                value6 = observable6.get();
            }
        }

        if ((dirtyFlags & 0x380L) != 0) {
            // read viewModel.loading
            androidx.databinding.ObservableBoolean observable7 = vm != null ? vm.getLoading() : null;
            updateRegistration(7, observable7);
            if (observable7 != null) {
                value7 = observable7.get();
            }
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x200L) != 0) {
            // Typing fires searchInputAttrChanged, which sets searchQuery; slot 0 then marks 0x1,
            // and the same text is written back below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputAttrChanged);
            // search the typed place, route to the selected store, the stores near it
            this.primaryButton.setOnClickListener(v -> { if (viewModel != null) viewModel.searchNearby(); });
            this.secondaryButton.setOnClickListener(v -> { if (viewModel != null) viewModel.openDirections(); });
            this.footerButton.setOnClickListener(v -> { if (viewModel != null) viewModel.loadStoresNearSelectedStore(); });
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, value0);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The selected store's fields map onto the superclass views: name to titleView, street
            // to subtitleView, address to infoView, distance to hintView and open status to
            // dateView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, value1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, value2);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, value3);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, value4);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, value5);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The premium badge is shown only when premium is true; GONE frees its space
            // otherwise.
            this.iconView.setVisibility(value6 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // INVISIBLE, unlike GONE, keeps the bar's space, so the layout does not shift when
            // loading toggles.
            this.progressBar.setVisibility(value7 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With 0x300 the header gets the view model only when the view model or the whole
            // binding changes; field changes alone leave it as is.
            this.header.setViewModel(vm);
        }
        // Runs the header's pending bindings within this pass, so its views are updated in the
        // same frame as the rest of the screen.
        executeBindingsOn((ViewDataBinding) this.header);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchQuery
        flag 1 (0x2L): viewModel.storeName
        flag 2 (0x4L): viewModel.storeStreet
        flag 3 (0x8L): viewModel.storeAddress
        flag 4 (0x10L): viewModel.distance
        flag 5 (0x20L): viewModel.openStatus
        flag 6 (0x40L): viewModel.premium
        flag 7 (0x80L): viewModel.loading
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
