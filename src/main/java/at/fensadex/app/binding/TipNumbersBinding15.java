/*
 * Binds six TipNumberView widgets to the six slot observables of a NumberSlotsViewModel. Each view
 * is refreshed only when its own slot, the view model, or a full invalidate has changed. The view
 * model is observed as field 2 (bit 4), and executeBindings registers each slot as its own field,
 * so a slot change sets just that slot's bit. Views are filled in reverse order: numberView1 shows
 * the sixth slot and numberView6 the first. invalidateAll sets bit 128, which every per-view mask
 * contains.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.NumberSlotsViewModel;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

public class TipNumbersBinding15
  extends SixNumbersBinding
{
  /**
   * Both tables are null, so all seven views (the root and six number views) are found by binding
   * tag, giving a 7-entry array.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings = null;
  private static final SparseIntArray viewIdMap = null;
  /**
   * Bit 1 is the third slot, 2 the fourth, 4 the view model, 8 the first, 16 the second, 32 the
   * fifth, 64 the sixth and 128 a full invalidate.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  public TipNumbersBinding15(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, includeBindings, viewIdMap));
  }
  
  private TipNumbersBinding15(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 7 is the number of observed field ids, matching cases 0 to 6 of onFieldChange.
    super(paramDataBindingComponent, paramView, 7, (TipNumberView)paramArrayOfObject[6], (TipNumberView)paramArrayOfObject[5], (TipNumberView)paramArrayOfObject[4], (TipNumberView)paramArrayOfObject[3], (TipNumberView)paramArrayOfObject[2], (TipNumberView)paramArrayOfObject[1]);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.numberView1.setTag(null);
    this.numberView2.setTag(null);
    this.numberView3.setTag(null);
    this.numberView4.setTag(null);
    this.numberView5.setTag(null);
    this.numberView6.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeTipViewModelState(NumberSlotsViewModel paramNumberSlotsViewModel, int paramInt)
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
  
  /**
   * Handles field id 3, which executeBindings registers to the first slot, so bit 8 marks that
   * slot.
   */
  private boolean onChangeTipNumber3State(ObservableField<TipNumber> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTipNumber4State(ObservableField<TipNumber> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTipNumber0State(ObservableField<TipNumber> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTipNumber1State(ObservableField<TipNumber> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTipNumber5State(ObservableField<TipNumber> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTipNumber6State(ObservableField<TipNumber> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field ids follow the registrations in executeBindings: 0 is the third slot, 1 the fourth, 2
    // the view model, 3 the first, 4 the second, 5 the fifth and 6 the sixth; each handler sets
    // the matching bit.
    switch (paramInt1)
    {
    default: 
      return false;
    case 6: 
      return onChangeTipNumber6State((ObservableField)paramObject, paramInt2);
    case 5: 
      return onChangeTipNumber5State((ObservableField)paramObject, paramInt2);
    case 4: 
      return onChangeTipNumber4State((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeTipNumber3State((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeTipViewModelState((NumberSlotsViewModel)paramObject, paramInt2);
    case 1: 
      return onChangeTipNumber1State((ObservableField)paramObject, paramInt2);
    case 0: 
      return onChangeTipNumber0State((ObservableField)paramObject, paramInt2);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool = true;
    // Only variable id 1 sets the view model; other ids return false.
    if (1 == paramInt) {
      setViewModel((NumberSlotsViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(NumberSlotsViewModel paramNumberSlotsViewModel)
  {
    // Observing the model as field 2 means replacing or changing it sets bit 4, which every slot
    // mask contains, so all six slots are re-read and re-registered.
    updateRegistration(2, paramNumberSlotsViewModel);
    this.mViewModel = paramNumberSlotsViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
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
    // A local copy keeps the whole pass working on one model, even if setViewModel runs meanwhile.
    NumberSlotsViewModel localNumberSlotsViewModel = this.mViewModel;
    TipNumber sixthNumber = null;
    TipNumber thirdNumber;
    TipNumber fourthNumber;
    TipNumber firstNumber;
    TipNumber secondNumber;
    TipNumber fifthNumber;
    // 0xFF covers every bit; when none is set, all six numbers stay null and none of the view
    // masks below matches either.
    if ((0xFFL & l) != 0L)
    {
      // 0x85 combines bit 1 (this slot), bit 4 (view model) and bit 128 (invalidate). For example,
      // flags 0x20 after a fifth-slot change match only 0xA4, so only that slot is re-read and
      // only numberView2 is updated.
      if ((l & 0x85L) != 0L)
      {
        ObservableField<TipNumber> slot;
        if (localNumberSlotsViewModel != null) {
          slot = localNumberSlotsViewModel.getThirdSlot();
        } else {
          slot = null;
        }
        // Registering a null slot drops any earlier observation under id 0, as happens after the
        // view model is cleared.
        updateRegistration(0, slot);
        if (slot != null) {
          thirdNumber = slot.get();
        } else {
          thirdNumber = null;
        }
      }
      else
      {
        thirdNumber = null;
      }
      if ((l & 0x86L) != 0L)
      {
        ObservableField<TipNumber> slot;
        if (localNumberSlotsViewModel != null) {
          slot = localNumberSlotsViewModel.getFourthSlot();
        } else {
          slot = null;
        }
        updateRegistration(1, slot);
        if (slot != null) {
          fourthNumber = slot.get();
        } else {
          fourthNumber = null;
        }
      }
      else
      {
        fourthNumber = null;
      }
      if ((l & 0x8CL) != 0L)
      {
        ObservableField<TipNumber> slot;
        if (localNumberSlotsViewModel != null) {
          slot = localNumberSlotsViewModel.getFirstSlot();
        } else {
          slot = null;
        }
        updateRegistration(3, slot);
        if (slot != null) {
          firstNumber = slot.get();
        } else {
          firstNumber = null;
        }
      }
      else
      {
        firstNumber = null;
      }
      if ((l & 0x94L) != 0L)
      {
        ObservableField<TipNumber> slot;
        if (localNumberSlotsViewModel != null) {
          slot = localNumberSlotsViewModel.getSecondSlot();
        } else {
          slot = null;
        }
        updateRegistration(4, slot);
        if (slot != null) {
          secondNumber = slot.get();
        } else {
          secondNumber = null;
        }
      }
      else
      {
        secondNumber = null;
      }
      if ((l & 0xA4L) != 0L)
      {
        ObservableField<TipNumber> slot;
        if (localNumberSlotsViewModel != null) {
          slot = localNumberSlotsViewModel.getFifthSlot();
        } else {
          slot = null;
        }
        updateRegistration(5, slot);
        if (slot != null) {
          fifthNumber = slot.get();
        } else {
          fifthNumber = null;
        }
      }
      else
      {
        fifthNumber = null;
      }
      // sixthNumber was initialised to null above, so it stays null when this branch is skipped or
      // the slot is null.
      if ((l & 0xC4L) != 0L)
      {
        ObservableField<TipNumber> slot;
        if (localNumberSlotsViewModel != null) {
          slot = localNumberSlotsViewModel.getSixthSlot();
        } else {
          slot = null;
        }
        updateRegistration(6, slot);
        if (slot != null) {
          sixthNumber = slot.get();
        }
      }
    }
    else
    {
      sixthNumber = null;
      thirdNumber = null;
      fourthNumber = null;
      secondNumber = null;
      fifthNumber = null;
      firstNumber = null;
    }
    // Each view is written only when its slot's mask matches, so unchanged views keep their
    // content; a missing model or slot passes null to setTipNumber.
    if ((l & 0xC4L) != 0L) {
      BindingAdaptersKt.setTipNumber(this.numberView1, sixthNumber);
    }
    if ((l & 0xA4L) != 0L) {
      BindingAdaptersKt.setTipNumber(this.numberView2, fifthNumber);
    }
    if ((0x86L & l) != 0L) {
      BindingAdaptersKt.setTipNumber(this.numberView3, fourthNumber);
    }
    if ((l & 0x85L) != 0L) {
      BindingAdaptersKt.setTipNumber(this.numberView4, thirdNumber);
    }
    if ((l & 0x94L) != 0L) {
      BindingAdaptersKt.setTipNumber(this.numberView5, secondNumber);
    }
    if ((l & 0x8CL) != 0L) {
      BindingAdaptersKt.setTipNumber(this.numberView6, firstNumber);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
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
      // Bit 128 is in every mask, so the next pass re-reads all six slots and rewrites all six
      // views.
      this.dirtyFlags = 128L;
    }
    requestRebind();
  }
}
