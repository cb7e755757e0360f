/*
 * Binds a settings-menu layout to a PurseStatusViewModel. Rows 10 and 12 show only when payout is
 * allowed and the model is busy, row 11 shows only when busy, and a click on row 6 asks the model
 * to open payout or info. setViewModel observes the model as field 0, and executeBindings observes
 * its allowPayout and busy values as fields 1 and 2. Change callbacks set bits 1, 2 and 4, and
 * invalidateAll sets bit 8. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose inputs changed.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PurseStatusViewModel;

public class SettingsMenuBinding
  extends WeekRowsBinding
  implements ClickListener.ClickAction
{
  /**
   * There are no included layouts; of the 14 mapped views, indices 0 to 4 are found by binding tag
   * and 5 to 13 by id through viewIdMap.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;
  private static final SparseIntArray viewIdMap;
  /**
   * Wraps this ClickAction together with the number 1; onItemClick is this class's ClickAction
   * callback.
   */
  private final View.OnClickListener clickListener;
  /**
   * Bit 1 is the view model, 2 allowPayout, 4 busy and 8 a full invalidate.
   */
  private long dirtyFlags = -1L;
  private final FrameLayout rootLayout;
  
  static
  {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 5);
    viewIdMap.put(R.id.btnMyAbos, 6);
    viewIdMap.put(R.id.btnWeeklyLimit, 7);
    viewIdMap.put(R.id.btnAppLock, 8);
    viewIdMap.put(R.id.btnNewsletterAndPush, 9);
    viewIdMap.put(R.id.btnSafety, 10);
    viewIdMap.put(R.id.btnDataAgreement, 11);
    viewIdMap.put(R.id.btnSupport, 12);
    viewIdMap.put(R.id.btnImprint, 13);
  }
  
  public SettingsMenuBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 14, includeBindings, viewIdMap));
  }
  
  private SettingsMenuBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 3 is the number of observed field ids, matching cases 0 to 2 of onFieldChange.
    super(paramDataBindingComponent, paramView, 3, (LinearLayout)paramArrayOfObject[8], (LinearLayout)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[13], (LinearLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[12], (LinearLayout)paramArrayOfObject[7], (LinearLayout)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[3], (LinearLayout)paramArrayOfObject[2], (TextView)paramArrayOfObject[5]);
    this.row6.setTag(null);
    this.row10.setTag(null);
    this.row11.setTag(null);
    this.row12.setTag(null);
    this.rootLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    // Created before invalidateAll, so the listener already exists when the first rebind attaches
    // it to row 6.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeViewModelState(PurseStatusViewModel paramPurseStatusViewModel, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeSwitchState(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeBooleanState(ObservableField<Boolean> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field 0 is the view model, 1 the allowPayout ObservableBoolean and 2 the busy
    // ObservableField, as registered by setViewModel and executeBindings.
    switch (paramInt1)
    {
    default: 
      return false;
    case 2: 
      return onChangeBooleanState((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeSwitchState((ObservableBoolean)paramObject, paramInt2);
    case 0: 
      return onChangeViewModelState((PurseStatusViewModel)paramObject, paramInt2);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 1 is accepted; any other id returns false and leaves the binding unchanged.
    boolean bool = true;
    if (1 == paramInt) {
      setViewModel((PurseStatusViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(PurseStatusViewModel paramPurseStatusViewModel)
  {
    // Moves observed field 0 to the new model so its change events set bit 1; passing null drops
    // the observation.
    updateRegistration(0, paramPurseStatusViewModel);
    this.viewModel = paramPurseStatusViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    // Notifies listeners of variable 1 and requests a rebind; the views are updated later, in
    // executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // Reads the field once, so the null check and the call use the same object.
    PurseStatusViewModel localViewModel = this.viewModel;
    if (localViewModel != null) {
      localViewModel.openPayoutOrInfo();
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PurseStatusViewModel localViewModel = this.viewModel;
    boolean row10Visible = false;
    // 0xF covers the model, both observables and invalidateAll, so a change in any of them
    // re-reads both observables.
    long l1 = l & 0xFL;
    boolean allowPayout;
    boolean busy;
    if (l1 != 0L)
    {
      Boolean defaultBusy = null;
      ObservableBoolean allowPayoutState;
      ObservableField<Boolean> busyState;
      if (localViewModel != null)
      {
        allowPayoutState = localViewModel.getAllowPayout();
        busyState = localViewModel.getBusy();
      }
      else
      {
        busyState = null;
        allowPayoutState = null;
      }
      // Re-registering on every pass moves observation to the current model's observables, or
      // drops it when the model is null.
      updateRegistration(1, allowPayoutState);
      updateRegistration(2, busyState);
      if (allowPayoutState != null) {
        allowPayout = allowPayoutState.get();
      } else {
        allowPayout = false;
      }
      if (l1 != 0L) {
        l |= allowPayout ? 32L : 16L;
      }
      // safeUnbox turns a null Boolean, whether from a missing field or an unset value, into
      // false.
      busy = ViewDataBinding.safeUnbox(busyState != null ? busyState.get() : defaultBusy);
      if ((l & 0xFL) != 0L) {
        l |= busy ? 128L : 64L;
      }
    }
    else
    {
      busy = false;
      allowPayout = false;
    }
    long l2 = 0xFL & l;
    boolean payoutRowVisible;
    if (l2 != 0L)
    {
      // Rows 10 and 12 both come out as allowPayout AND busy; for example, allowPayout true with
      // busy false hides both rows.
      payoutRowVisible = allowPayout ? busy : false;
      if (busy) {
        row10Visible = allowPayout;
      }
    }
    else
    {
      payoutRowVisible = false;
    }
    // Bit 8 is only set by invalidateAll, so the listener is attached on a full rebind.
    if ((8L & l) != 0L) {
      this.row6.setOnClickListener(this.clickListener);
    }
    if (l2 != 0L)
    {
      this.row10.setVisibility(BindingAdaptersKt.toVisibility(row10Visible));
      this.row12.setVisibility(BindingAdaptersKt.toVisibility(payoutRowVisible));
    }
    // 0xD leaves out bit 2, so a change in allowPayout alone does not touch row 11, whose
    // visibility depends only on busy.
    if ((l & 0xDL) != 0L) {
      this.row11.setVisibility(BindingAdaptersKt.toVisibility(busy));
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Only this binding's own flags are checked, since it has no included bindings.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 alone matches every mask in executeBindings, so all three rows are refreshed and row
      // 6 gets its listener.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
}
