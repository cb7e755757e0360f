/*
 * Binds a small layout to an EPurseViewModel. Two image views get integer resource ids from
 * observed fields, the action button's enabled state follows an observed boolean, and clicks on
 * the title, subtitle and button call methods on the view model. Change notices from four local
 * fields set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears the
 * bits, rereads only the affected fields and writes the matching views. Click listeners are
 * attached only in passes where bit 4 is set, which only invalidateAll does, and they read the
 * current view model at click time.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.BR;
import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.EPurseViewModel;

/**
 * Also acts as the click target for its own three ClickListener instances, through onItemClick.
 */
@SuppressWarnings("unchecked")
public class CounterBinding extends ResultInfoBinding implements ClickListener.ClickAction  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views that have only an id, placed in slots 6 and 7 and passed to the superclass as
     * TextViews.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView9, 6);
        sViewsWithIds.put(R.id.text3, 7);
    }
    // views
    private final LinearLayout rootLayout;
    // click listeners
    private final View.OnClickListener tertiaryClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    // values
    private long mDirtyFlags = -1L;

    public CounterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array (slots 0 to 7) from the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids (0 to 3) that onFieldChange handles.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (Button) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The numbers given to the listeners match the cases in onItemClick: 1 on the title opens
        // tickets, 2 on the subtitle opens home, and 3 on the button opens the passcode lock.
        this.tertiaryClickListener = new ClickListener(this, 3);
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        // Sets bit 4 so that the first pass attaches the listeners and reads every field.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((EPurseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EPurseViewModel viewModel) {
        // Local field 3 tracks the view model. Bit 3 is in all three read masks, so a new view
        // model refreshes both icons and the button state.
        this.updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= (1L << 3);
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
        case 0 :
            return onChangeFirstCount((ObservableField<Integer>) obj, i);
        case 1 :
            return onChangeSecondCount((ObservableField<Integer>) obj, i);
        case 2 :
            return onChangeEnabled((ObservableField<Boolean>) obj, i);
        case 3 :
            return onChangeViewModel((EPurseViewModel) obj, i);
        }
        return false;
    }
    /**
     * Like every handler here, reacts only to BR._all; any other id returns false and no rebind
     * follows.
     */
    private boolean onChangeFirstCount(ObservableField<Integer> LoyaltyBalanceIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCount(ObservableField<Integer> TicketIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableField<Boolean> AllConditionsMet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Notices about single view-model properties are ignored, because the bound values are tracked
     * through their own fields.
     */
    private boolean onChangeViewModel(EPurseViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a missing view
        // model, field or value gives resource id 0 and a disabled button.
        int firstCountViewId = 0;
        java.lang.Integer firstCountViewIdGet = null;
        int secondCountViewId = 0;
        java.lang.Integer secondCountViewIdGet = null;
        boolean enabledGet = false;
        ObservableField<java.lang.Integer> viewModelLoyaltyBalanceIcon = null;
        ObservableField<java.lang.Integer> viewModelTicketIcon = null;
        ObservableField<java.lang.Boolean> viewModelAllConditionsMet = null;
        java.lang.Boolean viewModelAllConditionsMetGet = null;
        EPurseViewModel viewModel = this.mViewModel;
        ObservableField<java.lang.Boolean> enabled = null;
        ObservableField<java.lang.Integer> secondCount = null;
        ObservableField<java.lang.Integer> firstCount = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balanceIcon
                        viewModelLoyaltyBalanceIcon = viewModel.getBalanceIcon();
                    }
                    firstCount = viewModelLoyaltyBalanceIcon;
                    // Registers again on every pass so the listener follows whichever field object
                    // the view model currently returns, or is dropped when that object is null.
                    updateRegistration(0, firstCount);


                if (firstCount != null) {
                    // read viewModel.balanceIcon.get()
                    firstCountViewIdGet = firstCount.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.balanceIcon.get())
                firstCountViewId = ViewDataBinding.safeUnbox(firstCountViewIdGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticketIcon
                        viewModelTicketIcon = viewModel.getTicketIcon();
                    }
                    secondCount = viewModelTicketIcon;
                    updateRegistration(1, secondCount);


                if (secondCount != null) {
                    // read viewModel.ticketIcon.get()
                    secondCountViewIdGet = secondCount.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.ticketIcon.get())
                secondCountViewId = ViewDataBinding.safeUnbox(secondCountViewIdGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allConditionsMet
                        viewModelAllConditionsMet = viewModel.getAllConditionsMet();
                    }
                    enabled = viewModelAllConditionsMet;
                    updateRegistration(2, enabled);


                if (enabled != null) {
                    // read viewModel.allConditionsMet.get()
                    viewModelAllConditionsMetGet = enabled.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.allConditionsMet.get())
                enabledGet = ViewDataBinding.safeUnbox(viewModelAllConditionsMetGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 4 gates this, so listeners are set on the first pass and after each
            // invalidateAll, not on field changes. They need no view model here because it is read
            // when a click happens.
            this.titleText.setOnClickListener(this.primaryClickListener);
            this.subtitleText.setOnClickListener(this.secondaryClickListener);
            this.actionButton.setOnClickListener(this.tertiaryClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.actionButton.setEnabled(enabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdaptersKt.setImageResourceId(this.iconLeft, firstCountViewId);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdaptersKt.setImageResourceId(this.iconRight, secondCountViewId);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View  callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelOpenHomeJavaLangObjectNull = false;
        boolean viewModelOpenTicketsJavaLangObjectNull = false;
        // mViewModel is read once into a local, so the null check and the call below use the same
        // reference even if setViewModel runs in between.
        EPurseViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A sourceId other than 1 to 3 matches no case and does nothing; a null view model turns
        // each case into a no-op.
        switch (sourceId) {
            case (3): {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPasscodeLock();
                }
                break;
            }
            case (1): {

                viewModelOpenTicketsJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenTicketsJavaLangObjectNull) {


                    viewModel.openTickets();
                }
                break;
            }
            case (2): {

                viewModelOpenHomeJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenHomeJavaLangObjectNull) {


                    viewModel.openHome();
                }
                break;
            }
        }
    }
}
