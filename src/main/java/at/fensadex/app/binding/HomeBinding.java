/*
 * Connects a MyTicketsViewModel to a swipe-refresh list screen with a tutorial overlay and an
 * image that dismisses it. The view model is registered as local id 1, and its children,
 * tutorialVisible and busyFlag fields as ids 0, 2 and 3. Each change sets bit 1 << id and requests
 * a rebind. executeBindings then re-reads the dirty fields and updates the list items, overlay
 * visibility and refreshing state. The full-rebind bit 0x10 also wires the image click and the
 * list's empty view, and a click on the image reaches onItemClick, which calls hideTutorial.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.fensadex.app.R;

import java.util.List;

public class HomeBinding extends RefreshBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six views that carry ids but no bound values to binding slots 5–10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHeader, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.viewTutorial, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.blurView, 9);
        sViewsWithIds.put(R.id.txtDescription, 10);
    }

    private final android.widget.FrameLayout frameLayout;

    private final android.view.View.OnClickListener clickCallback;

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        // The 11 slots cover tagged views 0–4 and id-mapped views 5–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,  Object[] bindings) {

        // The 4 is the number of tracked observable slots, local ids 0–3. The casts tie each slot
        // to the view type the parent binding expects.
        super(bindingComponent, root, 4,
                (ImageView) bindings[9], (ImageView) bindings[4], (androidx.cardview.widget.CardView) bindings[8], (android.widget.LinearLayout) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[10], (TextView) bindings[5], (io.alterac.blurkit.BlurLayout) bindings[7]);

        // Clears the tags that mapBindings used to find these views. The frame layout exists only
        // in this binding, so it is kept in a local field.
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // listeners
        this.clickCallback = new at.fensadex.app.events.listener.ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is contained in every mask in executeBindings (0x13, 0x16, 0x1a, 0x12 and
            // 0x10), so it forces a complete pass including listener setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // By registration, local id 0 is getChildren, 1 the view model, 2 getTutorialVisible
        // (handled by onChangeViewModelEmpty) and 3 getBusyFlag (handled by
        // onChangeViewModelRefreshing).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableField<List<at.fensadex.app.viewmodel.BaseViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModel((at.fensadex.app.viewmodel.MyTicketsViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelItems(ObservableField<List<at.fensadex.app.viewmodel.BaseViewModel>> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the field dirty and reports true to trigger a rebind. Other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.MyTicketsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(ObservableField<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableField<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; anything else returns false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.MyTicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(at.fensadex.app.viewmodel.MyTicketsViewModel ViewModel) {
        // Moves observation to the new view model under local id 1. Bit 0x2 is in the list,
        // overlay, layout and refresh masks, so all of them are recomputed.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> viewModelItemsInternalObserve = null;
        at.fensadex.app.viewmodel.MyTicketsViewModel viewModel = this.viewModel;
        java.util.List<at.fensadex.app.viewmodel.BaseViewModel> viewModelItemsInternalObserveGet = null;
        boolean viewModelEmptyInternalObserveGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyInternalObserve = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshingInternalObserve = null;
        boolean viewModelRefreshingInternalObserveGet = false;
        // 0x1f covers all five bits; when none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after a pull-to-refresh, only busyFlag changes, so the flags are 0x8. Only
            // the 0x1a block runs and only the refresh indicator is updated.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (viewModel != null) {
                        viewModelItemsInternalObserve = viewModel.getChildren();
                    }
                    // Registering even a null field drops the listener on any field read earlier.
                    updateRegistration(0, viewModelItemsInternalObserve);


                    if (viewModelItemsInternalObserve != null) {
                        viewModelItemsInternalObserveGet = viewModelItemsInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        viewModelEmptyInternalObserve = viewModel.getTutorialVisible();
                    }
                    updateRegistration(2, viewModelEmptyInternalObserve);


                    // safeUnbox turns a null Boolean, or a missing field, into false, so the
                    // overlay visibility then comes from toVisibility(false).
                    viewModelEmptyInternalObserveGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyInternalObserve != null ? viewModelEmptyInternalObserve.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelRefreshingInternalObserve = viewModel.getBusyFlag();
                    }
                    updateRegistration(3, viewModelRefreshingInternalObserve);


                    viewModelRefreshingInternalObserveGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingInternalObserve != null ? viewModelRefreshingInternalObserve.get() : null);
            }
        }
        // Both calls here depend on no view model value, so they run only on the full-rebind bit.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(clickCallback);
            at.fensadex.app.util.BindingAdaptersKt.setEmptyView(this.recyclerView, this.listContainer);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.frameLayout.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelEmptyInternalObserveGet));
        }
        // setLayout takes the view model object itself, so it reruns only when the view model is
        // replaced (0x2) or on a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setLayout(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // setRecyclerItems receives null when there is no view model or no children field.
            at.fensadex.app.util.BindingAdaptersKt.setRecyclerItems(this.recyclerView, viewModelItemsInternalObserveGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setRefreshing(this.refreshLayout, viewModelRefreshingInternalObserveGet);
        }
    }

    @Override
    public final void onItemClick(int callbackArg, android.view.View view) {


        // The only click callback belongs to the image view. callbackArg is not checked, and
        // without a view model the click does nothing.
        at.fensadex.app.viewmodel.MyTicketsViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.hideTutorial();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
