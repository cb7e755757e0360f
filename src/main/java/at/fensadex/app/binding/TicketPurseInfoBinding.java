/*
 * Binds a purse screen to a PursePayInViewModel. Five action buttons, two texts, a footer, a
 * progress bar and an included info-bar binding are driven by thirteen observed slots. Field
 * listeners OR a bit per slot into dirtyFlags under the lock. executeBindings takes and clears the
 * mask, re-reads only the values whose bits are set, writes them to views, and then runs the
 * included binding's own pass. Three buttons send clicks through ClickListener into onItemClick,
 * which calls the model. The included binding is invalidated and queried together with this one,
 * so both refresh in the same pass.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PurseInfoBarViewModel;
import at.fensadex.app.viewmodel.PursePayInViewModel;

public class TicketPurseInfoBinding extends ActionButtonsBinding implements ClickListener.ClickAction {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 2, the content layout, includes item_purse_info_bar. Its binding lands in slot 12 of
    // the 18-slot array and becomes actionBar. Slots 13 to 17 hold image views that have ids but
    // no expressions.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(2, new String[] {"item_purse_info_bar"}, new int[] {12}, new int[] {R.layout.item_purse_info_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBarcode, 13);
    sViewsWithIds.put(R.id.imgEurobon, 14);
    sViewsWithIds.put(R.id.imgCreditCard, 15);
    sViewsWithIds.put(R.id.imgDonation, 16);
    sViewsWithIds.put(R.id.imgPayout, 17);
  }

  private final ConstraintLayout rootLayout;

  private final LinearLayout contentLayout;

  private final LinearLayout footerLayout;

  /**
   * Bit layout: 1 canPayInOther, 2 action bar, 4 canPayOut, 8 model, 16 info-bar field, 32
   * remaining count, 64 purse active, 128 amount text, 256 online pay-in, 512 options label, 1024
   * info-bar value, 2048 loading, 4096 pay-in allowed, 8192 full refresh. The constructor's
   * invalidateAll replaces the initial all-ones value with 8192.
   */
  private long dirtyFlags = -1L;

  private final View.OnClickListener callback3;

  private final View.OnClickListener callback1;

  private final View.OnClickListener callback2;

  private final ProgressBar progressBar;

  private final TextView textView1;

  private final TextView textView2;

  public TicketPurseInfoBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 18-slot array, resolving both tagged views and the included layout
    // before the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private TicketPurseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 is the number of observed slots that onFieldChange handles, 0 to 12.
    super(bindingComponent, root, 13
        , (ActionButton) bindings[8]
        , (ActionButton) bindings[9]
        , (ActionButton) bindings[7]
        , (ActionButton) bindings[10]
        , (ActionButton) bindings[6]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[14]
        , (ImageView) bindings[17]
        , (ItemBinding3) bindings[12]
        , (FrameLayout) bindings[1]
        );
    // Resets, on every bound view, the tag that was read during mapping.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    this.fifthButton.setTag(null);
    // Marks actionBar as contained in this binding, so its rebind requests are forwarded to this
    // binding instead of running separately.
    setContainedBinding(this.actionBar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[11];
    this.progressBar.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.textView1 = (TextView) bindings[3];
    this.textView1.setTag(null);
    this.textView2 = (TextView) bindings[4];
    this.textView2.setTag(null);
    this.footerLayout = (LinearLayout) bindings[5];
    this.footerLayout.setTag(null);
    this.buttonContainer.setTag(null);
    setRootTag(root);
    // Source id 1 opens pay-in, 2 reports a pay-in click and 3 opens pay-out. executeBindings
    // attaches them to the fifth, first and fourth buttons.
    this.callback3 = new ClickListener(this, 3);
    this.callback1 = new ClickListener(this, 1);
    this.callback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  /**
   * No mask in executeBindings tests bit 2, so a notification from the included binding only
   * schedules a pass whose sole effect is executeBindingsOn(actionBar).
   */
  private boolean onChangeActionBar(ItemBinding3 actionBar, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized (this) {
          dirtyFlags |= 2L;
      }
      return true;
  }

  private boolean onChangeViewModel(PursePayInViewModel viewModel, int fieldId) {
    // As with every listener here, only field id 0 counts. A change to one named property of the
    // model returns false and sets no bit.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    return true;
  }

  private boolean onChangeViewModelRemainingCount(ObservableInt remainingCount, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 32L;
    }
    return true;
  }

  private boolean onChangeViewModelPurseInfoBar(ObservableField<PurseInfoBarViewModel> purseInfoBar, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 16L;
    }
    return true;
  }

  /**
   * Slot 10 watches the PurseInfoBarViewModel held inside the slot-4 field. Replacing that value
   * (bit 16) and a change inside it (bit 1024) both push it to actionBar again.
   */
  private boolean onChangeViewModelPurseInfoBarValue(PurseInfoBarViewModel purseInfoBar, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 1024L;
    }
    return true;
  }

  private boolean onChangeViewModelPayInAllowed(ObservableBoolean payInAllowed, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 4096L;
    }
    return true;
  }

  private boolean onChangeViewModelPurseActive(ObservableBoolean purseActive, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized (this) {
          dirtyFlags |= 64L;
      }
      return true;
  }

  private boolean onChangeViewModelIsLoading(ObservableBoolean isLoading, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 2048L;
    }
    return true;
  }

  private boolean onChangeViewModelPayInOptionsLabel(ObservableField<String> payInOptionsLabel, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized (this) {
          dirtyFlags |= 512L;
      }
      return true;
  }

  private boolean onChangeViewModelCanPayOut(ObservableBoolean canPayOut, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    return true;
  }

  private boolean onChangeViewModelCanPayInOnline(ObservableBoolean canPayInOnline, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 256L;
    }
    return true;
  }

  private boolean onChangeViewModelCanPayInOther(ObservableBoolean canPayInOther, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    return true;
  }

  private boolean onChangeViewModelAmountLeftText(ObservableField<String> amountLeftText, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 128L;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was given to updateRegistration. Slot n sets bit 2 to the
    // power n, so slot 0 sets 1, slot 3 sets 8 and slot 12 sets 4096.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCanPayInOther((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeActionBar((ItemBinding3) object, fieldId);
      case 2 :
        return onChangeViewModelCanPayOut((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModel((PursePayInViewModel) object, fieldId);
      case 4 :
        return onChangeViewModelPurseInfoBar((ObservableField<PurseInfoBarViewModel>) object, fieldId);
      case 5 :
        return onChangeViewModelRemainingCount((ObservableInt) object, fieldId);
      case 6 :
        return onChangeViewModelPurseActive((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelAmountLeftText((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeViewModelCanPayInOnline((ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelPayInOptionsLabel((ObservableField<String>) object, fieldId);
      case 10 :
        return onChangeViewModelPurseInfoBarValue((PurseInfoBarViewModel) object, fieldId);
      case 11 :
        return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
      case 12 :
        return onChangeViewModelPayInAllowed((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1 reaches setModel; any other id returns false.
    if (1 == variableId) {
      setModel((PursePayInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(PursePayInViewModel viewModel) {
    // Moves the slot-3 listener to the new model before storing it.
    updateRegistration(3, viewModel);
    this.mModel = viewModel;
    synchronized(this) {
      // Every value mask in executeBindings contains bit 8, so a new model re-reads every value
      // and runs every setter. The click listeners are not reattached, because they need 8192.
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // Each case reads mModel at click time, so with no model set the click is ignored.
        PursePayInViewModel viewModel = this.mModel;
        if (viewModel != null) {
          viewModel.openPayIn();
        }
        break;
      }
      case 2: {
        PursePayInViewModel viewModel = this.mModel;
        if (viewModel != null) {
          viewModel.onPayInClicked();
        }
        break;
      }
      case 3: {
        PursePayInViewModel viewModel = this.mModel;
        if (viewModel != null) {
          viewModel.openPayOut();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the mask under the lock lets listeners that fire during the pass set
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PursePayInViewModel viewModel = this.mModel;
    boolean viewModelCanPayOutGet;
    int viewModelRemainingCountGet;
    boolean viewModelPurseActiveGet;
    boolean viewModelCanPayInOnlineGet;
    String viewModelPayInOptionsLabelGet;
    boolean viewModelIsLoadingGet;
    boolean viewModelPayInAllowedGet;
    boolean viewModelCanPayInOtherGet;
    String viewModelAmountLeftTextGet;
    PurseInfoBarViewModel viewModelPurseInfoBarGet;

    // 16381 is every bit from 1 to 8192 except 2, so a change reported only by the action bar
    // skips all reads. Each inner mask is one slot's bit plus 8 for the model and 8192; for
    // instance, 8201 = 8192 + 8 + 1.
    if ((dirtyFlags & 16381L) != 0L) {
      if ((dirtyFlags & 8201L) != 0L) {
        ObservableBoolean viewModelCanPayInOther;
        if (viewModel != null) {
          viewModelCanPayInOther = viewModel.getCanPayInOther();
        } else {
          viewModelCanPayInOther = null;
        }
        updateRegistration(0, viewModelCanPayInOther);
        if (viewModelCanPayInOther != null) {
          viewModelCanPayInOtherGet = viewModelCanPayInOther.get();
        } else {
          viewModelCanPayInOtherGet = false;
        }
      } else {
        viewModelCanPayInOtherGet = false;
      }
      if ((dirtyFlags & 8204L) != 0L) {
        ObservableBoolean viewModelCanPayOut;
        if (viewModel != null) {
          viewModelCanPayOut = viewModel.getCanPayOut();
        } else {
          viewModelCanPayOut = null;
        }
        updateRegistration(2, viewModelCanPayOut);
        if (viewModelCanPayOut != null) {
          viewModelCanPayOutGet = viewModelCanPayOut.get();
        } else {
          viewModelCanPayOutGet = false;
        }
      } else {
        viewModelCanPayOutGet = false;
      }
      // 9240 = 8192 + 1024 + 16 + 8, so the field is re-read when the model, the field, or the
      // value inside it changes.
      if ((dirtyFlags & 9240L) != 0L) {
        ObservableField<PurseInfoBarViewModel> viewModelPurseInfoBar;
        if (viewModel != null) {
          viewModelPurseInfoBar = viewModel.getPurseInfoBar();
        } else {
          viewModelPurseInfoBar = null;
        }
        updateRegistration(4, viewModelPurseInfoBar);
        if (viewModelPurseInfoBar != null) {
          viewModelPurseInfoBarGet = viewModelPurseInfoBar.get();
        } else {
          viewModelPurseInfoBarGet = null;
        }
        // Registers on the value itself under slot 10. When the field is missing or empty, this
        // passes null and drops the old listener.
        updateRegistration(10, viewModelPurseInfoBarGet);
      } else {
        viewModelPurseInfoBarGet = null;
      }
      if ((dirtyFlags & 8232L) != 0L) {
        ObservableInt viewModelRemainingCount;
        if (viewModel != null) {
          // The count comes from getRemainingDigitalPaymentCount, and it falls back to 0 when
          // there is no model or no field.
          viewModelRemainingCount = viewModel.getRemainingDigitalPaymentCount();
        } else {
          viewModelRemainingCount = null;
        }
        updateRegistration(5, viewModelRemainingCount);
        if (viewModelRemainingCount != null) {
          viewModelRemainingCountGet = viewModelRemainingCount.get();
        } else {
          viewModelRemainingCountGet = 0;
        }
      } else {
        viewModelRemainingCountGet = 0;
      }
      if ((dirtyFlags & 8264L) != 0L) {
        ObservableBoolean viewModelPurseActive;
        if (viewModel != null) {
          viewModelPurseActive = viewModel.getPurseActive();
        } else {
          viewModelPurseActive = null;
        }
        updateRegistration(6, viewModelPurseActive);
        if (viewModelPurseActive != null) {
          viewModelPurseActiveGet = viewModelPurseActive.get();
        } else {
          viewModelPurseActiveGet = false;
        }
      } else {
        viewModelPurseActiveGet = false;
      }
      if ((dirtyFlags & 8328L) != 0L) {
        ObservableField<String> viewModelAmountLeftText;
        if (viewModel != null) {
          viewModelAmountLeftText = viewModel.getAmountLeftText();
        } else {
          viewModelAmountLeftText = null;
        }
        updateRegistration(7, viewModelAmountLeftText);
        if (viewModelAmountLeftText != null) {
          viewModelAmountLeftTextGet = viewModelAmountLeftText.get();
        } else {
          viewModelAmountLeftTextGet = null;
        }
      } else {
        viewModelAmountLeftTextGet = null;
      }
      if ((dirtyFlags & 8456L) != 0L) {
        ObservableBoolean viewModelCanPayInOnline;
        if (viewModel != null) {
          viewModelCanPayInOnline = viewModel.getCanPayInOnline();
        } else {
          viewModelCanPayInOnline = null;
        }
        updateRegistration(8, viewModelCanPayInOnline);
        if (viewModelCanPayInOnline != null) {
          viewModelCanPayInOnlineGet = viewModelCanPayInOnline.get();
        } else {
          viewModelCanPayInOnlineGet = false;
        }
      } else {
        viewModelCanPayInOnlineGet = false;
      }
      if ((dirtyFlags & 8712L) != 0L) {
        ObservableField<String> viewModelPayInOptionsLabel;
        if (viewModel != null) {
          viewModelPayInOptionsLabel = viewModel.getPayInOptionsLabel();
        } else {
          viewModelPayInOptionsLabel = null;
        }
        updateRegistration(9, viewModelPayInOptionsLabel);
        if (viewModelPayInOptionsLabel != null) {
          viewModelPayInOptionsLabelGet = viewModelPayInOptionsLabel.get();
        } else {
          viewModelPayInOptionsLabelGet = null;
        }
      } else {
        viewModelPayInOptionsLabelGet = null;
      }
      if ((dirtyFlags & 10248L) != 0L) {
        ObservableBoolean viewModelIsLoading;
        if (viewModel != null) {
          viewModelIsLoading = viewModel.isLoading();
        } else {
          viewModelIsLoading = null;
        }
        updateRegistration(11, viewModelIsLoading);
        if (viewModelIsLoading != null) {
          viewModelIsLoadingGet = viewModelIsLoading.get();
        } else {
          viewModelIsLoadingGet = false;
        }
      } else {
        viewModelIsLoadingGet = false;
      }
      if ((dirtyFlags & 12296L) != 0L) {
        ObservableBoolean viewModelPayInAllowed;
        if (viewModel != null) {
          viewModelPayInAllowed = viewModel.getPayInAllowed();
        } else {
          viewModelPayInAllowed = null;
        }
        updateRegistration(12, viewModelPayInAllowed);
        if (viewModelPayInAllowed != null) {
          viewModelPayInAllowedGet = viewModelPayInAllowed.get();
        } else {
          viewModelPayInAllowedGet = false;
        }
      } else {
        viewModelPayInAllowedGet = false;
      }
    } else {
      // When no relevant bit is set, every value keeps a default. The setters below test the same
      // masks, so none of these defaults is written to a view.
      viewModelPayInAllowedGet = false;
      viewModelAmountLeftTextGet = null;
      viewModelCanPayOutGet = false;
      viewModelRemainingCountGet = 0;
      viewModelPurseActiveGet = false;
      viewModelCanPayInOtherGet = false;
      viewModelPurseInfoBarGet = null;
      viewModelCanPayInOnlineGet = false;
      viewModelPayInOptionsLabelGet = null;
      viewModelIsLoadingGet = false;
    }
    // click listeners are only attached on the initial (invalidateAll) pass
    if ((dirtyFlags & 8192L) != 0L) {
      this.firstButton.setOnClickListener(this.callback2);
      this.fourthButton.setOnClickListener(this.callback3);
      this.fifthButton.setOnClickListener(this.callback1);
    }
    // canPayInOther shows or hides the first button, the options-label text and the footer
    // together.
    if ((dirtyFlags & 8201L) != 0L) {
      this.firstButton.setVisibility(BindingAdaptersKt.toVisibility(viewModelCanPayInOtherGet));
      this.textView2.setVisibility(BindingAdaptersKt.toVisibility(viewModelCanPayInOtherGet));
      this.footerLayout.setVisibility(BindingAdaptersKt.toVisibility(viewModelCanPayInOtherGet));
    }
    // payInAllowed enables the first, second, third and fifth buttons; purseActive drives the
    // fourth separately below.
    if ((dirtyFlags & 12296L) != 0L) {
      this.firstButton.setEnabled(viewModelPayInAllowedGet);
      this.secondButton.setEnabled(viewModelPayInAllowedGet);
      this.thirdButton.setEnabled(viewModelPayInAllowedGet);
      this.fifthButton.setEnabled(viewModelPayInAllowedGet);
    }
    if ((dirtyFlags & 8204L) != 0L) {
      this.secondButton.setVisibility(BindingAdaptersKt.toVisibility(viewModelCanPayOutGet));
    }
    if ((dirtyFlags & 8456L) != 0L) {
      this.thirdButton.setVisibility(BindingAdaptersKt.toVisibility(viewModelCanPayInOnlineGet));
    }
    if ((dirtyFlags & 8264L) != 0L) {
      this.fourthButton.setEnabled(viewModelPurseActiveGet);
    }
    // The info-bar model goes to the included binding, whose own pass runs at the end of this
    // method.
    if ((dirtyFlags & 9240L) != 0L) {
      this.actionBar.setViewModel(viewModelPurseInfoBarGet);
    }
    if ((dirtyFlags & 10248L) != 0L) {
      // Example: when isLoading flips, flags = 2048. Then 2048 & 16381 is nonzero, and among the
      // inner masks only 10248 matches, so the progress bar's visibility is the only view updated.
      this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(viewModelIsLoadingGet));
    }
    if ((dirtyFlags & 8328L) != 0L) {
      TextViewBindingAdapter.setText(this.textView1, viewModelAmountLeftTextGet);
    }
    if ((dirtyFlags & 8712L) != 0L) {
      TextViewBindingAdapter.setText(this.textView2, viewModelPayInOptionsLabelGet);
    }
    if ((dirtyFlags & 8232L) != 0L) {
      // The remaining count goes to setEnabledCount on the footer; a missing count arrives as 0.
      BindingAdaptersKt.setEnabledCount(this.footerLayout, viewModelRemainingCountGet);
    }
    // Runs after setViewModel, so the included views show the new info-bar model in this same
    // pass. It runs even when none of this binding's bits were set.
    executeBindingsOn(this.actionBar);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // The included binding's pending work also counts, because this binding's pass is what runs
    // it.
    if (this.actionBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the full-refresh bit, which satisfies every mask. The
      // included binding is invalidated too, so both rebuild together.
      dirtyFlags = 8192L;
    }
    this.actionBar.invalidateAll();
    requestRebind();
  }
}
