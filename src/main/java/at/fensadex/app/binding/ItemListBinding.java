/*
 * Binds a list screen to an AboListViewModel and keeps its views up to date. It tracks the model
 * and three of its observables, records what changed as bits in dirtyFlags, and on rebind pushes
 * the item list, the delete-enabled state and the loading state onto the RecyclerView, the action
 * button and the progress bar. setViewModel and the change callbacks set bits and request a
 * rebind; executeBindings then takes and clears the mask under the lock and updates only the views
 * whose bits are set. Clicks on the action button go through a ClickListener to onItemClick, which
 * opens info on the current model.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.AboListViewModel;
import at.fensadex.app.viewmodel.BaseViewModel;

import java.util.List;

public class ItemListBinding extends ListBinding implements ClickListener.ClickAction {
  /**
   * There are no included layouts, so mapBindings receives null for the include table.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps the ids of views that have no binding expression to their slot in the bindings array;
   * slots 0 to 3 hold the tagged views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarContainer, 4);
    sViewsWithIds.put(R.id.emptyView, 5);
    sViewsWithIds.put(R.id.icon, 6);
  }

  private final RelativeLayout rootLayout;

  private final ProgressBar progressBar;

  private final View.OnClickListener onClickCallback;

  private long dirtyFlags = -1L;

  public ItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 is the size of the bindings array, which has slots 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        INCLUDES, sViewsWithIds));
  }

  private ItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the count of observed local fields, one for each id 0 to 3 handled in
    // onFieldChange. The array slots are cast to the view types the superclass expects, with slot
    // 5 as the container and slot 4 as the placeholder.
    super(bindingComponent, root, 4, (at.fensadex.app.ui.widget.ActionButton) bindings[2], (android.widget.LinearLayout) bindings[5], (android.widget.ImageView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.view.View) bindings[4]);
    // mapBindings used these tags to find the views; clearing them leaves the views free for other
    // use.
    this.actionButton.setTag(null);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    progressBar = (ProgressBar) bindings[3];
    progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // A single listener is created here with this binding as its ClickAction target and 1 as its
    // id. It is attached to the action button on the first full rebind; onItemClick does not read
    // its arguments.
    this.onClickCallback = new ClickListener(this, 1);
    // Sets the full-rebind bit and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock the writers use, so a flag set on another thread is seen.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs: 0x10 alone is enough, because every group mask tested in
      // executeBindings includes it.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the children list, 1 the model, 2
    // deleteEnabled and 3 loading. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItems((androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>>) object, fieldId);
      case 1 :
        return onChangeViewModel((at.fensadex.app.viewmodel.AboListViewModel) object, fieldId);
      case 2 :
        return onChangeIsActive((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(AboListViewModel ViewModel, int fieldId) {
    // fieldId 0 means the whole object changed. Only then is bit 0x2 set and true returned, which
    // requests a rebind; a change to a single property returns false and triggers nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIsActive(androidx.databinding.ObservableBoolean ViewModelGetDeleteEnabled, int fieldId) {
    // Follows the same rule; bit 0x4 makes only the action button's enabled state be recomputed.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItems(androidx.databinding.ObservableField<List<BaseViewModel>> ViewModelGetChildren,
      int fieldId) {
    // Bit 0x1 re-reads the children list and hands it to the RecyclerView.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean ViewModelGetLoading, int fieldId) {
    // Bit 0x8 recomputes only the progress bar's visibility.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the model's id. Any other id is rejected with false, so the caller knows
    // the value was not applied.
    if (1 == variableId) {
      setViewModel((at.fensadex.app.viewmodel.AboListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable at.fensadex.app.viewmodel.AboListViewModel ViewModel) {
    // Registers the new model in slot 1 before storing it, so its changes reach onFieldChange and
    // the previous model stops being observed.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies property id 1, the same id setVariable accepts, and then asks for a rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    AboListViewModel vm = viewModel;
    // The field is read once into a local, so a concurrent setViewModel cannot make it null
    // between the check and the call. With no model the click does nothing.
    if (vm != null ? true : false) {
      vm.openInfo();
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the mask inside the lock, so changes that arrive while views are updating
    // set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.util.List<at.fensadex.app.viewmodel.BaseViewModel> viewModelItems = null;
    boolean viewModelDeleteEnabled = false;
    boolean viewModelIsLoading = false;
    at.fensadex.app.viewmodel.AboListViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> viewModelGetChildren = null;
    androidx.databinding.ObservableBoolean viewModelGetDeleteEnabled = null;
    androidx.databinding.ObservableBoolean viewModelGetLoading = null;

    // 0x1f covers all five bits; when none is set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x13 stands for items, model or full rebind. For example, after setViewModel only 0x2 is
        // set, and 0x2 & 0x13 is nonzero, so the list is read again from the new model.
        if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.children
                    viewModelGetChildren = viewModel.getChildren();
                }
                // Registering even a null observable drops the watch on the previous one, so an
                // old model's list stops triggering rebinds.
                updateRegistration(0, viewModelGetChildren);


                if (viewModelGetChildren != null) {
                    // read viewModel.children.get()
                    viewModelItems = viewModelGetChildren.get();
                }
        }
        // 0x16 stands for model, delete-enabled or full rebind. With a null model or observable
        // the false default disables the button.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deleteEnabled
                    viewModelGetDeleteEnabled = viewModel.getDeleteEnabled();
                }
                updateRegistration(2, viewModelGetDeleteEnabled);


                if (viewModelGetDeleteEnabled != null) {
                    // read viewModel.deleteEnabled.get()
                    viewModelDeleteEnabled = viewModelGetDeleteEnabled.get();
                }
        }
        // 0x1a stands for model, loading or full rebind; without a model viewModelIsLoading stays
        // false.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelGetLoading = viewModel.getLoading();
                }
                updateRegistration(3, viewModelGetLoading);


                if (viewModelGetLoading != null) {
                    // read viewModel.loading.get()
                    viewModelIsLoading = viewModelGetLoading.get();
                }
        }
    }
    // Only a full rebind (0x10) attaches the click listener and links the empty-state container;
    // neither depends on model data, so they run after invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {

        this.actionButton.setOnClickListener(onClickCallback);
        BindingAdaptersKt.setEmptyView(this.recyclerView, this.container);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        this.actionButton.setEnabled(viewModelDeleteEnabled);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(viewModelIsLoading));
    }
    // 0x12 means the layout is reapplied only when the model itself changes or on a full rebind,
    // not when its list or flags change.
    if ((dirtyFlags & 0x12L) != 0) {

        BindingAdaptersKt.setLayout(this.recyclerView, viewModel);
    }
    // Uses the list read above, which is null when there is no model or no children observable.
    if ((dirtyFlags & 0x13L) != 0) {

        BindingAdaptersKt.setItems(this.recyclerView, viewModelItems);
    }
  }
}
