/*
 * Binds a TicketDetailViewModel to a swipeable ticket card. Ten observable fields of the view
 * model drive text, icon visibility, an image resource, a background and the open state of the
 * swipe layout, and three click listeners route taps back to the view model. setViewModel and the
 * onChange handlers set bits in mDirtyFlags. executeBindings takes and clears them under the lock
 * and touches only the views whose bits are set, while onItemClick dispatches by the id each
 * ClickListener was created with. Local field ids 0 to 10 each belong to one observable, with 4
 * kept for the view model itself.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.viewmodel.TicketDetailViewModel;

/**
 * Implements ClickAction so the three ClickListener instances made in the constructor can call
 * back into onItemClick with their ids.
 */
@SuppressWarnings("unchecked")
public class SwipeItemBinding extends CardBindingBase implements at.fensadex.app.events.listener.ClickListener.ClickAction {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.btnDelete, 12);
        VIEWS_WITH_IDS.put(R.id.logoContainer, 13);
        VIEWS_WITH_IDS.put(R.id.textView6, 14);
    }
    // views
    @NonNull
    private final at.fensadex.app.ui.widget.SwipeActionsLayout swipeLayout;
    /**
     * Slot 3; its background follows backgroundColor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    public SwipeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the twelve tagged views plus the three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    private SwipeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable slots, ids 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            );
        // iconLeft and iconRight are base fields already filled by the super call, so their tags
        // can be cleared here.
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        // Slot 0 is the root, a SwipeActionsLayout whose open state is bound in executeBindings.
        this.swipeLayout = (at.fensadex.app.ui.widget.SwipeActionsLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new at.fensadex.app.events.listener.ClickListener(this, 3);
        primaryClickListener = new at.fensadex.app.events.listener.ClickListener(this, 1);
        secondaryClickListener = new at.fensadex.app.events.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 11; every mask in executeBindings includes 0x800, so this alone reruns
                // every block, including the one that attaches the click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 takes a TicketDetailViewModel; other ids return false, and a value of
        // another type fails the cast.
        if (1 == variableId) {
            setViewModel((TicketDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TicketDetailViewModel ViewModel) {
        // Slot 4 now watches the new view model, so a whole-object change on it sets 0x10 through
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask, so the next pass re-reads and re-registers all ten
            // observables from the new model.
            mDirtyFlags |= 0x10L;
        }
        // 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 closeRequested, 1 ePurseFlag, 2 statusLabel, 3
        // amountLabel, 4 the view model, 5 actionsVisible, 6 lastDrawDateLabel, 7 backgroundColor,
        // 8 ticketIdLabel, 9 betDescription, 10 ticketNumberLabel. Each handler sets bit 1 <<
        // slot, for example slot 7 sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeDeleteEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOpenEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((TicketDetailViewModel) object, fieldId);
            case 5 :
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeNote((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeAmount((ObservableInt) object, fieldId);
            case 8 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeRank((ObservableInt) object, fieldId);
            case 10 :
                return onChangeDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeleteEnabled(ObservableBoolean ViewModel, int fieldId) {
        // fieldId 0 is what ObservableBoolean, ObservableInt and ObservableField send when their
        // value is set; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOpenEnabled(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TicketDetailViewModel ViewModel, int fieldId) {
        // For the view model itself only a whole-object change counts; per-property notifications
        // leave the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNote(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAmount(ObservableInt ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRank(ObservableInt ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDate(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving while views are being
        // set mark the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        at.fensadex.app.viewmodel.TicketDetailViewModel viewModel = mViewModel;
        // These defaults reach the views when the model or a field is null: false for flags, 0 for
        // ints, null for strings.
        boolean viewModelCloseRequestedGet = false;
        boolean viewModelEPurseFlagGet = false;
        java.lang.String viewModelStatusLabelGet = null;
        java.lang.String viewModelAmountLabelGet = null;
        boolean viewModelActionsVisibleGet = false;
        java.lang.String viewModelLastDrawDateLabelGet = null;
        int viewModelBackgroundColorGet = 0;
        java.lang.String viewModelTicketIdLabelGet = null;
        int viewModelBetDescriptionGet = 0;
        java.lang.String viewModelTicketNumberLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelCloseRequested = null;
        androidx.databinding.ObservableBoolean viewModelEPurseFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountLabel = null;
        androidx.databinding.ObservableBoolean viewModelActionsVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastDrawDateLabel = null;
        androidx.databinding.ObservableInt viewModelBackgroundColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTicketIdLabel = null;
        androidx.databinding.ObservableInt viewModelBetDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTicketNumberLabel = null;

        // Each inner mask is the field's own bit plus 0x10 and 0x800; for example 0x814 is
        // statusLabel 0x4, view model 0x10 and invalidate-all 0x800. A statusLabel change alone
        // (0x4) passes only that block, so only statusText is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The setter block further down uses the same 0x811 mask, so it never applies the
            // false default from a skipped read.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeRequested
                        viewModelCloseRequested = viewModel.getCloseRequested();
                    }
                    // Re-registers slot 0 on every matching pass, even with null, so the
                    // observable of a replaced model stops reporting here.
                    updateRegistration(0, viewModelCloseRequested);

                    if (viewModelCloseRequested != null) {
                        // read viewModel.closeRequested.get()
                        viewModelCloseRequestedGet = viewModelCloseRequested.get();
                    }
            }
            if ((dirtyFlags & 0x812L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ePurseFlag
                        viewModelEPurseFlag = viewModel.getEPurseFlag();
                    }
                    updateRegistration(1, viewModelEPurseFlag);

                    if (viewModelEPurseFlag != null) {
                        // read viewModel.ePurseFlag.get()
                        viewModelEPurseFlagGet = viewModelEPurseFlag.get();
                    }
            }
            if ((dirtyFlags & 0x814L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusLabel
                        viewModelStatusLabel = viewModel.getStatusLabel();
                    }
                    updateRegistration(2, viewModelStatusLabel);

                    if (viewModelStatusLabel != null) {
                        // read viewModel.statusLabel.get()
                        viewModelStatusLabelGet = viewModelStatusLabel.get();
                    }
            }
            if ((dirtyFlags & 0x818L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountLabel
                        viewModelAmountLabel = viewModel.getAmountLabel();
                    }
                    updateRegistration(3, viewModelAmountLabel);

                    if (viewModelAmountLabel != null) {
                        // read viewModel.amountLabel.get()
                        viewModelAmountLabelGet = viewModelAmountLabel.get();
                    }
            }
            if ((dirtyFlags & 0x830L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionsVisible
                        viewModelActionsVisible = viewModel.getActionsVisible();
                    }
                    updateRegistration(5, viewModelActionsVisible);

                    if (viewModelActionsVisible != null) {
                        // read viewModel.actionsVisible.get()
                        viewModelActionsVisibleGet = viewModelActionsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastDrawDateLabel
                        viewModelLastDrawDateLabel = viewModel.getLastDrawDateLabel();
                    }
                    updateRegistration(6, viewModelLastDrawDateLabel);

                    if (viewModelLastDrawDateLabel != null) {
                        // read viewModel.lastDrawDateLabel.get()
                        viewModelLastDrawDateLabelGet = viewModelLastDrawDateLabel.get();
                    }
            }
            // backgroundColor and betDescription are ObservableInt, watched through slots 7 and 9.
            if ((dirtyFlags & 0x890L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateRegistration(7, viewModelBackgroundColor);

                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.get()
                        viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                    }
            }
            if ((dirtyFlags & 0x910L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticketIdLabel
                        viewModelTicketIdLabel = viewModel.getTicketIdLabel();
                    }
                    updateRegistration(8, viewModelTicketIdLabel);

                    if (viewModelTicketIdLabel != null) {
                        // read viewModel.ticketIdLabel.get()
                        viewModelTicketIdLabelGet = viewModelTicketIdLabel.get();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.betDescription
                        viewModelBetDescription = viewModel.getBetDescription();
                    }
                    updateRegistration(9, viewModelBetDescription);

                    if (viewModelBetDescription != null) {
                        // read viewModel.betDescription.get()
                        viewModelBetDescriptionGet = viewModelBetDescription.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ticketNumberLabel
                        viewModelTicketNumberLabel = viewModel.getTicketNumberLabel();
                    }
                    updateRegistration(10, viewModelTicketNumberLabel);

                    if (viewModelTicketNumberLabel != null) {
                        // read viewModel.ticketNumberLabel.get()
                        viewModelTicketNumberLabelGet = viewModelTicketNumberLabel.get();
                    }
            }
        }
        // Listeners are attached only on an invalidate-all pass; they read mViewModel when
        // clicked, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x800L) != 0) {
            this.iconLeft.setOnClickListener(itemClickListener);
            this.container.setOnClickListener(primaryClickListener);
            this.footerLayout.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x830L) != 0) {
            // toVisibility turns the boolean into iconLeft's visibility; with no model the default
            // false is passed.
            this.iconLeft.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelActionsVisibleGet));
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // Passes the betDescription int to setImageResourceId for iconRight; 0 when the model
            // or field is null.
            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.iconRight, viewModelBetDescriptionGet);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // closeRequested's value, false by default, is handed to setSwipeActionsOpen for the
            // root swipe layout.
            at.fensadex.app.util.BindingAdaptersKt.setSwipeActionsOpen(this.swipeLayout, viewModelCloseRequestedGet);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            // backgroundColor's int goes to setBackgroundRes for contentLayout; 0 when there is no
            // model.
            at.fensadex.app.util.BindingAdaptersKt.setBackgroundRes(this.contentLayout, viewModelBackgroundColorGet);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // iconView is shown or hidden by ePurseFlag through the same toVisibility conversion.
            this.iconView.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelEPurseFlagGet));
        }
        // titleView shows ticketNumberLabel, valueText shows ticketIdLabel, statusText shows
        // statusLabel, subtitleText shows amountLabel and detailText shows lastDrawDateLabel. A
        // missing field passes null.
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTicketNumberLabelGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelTicketIdLabelGet);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusLabelGet);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelAmountLabelGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelLastDrawDateLabelGet);
        }
    }

    @Override
    public final void onItemClick(int type, android.view.View view0) {
        switch(type) {
            case 2: {
                // viewModel
            at.fensadex.app.viewmodel.TicketDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A click before any view model is set, or after it is set to null, is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Reached from footerLayout taps, id 2.
                viewModel.openTicketScreen();
            }
            break;
            }
            case 3: {
                // viewModel
            at.fensadex.app.viewmodel.TicketDetailViewModel viewModel1 = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull1 = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull1) {


                // Only this case passes the clicked view on to the view model.
                viewModel1.onTicketClicked(view0);
            }
            break;
            }
            case 1: {
                // viewModel
            at.fensadex.app.viewmodel.TicketDetailViewModel viewModel2 = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull2 = false;



            viewModelJavaLangObjectNull2 = (viewModel2) != (null);
            if (viewModelJavaLangObjectNull2) {


                // Reached from container taps, id 1.
                viewModel2.dismiss();
            }
            break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.closeRequested
        flag 1 (0x2L): viewModel.ePurseFlag
        flag 2 (0x4L): viewModel.statusLabel
        flag 3 (0x8L): viewModel.amountLabel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.actionsVisible
        flag 6 (0x40L): viewModel.lastDrawDateLabel
        flag 7 (0x80L): viewModel.backgroundColor
        flag 8 (0x100L): viewModel.ticketIdLabel
        flag 9 (0x200L): viewModel.betDescription
        flag 10 (0x400L): viewModel.ticketNumberLabel
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
