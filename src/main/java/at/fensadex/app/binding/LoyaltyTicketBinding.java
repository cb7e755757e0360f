/*
 * Binds a FreeTicketContainerViewModel to a screen made of two included child bindings, a
 * free-ticket item and a barcode item, plus a clickable container that calls
 * navigateToTicketDetails. executeBindings reads the view model's ticketDetailState and
 * barcodeState fields and observes both the fields and the objects they hold. It pushes the held
 * objects into the children with setViewModel. Dirty bits select which path runs. Afterwards
 * executeBindingsOn flushes both children, so one rebind here also updates the included layouts.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.viewmodel.FreeTicketContainerViewModel;
import at.fensadex.app.viewmodel.FreeTicketViewModel;
import at.fensadex.app.viewmodel.PayOutBarcodeViewModel;

public class LoyaltyTicketBinding extends TipBaseBinding implements ClickListener.ClickAction {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    // Nine slots, matching the mapBindings count. Slot 1 contains the item_loyalty_free_ticket
    // include as slot 5, and slot 2 contains the item_barcode include as slot 6.
    includes = new ViewDataBinding.IncludedLayouts(9);
    includes.setIncludes(1, new String[] {"item_loyalty_free_ticket"}, new int[] {5}, new int[] {R.layout.item_loyalty_free_ticket});
    includes.setIncludes(2, new String[] {"item_barcode"}, new int[] {6}, new int[] {R.layout.item_barcode});
    viewIds = new SparseIntArray();
    // Views without expressions are found by id, at slots 4, 7 and 8, so they can be passed to the
    // base constructor.
    viewIds.put(R.id.toolbarContainer, 4);
    viewIds.put(R.id.imgButton, 7);
    viewIds.put(R.id.txtButton, 8);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final LinearLayout loyaltyContainer;

  private final FreeTicketItemBinding freeTicketItem;

  private final LinearLayout barcodeContainer;

  private final ViewModelBinding barcodeItem;

  // variables
  private long dirtyFlags = -1;

  // OnClickListener
  private final View.OnClickListener clickListener;

  public LoyaltyTicketBinding(DataBindingComponent bindingComponent, View root) {
    this(
      bindingComponent,
      root,
      mapBindings(bindingComponent, root, 9, includes, viewIds)
    );
  }

  private LoyaltyTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
      bindingComponent,
      root,
      5,
      (LinearLayout) bindings[3],
      (ImageView) bindings[7],
      (View) bindings[4],
      (TextView) bindings[8]
    );
    mContainer.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    loyaltyContainer = (LinearLayout) bindings[1];
    loyaltyContainer.setTag(null);
    freeTicketItem = (FreeTicketItemBinding) bindings[5];
    // Registers the child as contained, so its rebind requests are routed through this binding.
    setContainedBinding(freeTicketItem);
    barcodeContainer = (LinearLayout) bindings[2];
    barcodeContainer.setTag(null);
    barcodeItem = (ViewModelBinding) bindings[6];
    setContainedBinding(barcodeItem);
    setRootTag(root);

    // OnClickListener
    clickListener = new at.fensadex.app.events.listener.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, since their bindings run inside this
    // executeBindings.
    if (freeTicketItem.hasPendingBindings()) {
      return true;
    }
    if (barcodeItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is the full-rebind bit; the children are invalidated separately because they keep
      // their own flags.
      dirtyFlags = 32;
    }
    freeTicketItem.invalidateAll();
    barcodeItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots: 0 view model, 1 held ticket-detail object, 2 barcodeState field, 3 ticketDetailState
    // field, 4 held barcode object.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((FreeTicketContainerViewModel) object, fieldId);
      case 1 :
        return onChangeBarcode((FreeTicketViewModel) object, fieldId);
      case 2 :
        return onChangeFreeTickets((ObservableField<PayOutBarcodeViewModel>) object, fieldId);
      case 3 :
        return onChangeBarcodes((ObservableField<FreeTicketViewModel>) object, fieldId);
      case 4 :
        return onChangeFreeTicket((PayOutBarcodeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(FreeTicketContainerViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, barcodeState: bit 0x4 is inside mask 0x35, so the barcode child gets a fresh value.
   */
  private boolean onChangeFreeTickets(ObservableField<PayOutBarcodeViewModel> FreeTickets, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, the held barcode object: bit 0x10 pushes it to the child again even when the field
   * still holds the same object.
   */
  private boolean onChangeFreeTicket(PayOutBarcodeViewModel FreeTicket, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3, ticketDetailState, and slot 1 below, its held object: bits 0x8 and 0x2 are both inside
   * mask 0x2b.
   */
  private boolean onChangeBarcodes(ObservableField<FreeTicketViewModel> Barcodes, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBarcode(FreeTicketViewModel Barcode, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted; any other id returns false.
    if (1 == variableId) {
      setViewModel((FreeTicketContainerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FreeTicketContainerViewModel ViewModel) {
    // Moves slot 0 to the new model first, so a previously set model stops reporting changes here.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under one lock, so bits set during this pass trigger another.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FreeTicketContainerViewModel viewModelValue = mViewModel;
    FreeTicketViewModel ticketDetailValue = null;
    PayOutBarcodeViewModel barcodeValue;

    if ((dirtyFlags & 0x3fL) != 0) {
            // 0x35 = 0x20|0x10|0x4|0x1 selects the barcode path, and 0x2b = 0x20|0x8|0x2|0x1 the
            // ticket-detail path. Example: barcodeState changes, so 0x4 & 0x35 = 0x4 re-pushes the
            // barcode, while 0x4 & 0x2b = 0 leaves the ticket child alone.
            if ((dirtyFlags & 0x35L) != 0) {
                    ObservableField<PayOutBarcodeViewModel> barcodeState;
                    if (viewModelValue != null) {
                        // read viewModel.barcodeState
                        barcodeState = viewModelValue.getBarcodeState();
                    } else {
                        barcodeState = null;
                    }
                    updateRegistration(2, barcodeState);

                    if (barcodeState != null) {
                        barcodeValue = barcodeState.get();
                    } else {
                        barcodeValue = null;
                    }
                    // Also observes the held object, so a change inside it rebinds without the
                    // field being set again; passing null drops the old registration.
                    updateRegistration(4, barcodeValue);
            } else {
                    barcodeValue = null;
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                    ObservableField<FreeTicketViewModel> ticketDetailState;
                    if (viewModelValue != null) {
                        // read viewModel.ticketDetailState
                        ticketDetailState = viewModelValue.getTicketDetailState();
                    } else {
                        ticketDetailState = null;
                    }
                    updateRegistration(3, ticketDetailState);

                    // When the field is missing, ticketDetailValue keeps its null start value, so
                    // the child receives null.
                    if (ticketDetailState != null) {
                        ticketDetailValue = ticketDetailState.get();
                    }
                    updateRegistration(1, ticketDetailValue);
            }
    } else {
        barcodeValue = null;
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Attached on a full rebind only.
        this.mContainer.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2bL) != 0) {
        this.freeTicketItem.setViewModel(ticketDetailValue);
    }
    if ((dirtyFlags & 0x35L) != 0) {
        this.barcodeItem.setViewModel(barcodeValue);
    }
    // Runs after the children received their new view models, so their views update in this same
    // pass.
    executeBindingsOn(freeTicketItem);
    executeBindingsOn(barcodeItem);
  }

  @Override
  public final void onItemClick(int id, View view) {
        // viewModel
        FreeTicketContainerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing until a view model is set.
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToTicketDetails();
        }
  }
}
