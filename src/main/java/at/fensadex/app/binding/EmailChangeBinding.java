/*
 * Binds an email screen to a LoyaltyEmailViewModel. The email string fills emailText, and the
 * loading flag drives the progress bar's visibility and whether two of the views take clicks.
 * Three click listeners forward taps to actions on the view model. Changes on the model (slot 0),
 * its loading flag (slot 1) and its email field (slot 2) set bits in dirtyFlags, and requestRebind
 * then runs executeBindings, which refreshes only the views those bits touch. Clicks go through
 * onItemClick, which reads the current model at tap time.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel;

public class EmailChangeBinding extends TextButtonBinding implements ClickListener.ClickAction {

    //--------------------------
    // Felder
    //--------------------------
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the change-email view is found by id; the other binding slots are filled from
        // tagged views.
        viewIdMap.put(R.id.btnChangeEmail, 6);
    }

    private final FrameLayout loadingContainer;
    private final TextView emailText;
    private final ProgressBar loadingIndicator;
    /**
     * Bit map: 0x1 model, 0x2 loading flag, 0x4 email field, 0x8 full refresh; the value is -1
     * until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    /**
     * The listeners are built once in the constructor and reused, so each pass only re-attaches
     * the same objects.
     */
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener sendClickListener;
    private final View.OnClickListener cancelClickListener;


    public EmailChangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedViews, viewIdMap));
    }

    private boolean onChangeModel(LoyaltyEmailViewModel object, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit and returns true, which asks for a
        // rebind; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must agree with updateRegistration: 0 model, 1 loading flag, 2 email field;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((LoyaltyEmailViewModel) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    //--------------------------
    // Überschreibungen
    //--------------------------
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LoyaltyEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoyaltyEmailViewModel viewModel) {
        // Moves slot 0's listener to the new model, or drops it on null, before storing; 0x1 lies
        // in both 0xb and 0xd, so both loading-driven views and emailText are refreshed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Klick-Weiterleitung an das ViewModel
    @Override
    public final void onItemClick(int type, View view) {
        LoyaltyEmailViewModel viewModel;
        switch (type) {
            case 1: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // klick
                    viewModel.refreshLoyaltyStatus();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // klick
                    viewModel.resendActivationLink();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // klick
                    viewModel.openLoyaltyInfo();
                }
                break;
            }
            default:
        }
    }
    //--------------------------
    // Konstruktor
    //--------------------------
    private EmailChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots (0 to 2); bindings[6] is btnChangeEmail, [0] the root loading
        // container, [1] emailText and [5] the progress bar, with [2] to [4] passed to the
        // superclass.
        super(bindingComponent, root, 3
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (Button) bindings[2]
                , (TextView) bindings[3]
        );
        this.secondText.setTag(null);
        this.actionButton.setTag(null);
        this.thirdText.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.emailText = (TextView) bindings[1];
        this.emailText.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[5];
        this.loadingIndicator.setTag(null);
        // setTag(null) above clears the lookup tags; setRootTag keeps this binding on the root
        // view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them.
        this.saveClickListener = new ClickListener(this, 3);
        this.sendClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 2);
        // Bindung ausführen
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so changes arriving during the pass set
        // new bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mViewModelEmailGet = null;
        boolean viewModelLoadingInvert = false;
        boolean viewModelLoadingGet = false;
        ObservableField<String> mViewModelEmail = null;
        ObservableBoolean viewModelLoading = null;
        LoyaltyEmailViewModel viewModel = this.viewModel;

        // 0xf covers every bit; example: loading turns true, flags 0x2, so 0xb hits and the flag
        // is read and inverted to false, while 0xd misses and emailText keeps its text.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    // With no model or no loading field, slot 1 is unregistered and the flag stays
                    // false, so the inverted value is true and the views stay clickable.
                    updateRegistration(1, viewModelLoading);

                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                viewModelLoadingInvert = !(viewModelLoadingGet);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        mViewModelEmail = viewModel.getEmail();
                    }
                    updateRegistration(2, mViewModelEmail);

                    if (mViewModelEmail != null) {
                        mViewModelEmailGet = mViewModelEmail.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // setOnClick attaches the listener and sets clickable to the inverted flag, so
            // actionButton and thirdText take no taps while loading; the indicator's visibility
            // comes from the same flag through toVisibility.
            ViewBindingAdapter.setOnClick(this.actionButton, sendClickListener, viewModelLoadingInvert);
            ViewBindingAdapter.setOnClick(this.thirdText, cancelClickListener, viewModelLoadingInvert);
            this.loadingIndicator.setVisibility(BindingAdaptersKt.toVisibility(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full refresh (0x8) attaches this listener, and it does not depend on the
            // loading state.
            this.secondText.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.emailText, mViewModelEmailGet);
        }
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
            // This is an assignment: 0x8 alone hits 0xb, 0xd and 0x8, so the pass attaches all
            // three listeners and reads both values.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
