/*
 * Binds a promotion bottom sheet to a PromotionViewModel: a title, a pager, and primary and
 * secondary buttons whose texts and secondary visibility come from ObservableFields on the model.
 * Field listeners OR a bit into the shared dirtyFlags mask under the object's lock, and the
 * framework then schedules a rebind. executeBindings takes and clears that mask, re-reads only the
 * values whose bits are set, and writes each to its view. Button clicks travel through
 * ClickListener into onItemClick with source ids 1 and 2, which forward to the current model. The
 * constructor ends with invalidateAll, so the first pass attaches the listeners and pushes every
 * value.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.ui.widget.CircleIndicator;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PromotionViewModel;

public class PromotionBottomSheetBinding extends PagerLayoutBinding implements ClickListener.ClickAction {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the ids of views that carry no binding expression into slots 5 to 8 of the array that
   * mapBindings fills; slots 0 to 4 hold the root and the bound views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarContainer, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.indicator, 7);
    sViewsWithIds.put(R.id.bottom_sheet, 8);
  }

  private final Button primaryButton;

  private final Button secondaryButton;

  /**
   * Bit layout: 1 title, 2 secondary text, 4 secondary visibility, 8 primary text, 16 model, 32
   * full refresh. The field starts with every bit set, but the constructor's invalidateAll
   * replaces that with 32.
   */
  private long dirtyFlags = -1L;

  private final View.OnClickListener callback2;

  private final View.OnClickListener callback1;

  public PromotionBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings scans the root into a 9-slot array, and the private constructor then casts each
    // slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PromotionBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[8]
        , (CircleIndicator) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (Toolbar) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.secondaryButton = (Button) bindings[3];
    // Resets the tag that mapping read from each bound view, so the view no longer holds the
    // layout's binding marker.
    this.secondaryButton.setTag(null);
    this.primaryButton = (Button) bindings[4];
    this.primaryButton.setTag(null);
    this.contentLayout.setTag(null);
    this.titleView.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    // Source id 2 leads onItemClick to the primary action and id 1 to the secondary one;
    // executeBindings attaches these listeners to the buttons.
    this.callback2 = new ClickListener(this, 2);
    this.callback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  private boolean onChangeViewModel(PromotionViewModel viewModel, int fieldId) {
      // Only a whole-object change (field id 0) counts here. A notification about one named
      // property of the model returns false and sets no bit, so it does not cause the fields to be
      // re-read.
      if (fieldId != 0) {
          return false;
      }
      synchronized (this) {
          dirtyFlags |= 16L;
      }
      return true;
  }

  /**
   * Each field listener works the same way: field id 0 sets that field's bit and returns true so
   * the framework schedules a rebind, and any other id is ignored.
   */
  private boolean onChangeViewModelPrimaryActionText(ObservableField<String> primaryActionText, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    return true;
  }

  private boolean onChangeViewModelSecondaryActionText(ObservableField<String> secondaryActionText, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    return true;
  }

  private boolean onChangeViewModelSecondaryVisible(ObservableField<Boolean> secondaryVisible, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    return true;
  }

  private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration: 0 title, 1 secondary text, 2
    // secondary visibility, 3 primary text, 4 the model itself. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelSecondaryActionText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelSecondaryVisible((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelPrimaryActionText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModel((PromotionViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is accepted, and it goes to setModel. Any other id returns false, which
    // tells the caller the variable does not belong to this layout.
    if (1 == variableId) {
      setModel((PromotionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(PromotionViewModel viewModel) {
    // Moves the slot-4 listener from any previous model to the new one before storing the new
    // model.
    updateRegistration(4, viewModel);
    this.mModel = viewModel;
    synchronized(this) {
      // Bit 16 is part of every value mask in executeBindings, so a new model re-reads all fields
      // and the pager. It does not reattach the click listeners, because those need bit 32.
      dirtyFlags |= 16L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // Reads mModel at click time, so a click while no model is set does nothing.
        PromotionViewModel viewModel = this.mModel;
        if (viewModel != null) {
          viewModel.onSecondaryAction();
        }
        break;
      }
      case 2: {
        PromotionViewModel viewModel = this.mModel;
        if (viewModel != null) {
          viewModel.onPrimaryAction();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The mask is taken and cleared under the lock. A listener that fires during the pass sets
    // fresh bits that trigger the next pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PromotionViewModel viewModel = this.mModel;
    boolean viewModelSecondaryVisibleGet;
    String viewModelTitleGet;
    String viewModelPrimaryActionTextGet;
    String viewModelSecondaryActionTextGet;

    // 63 covers all six bits. Each inner mask is one field's bit plus 16 and 32. For example, a
    // title change alone gives flags 1: 1 & 49 reads the title, while 1 & 50, 1 & 52 and 1 & 56
    // are zero and those values keep their defaults.
    if ((dirtyFlags & 63L) != 0L) {
      if ((dirtyFlags & 49L) != 0L) {
        ObservableField<String> viewModelTitle;
        if (viewModel != null) {
          viewModelTitle = viewModel.getTitle();
        } else {
          viewModelTitle = null;
        }
        // Re-registering on each read moves the listener to whatever ObservableField the model
        // returns now, and passing null drops the old listener.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.get();
        } else {
          viewModelTitleGet = null;
        }
      } else {
        viewModelTitleGet = null;
      }
      if ((dirtyFlags & 50L) != 0L) {
        ObservableField<String> viewModelSecondaryActionText;
        if (viewModel != null) {
          viewModelSecondaryActionText = viewModel.getSecondaryActionText();
        } else {
          viewModelSecondaryActionText = null;
        }
        updateRegistration(1, viewModelSecondaryActionText);
        if (viewModelSecondaryActionText != null) {
          viewModelSecondaryActionTextGet = viewModelSecondaryActionText.get();
        } else {
          viewModelSecondaryActionTextGet = null;
        }
      } else {
        viewModelSecondaryActionTextGet = null;
      }
      if ((dirtyFlags & 52L) != 0L) {
        ObservableField<Boolean> viewModelSecondaryVisible;
        if (viewModel != null) {
          viewModelSecondaryVisible = viewModel.getSecondaryVisible();
        } else {
          viewModelSecondaryVisible = null;
        }
        updateRegistration(2, viewModelSecondaryVisible);
        // safeUnbox turns a missing field or a null Boolean into false.
        viewModelSecondaryVisibleGet = safeUnbox(viewModelSecondaryVisible != null ? viewModelSecondaryVisible.get() : null);
      } else {
        viewModelSecondaryVisibleGet = false;
      }
      if ((dirtyFlags & 56L) != 0L) {
        ObservableField<String> viewModelPrimaryActionText;
        if (viewModel != null) {
          viewModelPrimaryActionText = viewModel.getPrimaryActionText();
        } else {
          viewModelPrimaryActionText = null;
        }
        updateRegistration(3, viewModelPrimaryActionText);
        if (viewModelPrimaryActionText != null) {
          viewModelPrimaryActionTextGet = viewModelPrimaryActionText.get();
        } else {
          viewModelPrimaryActionTextGet = null;
        }
      } else {
        viewModelPrimaryActionTextGet = null;
      }
    } else {
      viewModelPrimaryActionTextGet = null;
      viewModelTitleGet = null;
      viewModelSecondaryVisibleGet = false;
      viewModelSecondaryActionTextGet = null;
    }
    // click listeners are only attached on the initial (invalidateAll) pass
    if ((dirtyFlags & 32L) != 0L) {
      this.secondaryButton.setOnClickListener(this.callback1);
      this.primaryButton.setOnClickListener(this.callback2);
    }
    // The writes use the same masks as the reads, so a default null or false from a skipped read
    // never reaches a view. With flags 1, only the title setter below runs.
    if ((dirtyFlags & 50L) != 0L) {
      TextViewBindingAdapter.setText(this.secondaryButton, viewModelSecondaryActionTextGet);
    }
    if ((dirtyFlags & 52L) != 0L) {
      this.secondaryButton.setVisibility(BindingAdaptersKt.toVisibility(viewModelSecondaryVisibleGet));
    }
    if ((dirtyFlags & 56L) != 0L) {
      TextViewBindingAdapter.setText(this.primaryButton, viewModelPrimaryActionTextGet);
    }
    if ((dirtyFlags & 49L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
    }
    // The pager receives the whole model and is refreshed only for a new model or a full refresh
    // (bits 16 or 32), not when a single field changes.
    if ((dirtyFlags & 48L) != 0L) {
      BindingAdaptersKt.setPagerItems(this.pager, viewModel);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings clears the mask.
      return dirtyFlags != 0L;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending field bits are replaced. Bit 32 alone
      // satisfies every mask in executeBindings, so all values are still re-read.
      dirtyFlags = 32L;
    }
    requestRebind();
  }
}
