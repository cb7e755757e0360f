/*
 * Binds a 22-view layout whose slots 1 and 2 hold included layouts, and binds no variables of its
 * own; its work is to track whether it or its two included bindings need a rebind, and to drive
 * their rebinds. The static tables feed ViewDataBinding.mapBindings, and the private constructor
 * hands the resulting view array to the superclass by index. Change callbacks from the included
 * bindings set dirty bits, and invalidateAll sets its own bit and cascades to the children.
 * executeBindings clears the bits before running both included bindings.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.ui.widget.AutoSwipeViewPager;
import at.fensadex.app.ui.widget.CircleIndicator;

public class PurseBinding2
  extends PagerHomeBinding
{
  /**
   * Slot 1 includes view_info_box_activate_purse at array index 3 and slot 2 includes
   * item_purse_info_bar at index 4; 22 is the size of the view array that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts includeBindings;
  private static final SparseIntArray viewIdMap;
  /**
   * Bit 1 marks a change in the binding observed as field 0, bit 2 the one observed as field 1,
   * and bit 4 a full invalidate; the initial -1 has every bit set.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  
  static
  {
    includeBindings = new ViewDataBinding.IncludedLayouts(22);
    includeBindings.setIncludes(1, new String[] { "view_info_box_activate_purse" }, new int[] { 3 }, new int[] { R.layout.view_info_box_activate_purse });
    includeBindings.setIncludes(2, new String[] { "item_purse_info_bar" }, new int[] { 4 }, new int[] { R.layout.item_purse_info_bar });
    // Maps each layout view id to its index in the mapped array; indices 5 to 21 are found by id
    // rather than by binding tag.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.scrollView, 5);
    viewIdMap.put(R.id.scrollViewContainer, 6);
    viewIdMap.put(R.id.viewPager, 7);
    viewIdMap.put(R.id.indicator, 8);
    viewIdMap.put(R.id.btnQuickTipLotto, 9);
    viewIdMap.put(R.id.btnCreateTip, 10);
    viewIdMap.put(R.id.btnQuickTipEuro, 11);
    viewIdMap.put(R.id.txtLightVersionInfo, 12);
    viewIdMap.put(R.id.btn_winquery, 13);
    viewIdMap.put(R.id.btnLoyalty, 14);
    viewIdMap.put(R.id.btnMessages, 15);
    viewIdMap.put(R.id.imgMessage, 16);
    viewIdMap.put(R.id.count, 17);
    viewIdMap.put(R.id.logo, 18);
    viewIdMap.put(R.id.infoBoxContainer, 19);
    viewIdMap.put(R.id.infoBox, 20);
    viewIdMap.put(R.id.fabLoyalty, 21);
  }
  
  public PurseBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 22, includeBindings, viewIdMap));
  }
  
  private PurseBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Indices must agree with the static tables: 3 is the activate-purse include and 4 the info
    // bar. The 2 is the number of observed field ids, matching the two cases in onFieldChange.
    super(paramDataBindingComponent, paramView, 2, (LinearLayout)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[14], (LinearLayout)paramArrayOfObject[15], (LinearLayout)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[13], (TextView)paramArrayOfObject[17], (ImageView)paramArrayOfObject[21], (ImageView)paramArrayOfObject[16], (TextImageBinding)paramArrayOfObject[3], (ItemBinding3)paramArrayOfObject[4], (CircleIndicator)paramArrayOfObject[8], (FrameLayout)paramArrayOfObject[20], (FrameLayout)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[19], (ImageView)paramArrayOfObject[18], (FrameLayout)paramArrayOfObject[2], (NestedScrollView)paramArrayOfObject[5], (ConstraintLayout)paramArrayOfObject[6], (TextView)paramArrayOfObject[12], (AutoSwipeViewPager)paramArrayOfObject[7]);
    // Marks both included bindings as contained in this one; executeBindings and
    // hasPendingBindings below then drive them directly.
    setContainedBinding(this.includedTitle);
    setContainedBinding(this.includedHeader);
    // mapBindings located these views by their tags; the tags are reset to null once the
    // references are held in fields.
    this.bannerLayout.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.buttonLayout.setTag(null);
    setRootTag(paramView);
    // Sets dirtyFlags to 4 and requests the first rebind, so the included layouts get bound as
    // well.
    invalidateAll();
  }
  
  private boolean onChangeActivatePurseState(ItemBinding3 paramItemBinding3, int paramInt)
  {
    // Only change id 0 marks this binding dirty; any other id returns false, so no rebind is
    // requested for it.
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
  
  private boolean onChangeInfoBarState(TextImageBinding paramTextImageBinding, int paramInt)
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
  
  @Override
  protected void executeBindings()
  {
    // Flags are cleared under the lock before the children run, so a change that arrives during
    // the rebind sets a fresh bit and is picked up on the next pass.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(this.includedTitle);
    executeBindingsOn(this.includedHeader);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Even with no own bits set, pending work in either included binding keeps this binding
    // pending.
    if (this.includedTitle.hasPendingBindings()) {
      return true;
    }
    if (this.includedHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field id 1 goes to the TextImageBinding handler (bit 2) and id 0 to the ItemBinding3 handler
    // (bit 1); unknown ids report no change.
    switch (paramInt1)
    {
    default: 
      return false;
    case 1: 
      return onChangeInfoBarState((TextImageBinding)paramObject, paramInt2);
    case 0: 
      return onChangeActivatePurseState((ItemBinding3)paramObject, paramInt2);
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning instead of OR-ing drops bits 1 and 2; bit 4 alone now marks the whole layout
      // dirty.
      this.dirtyFlags = 4L;
    }
    this.includedTitle.invalidateAll();
    this.includedHeader.invalidateAll();
    // The rebind is requested only after both children are invalidated, so one pass covers all
    // three bindings.
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }
}
