/*
 * Binds a PursePayInViewModel2 to a form with an EditText, a submit Button and a ProgressBar. The
 * text follows viewModel.input in both directions, the button is enabled from inputValid, the
 * bar's visibility follows loading, and a click calls payIn. setViewModel or a change in an
 * observed field sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The
 * constructor's invalidateAll sets the bit that installs the text watcher and click listener once.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PursePayInViewModel2;

public class InputFieldBinding extends InputBaseBinding implements ClickListener.ClickAction {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // toolbarContainer has no expression; mapping it to slot 4 lets mapBindings find it so it can
    // be handed to the base constructor.
    viewIds.put(R.id.toolbarContainer, 4);
  }

  // views
  private final RelativeLayout rootLayout;

  private final Button submitButton;

  private final ProgressBar progressBar;

  // writes the edited text back into viewModel.input
  private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text. The write below happens only when both the view
            // model and its input field exist, so edits made before setViewModel stay only in the
            // view.
            java.lang.String javaLangObjectDataFieldInputInverse = TextViewBindingAdapter.getTextString(mInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.input != null
            boolean dataFieldInputJavaLangObjectNull = false;

            // data
            PursePayInViewModel2 data = mViewModel;
            // data.input
            ObservableField<java.lang.String> dataFieldInput = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataFieldInput = data.getInput();

                dataFieldInputJavaLangObjectNull = (dataFieldInput) != (null);
                if (dataFieldInputJavaLangObjectNull) {
                    dataFieldInput.set(((java.lang.String) (javaLangObjectDataFieldInputInverse)));
                }
            }
        }
  };
  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass. Bits: 0x1 view
   * model, 0x2 slot 1 input, 0x4 slot 2 loading, 0x8 slot 3 inputValid, 0x10 full rebind.
   */
  private long dirtyFlags = -1;

  // OnClickListener
  private final View.OnClickListener clickListener;

  public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
    this(
      bindingComponent,
      root,
      mapBindings(bindingComponent, root, 5, includes, viewIds)
    );
  }

  private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 4 matches observable slots 0 to 3 used with updateRegistration.
    super(
      bindingComponent,
      root,
      4,
      (EditText) bindings[1],
      (View) bindings[4]
    );
    // Clears the tags that mapBindings used to locate these views.
    mInput.setTag(null);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    submitButton = (Button) bindings[2];
    submitButton.setTag(null);
    progressBar = (ProgressBar) bindings[3];
    progressBar.setTag(null);
    setRootTag(root);

    // OnClickListener
    clickListener = new at.fensadex.app.events.listener.ClickListener(this, 1);
    // Queues the first full pass; the 0x10 bit it sets is what attaches the watcher and the click
    // listener.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
      // Replaces rather than ORs the flags: 0x10 alone enters every branch of executeBindings,
      // because each mask tested there contains 0x10.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers are the ones passed to updateRegistration; slots other than 0 to 3 report no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PursePayInViewModel2) object, fieldId);
      case 1 :
        return onChangeInput((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeLoading((ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PursePayInViewModel2 ViewModel, int fieldId) {
    // Only a change reported with fieldId 0 marks the binding dirty; any other id returns false
    // and causes no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 2, which executeBindings registers to viewModel.getLoading(); bit 0x4 falls
   * inside mask 0x15, so the progress bar is refreshed.
   */
  private boolean onChangeEnabled(ObservableField<java.lang.Boolean> Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 3, registered to viewModel.getInputValid(); bit 0x8 falls inside mask 0x19, which
   * sets the button's enabled state.
   */
  private boolean onChangeLoading(ObservableField<java.lang.Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles slot 1, viewModel.getInput(); bit 0x2 falls inside mask 0x13, which rewrites the
   * EditText text.
   */
  private boolean onChangeInput(ObservableField<java.lang.String> Input, int fieldId) {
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
    // Only variable id 1 is accepted; any other id returns false so the caller knows nothing was
    // set.
    if (1 == variableId) {
      setViewModel((PursePayInViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PursePayInViewModel2 ViewModel) {
    // Moves the slot 0 listener to the new model before storing it, so events from a previously
    // set model no longer reach onFieldChange.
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
    // Takes and clears the flags in one locked step, so bits set while the views update start a
    // new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PursePayInViewModel2 viewModelValue = mViewModel;
    java.lang.String inputValue;
    boolean loadingValue;
    boolean inputValidValue;

    // 0x1f covers all five bits. When none is set, nothing is read, and each view write below is
    // skipped by its own mask.
    if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 means the view model, the input field or a full rebind changed. Example: typing
            // sets 0x2; 0x2 & 0x13 = 0x2 re-reads the text, while 0x2 & 0x15 and 0x2 & 0x19 are 0.
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableField<java.lang.String> input;
                if (viewModelValue != null) {
                    // read viewModel.input
                    input = viewModelValue.getInput();
                } else {
                    input = null;
                }
                // Re-registers slot 1 on each read, so a replaced input field is observed instead
                // of the old one.
                updateRegistration(1, input);

                if (input != null) {
                    inputValue = input.get();
                } else {
                    inputValue = null;
                }
            } else {
                inputValue = null;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    ObservableField<java.lang.Boolean> loading;
                    if (viewModelValue != null) {
                        // read viewModel.loading
                        loading = viewModelValue.getLoading();
                    } else {
                        loading = null;
                    }
                    updateRegistration(2, loading);

                    // safeUnbox turns a null Boolean into false, whether the model, the field or
                    // the value is missing.
                    loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
            } else {
                    loadingValue = false;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<java.lang.Boolean> inputValid;
                    if (viewModelValue != null) {
                        // read viewModel.inputValid
                        inputValid = viewModelValue.getInputValid();
                    } else {
                        inputValid = null;
                    }
                    updateRegistration(3, inputValid);

                    // A null at any link yields false, which leaves the submit button disabled.
                    inputValidValue = ViewDataBinding.safeUnbox(inputValid != null ? inputValid.get() : null);
            } else {
                    inputValidValue = false;
            }
    } else {
        inputValue = null;
        loadingValue = false;
        inputValidValue = false;
    }
    if ((dirtyFlags & 0x13L) != 0) {
        TextViewBindingAdapter.setText(this.mInput, inputValue);
    }
    // Runs on a full rebind only, so the watcher and the listener are attached once and kept for
    // later passes.
    if ((dirtyFlags & 0x10L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.mInput, null, null, null, textWatcher);
        this.submitButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.submitButton.setEnabled(inputValidValue);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(loadingValue));
    }
  }

  /**
   * The id from ClickListener is not used. A click calls payIn only when a view model is set, so
   * clicks before setViewModel do nothing.
   */
  @Override
  public final void onItemClick(int id, View view) {
        // viewModel
        PursePayInViewModel2 viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.payIn();
        }
  }
}
