/*
 * Keeps a detail layout's draw view, image, label and RecyclerView in step with a
 * TicketDetailsViewModel2 through Android data binding. setViewModel and the observable callbacks
 * only record which inputs changed, as bits in mDirtyFlags, and then request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected observables from
 * the view model, re-registers listeners on them, and pushes the values into the views through
 * BindingAdaptersKt. onFieldChange maps each of the seven registration slots to its own bit, so
 * the slot numbers passed to updateRegistration and the bit masks tested in executeBindings must
 * stay in agreement.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.ui.widget.GameDrawView;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.BaseViewModel;
import at.fensadex.app.ticketdetails.TicketDetailsViewModel2;

import java.util.List;

public class GameDetailBinding2 extends GameDrawBinding  {

    /**
     * Both stay null because the layout has no included layouts and no ID-only views, so
     * mapBindings only collects the tagged views into the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // One bit per observed field; 0x80 is set by invalidateAll
    private long mDirtyFlags = -1L;
	/**
	 * Root view at bindings index 0; it is kept here because the base constructor receives only
	 * the draw view, the image and the label.
	 */
	private final LinearLayout rootLayout;
    /**
     * RecyclerView at bindings index 4; it receives both the layout setup derived from the view
     * model and the item list.
     */
    private final RecyclerView recyclerView;
    public GameDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 5 views from the inflated root into an array whose indices the
        // private constructor relies on.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private GameDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 7 is the number of observable slots (0 to 6) that onFieldChange handles; the views at
        // indices 3, 1 and 2 go to the base class as drawView, imageView and labelText.
        super(bindingComponent, view, 7, (GameDrawView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.drawView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.labelText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then sets the full-refresh
        // bit, so the first executeBindings fills every view even before a view model is set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and the change callbacks write under.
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
                // Assigns rather than ORs: 0x80 is contained in every mask tested in
                // executeBindings, so this one bit forces every read and every view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Slot 6 callback: a change on the view model as a whole (fieldId 0) sets 0x40, the same bit
     * setViewModel sets, and 0x40 is in every mask, so all views refresh. Any other fieldId
     * returns false and no rebind is scheduled.
     */
    private boolean onChangeViewModel(TicketDetailsViewModel2 viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds the observable from getGameLogo; its bit 0x1 appears only in the 0xc1 mask,
     * which drives the image.
     */
    private boolean onChangeStatusColor(ObservableField<Integer> statusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the getLabel observable; bit 0x10 only drives labelText, through the 0xd0 mask.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the getChildren list; bit 0x4 only drives the RecyclerView items, through the
     * 0xc4 mask.
     */
    private boolean onChangeItems(ObservableField<List<BaseViewModel>> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the getResult observable; bit 0x8 drives drawView through the 0xe8 mask.
     */
    private boolean onChangeSelectedItem(ObservableField<BaseViewModel> selectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered on the current result object itself; its bit 0x20 shares the 0xe8 mask,
     * so a change inside the result also redraws drawView.
     */
    private boolean onChangeItem(BaseViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getHasResult; bit 0x2 only drives drawView visibility, through the 0xc2 mask.
     */
    private boolean onChangeVisible(ObservableField<Boolean> visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeItems((ObservableField<List<BaseViewModel>>) object, fieldId);
            case 3 :
                return onChangeSelectedItem((ObservableField<BaseViewModel>) object, fieldId);
            case 4 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItem((BaseViewModel) object, fieldId);
            case 6 :
                return onChangeViewModel((TicketDetailsViewModel2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setViewModel((TicketDetailsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TicketDetailsViewModel2 viewModel) {
        // Registering in slot 6 routes later changes on this view model to onChangeViewModel;
        // passing null drops the listener on the previous one.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
                mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(1) informs listeners of this binding that variable 1 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the rebind sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketDetailsViewModel2 viewModel = this.viewModel;
        boolean viewModelVisibleGet = false;
        int viewModelStatusColorGet;
        List<BaseViewModel> itemsGet;
        BaseViewModel viewModelSelectedItemGet;
        String titleGet;

        // 0xff covers every bit; if none is set, all values keep their defaults and every view
        // update below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is full refresh 0x80, view model 0x40 and slot 0 bit 0x1. Example: a title-only
            // change sets 0x10; 0x10 & 0xc1 is 0, so the image is neither re-read nor touched.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> viewModelStatusColor;
                if (viewModel != null) {
                    viewModelStatusColor = viewModel.getGameLogo();
                }
                else {
                    viewModelStatusColor = null;
                }
                // Re-registering on each read makes the listener follow whichever observable the
                // view model currently returns.
                updateRegistration(0, viewModelStatusColor);
                // safeUnbox turns a missing observable or a null value into 0, and that 0 is what
                // setImageResourceId receives.
                viewModelStatusColorGet = ViewDataBinding.safeUnbox(viewModelStatusColor != null ? viewModelStatusColor.get() : null);
            }
            else {
                viewModelStatusColorGet = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Boolean> viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getHasResult();
                }
                else {
                    viewModelVisible = null;
                }
                updateRegistration(1, viewModelVisible);
                // A null observable or a null value unboxes to false.
                viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<List<BaseViewModel>> viewModelItems;
                if (viewModel != null) {
                    viewModelItems = viewModel.getChildren();
                }
                else {
                    viewModelItems = null;
                }
                updateRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    itemsGet = viewModelItems.get();
                }
                else {
                    itemsGet = null;
                }
            }
            else {
                itemsGet = null;
            }
            // 0xe8 also includes 0x20, so both replacing the result and a change inside it reach
            // this branch.
            if ((dirtyFlags & 0xe8L) != 0) {
                ObservableField<BaseViewModel> viewModelSelectedItem;
                if (viewModel != null) {
                    viewModelSelectedItem = viewModel.getResult();
                }
                else {
                    viewModelSelectedItem = null;
                }
                updateRegistration(3, viewModelSelectedItem);
                if (viewModelSelectedItem != null) {
                    viewModelSelectedItemGet = viewModelSelectedItem.get();
                }
                else {
                    viewModelSelectedItemGet = null;
                }
                // Registers the result object itself in slot 5; a null result clears that
                // registration.
                updateRegistration(5, viewModelSelectedItemGet);
            }
            else {
                viewModelSelectedItemGet = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getLabel();
                }
                else {
                    viewModelTitle = null;
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    titleGet = viewModelTitle.get();
                }
                else {
                    titleGet = null;
                }
            }
            else {
                titleGet = null;
            }
        }
        else {
            viewModelStatusColorGet = 0;
            itemsGet = null;
            viewModelSelectedItemGet = null;
            titleGet = null;
        }

        // Each view update runs only for the group whose bits were set, using the values read
        // above.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.drawView.setVisibility(BindingAdaptersKt.toVisibility(viewModelVisibleGet));
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            BindingAdaptersKt.setGameDraw(this.drawView, viewModelSelectedItemGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdaptersKt.setImageResourceId(this.imageView, viewModelStatusColorGet);
        }
        // 0xc0 is full refresh plus view model, so the layout setup runs only then and not on list
        // or title changes.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdaptersKt.setLayout(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // This runs after setLayout in the same pass, so on a full refresh the RecyclerView is
            // set up before it gets its list.
            BindingAdaptersKt.setItems(this.recyclerView, itemsGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, titleGet);
        }
    }
}
