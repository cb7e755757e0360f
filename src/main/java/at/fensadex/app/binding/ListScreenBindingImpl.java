/*
 * Binds a PromotionViewModel3 to a screen with a title, a RecyclerView and two buttons. Five
 * observable fields of the view model each own a dirty bit and an observer slot: title, secondary
 * label, secondary visibility, items and primary label. The view model owns 0x20 and a full
 * invalidation owns 0x40. The top button shows the secondary action and the bottom button the
 * primary action, and clicks return through onItemClick, which calls the matching view model
 * method. executeBindings snapshots the bits, re-reads just the affected fields and re-applies
 * only their setters.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.fensadex.app.R;

public class ListScreenBindingImpl extends ToolbarContentBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions are found by id; the root takes index 0 and the
        // bound views indexes 1 to 4, for 8 entries in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bottomButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    private final android.widget.Button topButton;
    @NonNull
    private final android.widget.Button bottomButton;
    // listeners
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;

    private long mDirtyFlags = -1L;




    public ListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots; the title at index 1 goes to the superclass and is reached later
        // through this.title.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recycler.setTag(null);
        this.topButton = (android.widget.Button) bindings[3];
        this.topButton.setTag(null);
        this.bottomButton = (android.widget.Button) bindings[4];
        this.bottomButton.setTag(null);
        // The title view is owned by the superclass, but its tag is cleared here like the other
        // bound views.
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new at.fensadex.app.events.listener.ClickListener(this, 2);
        this.firstClickListener = new at.fensadex.app.events.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, which every mask in executeBindings includes, so the first pass
                // binds everything and attaches both click listeners.
                mDirtyFlags = 0x40L;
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
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.PromotionViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.PromotionViewModel3 ViewModel) {
        // Slot 5 follows the view model; the five field slots move to the new model's fields in
        // the next executeBindings.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit, as executeBindings registers them: 0 title to 0x1, 1 secondary label to
        // 0x2, 2 secondary visibility to 0x4, 3 items to 0x8, 4 primary label to 0x10, 5 view
        // model to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItems((androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>>) object, fieldId);
            case 4 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((at.fensadex.app.viewmodel.PromotionViewModel3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A handler marks its bit only for field id 0, the whole-value change; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryActionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPrimaryActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.PromotionViewModel3 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The bottom button carries source id 2 and the top button source id 1; any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                at.fensadex.app.viewmodel.PromotionViewModel3 ViewModel = mViewModel;



                // With no view model set, the click is dropped.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onPrimaryActionClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                at.fensadex.app.viewmodel.PromotionViewModel3 ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onSecondaryActionClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitleGet = null;
        java.util.List<at.fensadex.app.viewmodel.BaseViewModel> ViewModelItemsGet = null;
        java.lang.String ViewModelPrimaryActionLabelGet = null;
        // Reads the view model once, so every field in this pass comes from the same object.
        at.fensadex.app.viewmodel.PromotionViewModel3 ViewModel = mViewModel;
        java.lang.String ViewModelSecondaryActionLabelGet = null;
        java.lang.Boolean ViewModelPrimaryActionVisibleGet = null;
        boolean ViewModelPrimaryActionVisibleGetUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryActionLabel = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryActionLabel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPrimaryActionVisible = null;
        androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> ViewModelItems = null;

        // 0x7f covers all seven bits; if none is set, the pass reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {



            // 0x61 is 0x40 | 0x20 | 0x1, meaning a full invalidation, a new view model or a
            // changed title.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.title
                        ViewModelTitle = ViewModel.getTitle();
                    }
                    updateRegistration(0, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read ViewModel.title.get()
                        ViewModelTitleGet = ViewModelTitle.get();
                    }
            }
            // 0x62 adds bit 0x2, the secondary action label, which becomes the top button's text.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.secondaryActionLabel
                        ViewModelSecondaryActionLabel = ViewModel.getSecondaryActionLabel();
                    }
                    updateRegistration(1, ViewModelSecondaryActionLabel);


                    if (ViewModelSecondaryActionLabel != null) {
                        // read ViewModel.secondaryActionLabel.get()
                        ViewModelSecondaryActionLabelGet = ViewModelSecondaryActionLabel.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // This value comes from getSecondaryActionVisible and sets the top button's
                    // visibility below.
                    if (ViewModel != null) {
                        // read ViewModel.secondaryActionVisible
                        ViewModelPrimaryActionVisible = ViewModel.getSecondaryActionVisible();
                    }
                    updateRegistration(2, ViewModelPrimaryActionVisible);


                    if (ViewModelPrimaryActionVisible != null) {
                        // read ViewModel.secondaryActionVisible.get()
                        ViewModelPrimaryActionVisibleGet = ViewModelPrimaryActionVisible.get();
                    }
                    // safeUnbox turns a null Boolean, from a missing view model, field or value,
                    // into false.
                    ViewModelPrimaryActionVisibleGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPrimaryActionVisibleGet);
            }
            // 0x68 selects the items, read from getChildren and watched in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.items
                        ViewModelItems = ViewModel.getChildren();
                    }
                    updateRegistration(3, ViewModelItems);


                    if (ViewModelItems != null) {
                        // read ViewModel.items.get()
                        ViewModelItemsGet = ViewModelItems.get();
                    }
            }
            // 0x70 selects the primary action label, watched in slot 4, which becomes the bottom
            // button's text.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.primaryActionLabel
                        ViewModelPrimaryActionLabel = ViewModel.getPrimaryActionLabel();
                    }
                    updateRegistration(4, ViewModelPrimaryActionLabel);


                    if (ViewModelPrimaryActionLabel != null) {
                        // read ViewModel.primaryActionLabel.get()
                        ViewModelPrimaryActionLabelGet = ViewModelPrimaryActionLabel.get();
                    }
            }
        }
        // 0x60 means a new view model or a full invalidation. The layout setter receives the view
        // model itself, so a field change alone leaves the layout as it is.
        if ((dirtyFlags & 0x60L) != 0) {

                at.fensadex.app.util.BindingAdaptersKt.setLayout(this.recycler, ViewModel);
        }
        // 0x68 adds bit 0x8, so a new items list reaches the RecyclerView without redoing the
        // layout.
        if ((dirtyFlags & 0x68L) != 0) {

                at.fensadex.app.util.BindingAdaptersKt.setItems(this.recycler, ViewModelItemsGet);
        }
        // Listeners are attached only on a full invalidation; they read mViewModel when clicked,
        // so a view model swap needs no reattach.
        if ((dirtyFlags & 0x40L) != 0) {

                this.topButton.setOnClickListener(firstClickListener);
                this.bottomButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topButton, ViewModelSecondaryActionLabelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // A null view model or field yields false here, which goes through toVisibility to
                // the top button.
                this.topButton.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(ViewModelPrimaryActionVisibleGetUnboxed));
        }
        if ((dirtyFlags & 0x70L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomButton, ViewModelPrimaryActionLabelGet);
        }
        // For example, if only the title field changed, dirtyFlags is 0x1, so only this setter and
        // the 0x61 read block run.
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ViewModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.secondaryActionLabel
        flag 2 (0x4L): viewModel.secondaryActionVisible
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel.primaryActionLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
