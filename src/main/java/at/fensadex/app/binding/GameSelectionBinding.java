/*
 * Binds a game-selection screen to a CreateTicketViewModel through nine observed slots. setModel
 * and the change callbacks set bits in dirtyFlags under a lock and ask for a rebind.
 * executeBindings then takes and clears those bits and re-reads and re-registers only the
 * view-model fields whose masks they hit. It writes those values to text views, visibilities and
 * the included purse info bar. The click listener on quickButton calls back into onItemClick,
 * which forwards to the model, and the bar is a child binding that receives pending state and full
 * invalidation.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.CreateTicketViewModel;
import at.fensadex.app.viewmodel.PurseInfoBarViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class GameSelectionBinding extends AboBinding implements ClickListener.ClickAction {
    private final FrameLayout root;
    private final LinearLayout purseInfoContainer;
    private final FrameLayout purseInfoFrame;
    /**
     * Child binding for the included item_purse_info_bar layout, taken from binding index 9; it
     * receives the purse view model and is run at the end of each executeBindings.
     */
    private final ItemBinding3 purseInfoBar;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView priceView;
    private final TextView amountView;
    private final Button quickButton;
    private final FrameLayout systemTipContainer;
    /**
     * One bit per observed slot (slot n is bit 1<<n, so 0x1 to 0x100) plus 0x200 for a full
     * refresh; the -1 start value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Built once with source id 1; it calls onItemClick and is attached to quickButton only on a
     * full refresh.
     */
    private final View.OnClickListener clickListener;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty entries in the array mapBindings fills; view 2 holds the include, and the
        // included binding goes to index 9.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[]{"item_purse_info_bar"}, new int[]{9}, new int[]{R.layout.item_purse_info_bar});
        sViewsWithIds = new SparseIntArray();
        // Indices 10 to 19 are views that only carry ids; the private constructor hands them to
        // the superclass.
        GameSelectionBinding.sViewsWithIds.put(R.id.btnLottoNormal, 10);
        GameSelectionBinding.sViewsWithIds.put(R.id.btnLottoQuick, 11);
        GameSelectionBinding.sViewsWithIds.put(R.id.lottoSystemTipContainer, 12);
        GameSelectionBinding.sViewsWithIds.put(R.id.btnLottoSystem, 13);
        GameSelectionBinding.sViewsWithIds.put(R.id.card_view, 14);
        GameSelectionBinding.sViewsWithIds.put(R.id.game_icon, 15);
        GameSelectionBinding.sViewsWithIds.put(R.id.btnEuroNormal, 16);
        GameSelectionBinding.sViewsWithIds.put(R.id.btnEuroQuick, 17);
        GameSelectionBinding.sViewsWithIds.put(R.id.euroSystemTipContainer, 18);
        GameSelectionBinding.sViewsWithIds.put(R.id.btnEuroSystem, 19);
    }

    public GameSelectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree under root and fills a 20-element array in the index
        // order set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, GameSelectionBinding.sViewsWithIds));
    }

    private GameSelectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Nine local field slots match cases 0 to 8 of onFieldChange; indices 10 to 19 go to the
        // superclass in its own parameter order.
        super(bindingComponent, root, 9, (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[13], (CardView) bindings[14], (LinearLayout) bindings[18], (ImageView) bindings[15], (LinearLayout) bindings[12]);
        this.root = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.root.setTag((Object) null);
        this.purseInfoContainer = (LinearLayout) bindings[1];
        this.purseInfoContainer.setTag((Object) null);
        this.purseInfoFrame = (FrameLayout) bindings[2];
        this.purseInfoFrame.setTag((Object) null);
        this.purseInfoBar = (ItemBinding3) bindings[9];
        // Marks the included binding as contained in this one.
        this.setContainedBinding(this.purseInfoBar);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag((Object) null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag((Object) null);
        this.amountView = (TextView) bindings[6];
        this.amountView.setTag((Object) null);
        this.quickButton = (Button) bindings[7];
        this.quickButton.setTag((Object) null);
        this.systemTipContainer = (FrameLayout) bindings[8];
        this.systemTipContainer.setTag((Object) null);
        this.setRootTag(root);
        this.clickListener = (View.OnClickListener) new ClickListener((ClickListener.ClickAction)this, 1);
        // Must stay last, because invalidateAll calls purseInfoBar.invalidateAll and would
        // dereference null if run before that field is assigned.
        this.invalidateAll();
    }

    /**
     * Slot 3 is the model object. fieldId 0 means the object as a whole changed and sets 0x8,
     * which every field-reading mask in executeBindings contains, so all fields are re-read. Other
     * ids return false and no rebind follows.
     */
    private boolean onChangeViewModel(final CreateTicketViewModel model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds the euro ticket label field; bit 0x20 makes the next pass re-read it into
     * priceView.
     */
    private boolean onChangeTitle(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds the euro label field; bit 0x40 re-reads it into amountView.
     */
    private boolean onChangeSubtitle(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds the purse visibility field; bit 0x10 recomputes the visibility of
     * purseInfoFrame.
     */
    private boolean onChangeVisible(final ObservableField<Boolean> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds the loading field; bit 0x100 recomputes the visibility of systemTipContainer.
     */
    private boolean onChangeSystemVisible(final ObservableField<Boolean> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the lotto label field; bit 0x1 re-reads it into subtitleView.
     */
    private boolean onChangePrice(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds the lotto ticket label field; bit 0x80 re-reads it into titleView.
     */
    private boolean onChangeAmount(final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the state field; bit 0x2 re-reads the purse view model from it and moves slot 2
     * onto the new value.
     */
    private boolean onChangeItem(final ObservableField<PurseInfoBarViewModel> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is the purse view model itself; bit 0x4 hands it to purseInfoBar again.
     */
    private boolean onChangeItemValue(final PurseInfoBarViewModel purseInfoBarViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangePrice((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeItem((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeItemValue((PurseInfoBarViewModel)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModel((CreateTicketViewModel)object, fieldId);
            }
            case 4: {
                return this.onChangeVisible((ObservableField)object, fieldId);
            }
            case 5: {
                return this.onChangeTitle((ObservableField)object, fieldId);
            }
            case 6: {
                return this.onChangeSubtitle((ObservableField)object, fieldId);
            }
            case 7: {
                return this.onChangeAmount((ObservableField)object, fieldId);
            }
            case 8: {
                return this.onChangeSystemVisible((ObservableField)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setModel((CreateTicketViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(final CreateTicketViewModel model) {
        this.updateRegistration(3, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final CreateTicketViewModel model = this.model;
        if (model != null) {
            model.openPurchase();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CreateTicketViewModel viewModel = this.model;
        String euroLabel = null;
        String lottoLabel = null;
        String lottoTicketLabel = null;
        PurseInfoBarViewModel purseInfo = null;
        String euroTicketLabel = null;
        boolean purseVisible = false;
        boolean loading = false;
        if ((dirtyFlags & 0x3FFL) != 0x0L) {
            if ((dirtyFlags & 0x209L) != 0x0L) {
                ObservableField<String> lottoLabelField = null;
                // With no model the field stays null, and the label written to the view is null.
                if (viewModel != null) {
                    lottoLabelField = viewModel.getLottoLabel();
                }
                // Re-registering on each read keeps slot 0 on whichever field object the current
                // model returns.
                this.updateRegistration(0, lottoLabelField);
                if (lottoLabelField != null) {
                    lottoLabel = lottoLabelField.get();
                }
            }
            if ((dirtyFlags & 0x20EL) != 0x0L) {
                ObservableField<PurseInfoBarViewModel> stateField = null;
                if (viewModel != null) {
                    stateField = viewModel.getState();
                }
                this.updateRegistration(1, stateField);
                if (stateField != null) {
                    purseInfo = stateField.get();
                }
                // Slot 2 follows the purse view model itself, so a change inside it sets 0x4 and
                // hands it to purseInfoBar again.
                this.updateRegistration(2, purseInfo);
            }
            if ((dirtyFlags & 0x218L) != 0x0L) {
                ObservableField<Boolean> purseVisibleField = null;
                if (viewModel != null) {
                    purseVisibleField = viewModel.getPurseVisible();
                }
                this.updateRegistration(4, purseVisibleField);
                // safeUnbox turns a null field or a null value into false.
                purseVisible = ViewDataBinding.safeUnbox((purseVisibleField != null) ? purseVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x228L) != 0x0L) {
                ObservableField<String> euroTicketLabelField = null;
                if (viewModel != null) {
                    euroTicketLabelField = viewModel.getEuroTicketLabel();
                }
                this.updateRegistration(5, euroTicketLabelField);
                if (euroTicketLabelField != null) {
                    euroTicketLabel = euroTicketLabelField.get();
                }
            }
            if ((dirtyFlags & 0x248L) != 0x0L) {
                ObservableField<String> euroLabelField = null;
                if (viewModel != null) {
                    euroLabelField = viewModel.getEuroLabel();
                }
                this.updateRegistration(6, euroLabelField);
                if (euroLabelField != null) {
                    euroLabel = euroLabelField.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0x0L) {
                ObservableField<String> lottoTicketLabelField = null;
                if (viewModel != null) {
                    lottoTicketLabelField = viewModel.getLottoTicketLabel();
                }
                this.updateRegistration(7, lottoTicketLabelField);
                if (lottoTicketLabelField != null) {
                    lottoTicketLabel = lottoTicketLabelField.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0x0L) {
                ObservableField<Boolean> loadingField = null;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                }
                this.updateRegistration(8, loadingField);
                loading = ViewDataBinding.safeUnbox((loadingField != null) ? loadingField.get() : null);
            }
        }
        else {
            // With no bit set, every later mask test fails as well, so only the included bar's own
            // bindings run.
            lottoLabel = null;
            euroTicketLabel = null;
            euroLabel = null;
            lottoTicketLabel = null;
        }
        if ((dirtyFlags & 0x218L) != 0x0L) {
            this.purseInfoFrame.setVisibility(BindingAdaptersKt.toVisibility(purseVisible));
        }
        if ((dirtyFlags & 0x20EL) != 0x0L) {
            this.purseInfoBar.setViewModel(purseInfo);
        }
        if ((dirtyFlags & 0x288L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, lottoTicketLabel);
        }
        if ((dirtyFlags & 0x209L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, lottoLabel);
        }
        if ((dirtyFlags & 0x228L) != 0x0L) {
            TextViewBindingAdapter.setText(this.priceView, euroTicketLabel);
        }
        if ((dirtyFlags & 0x248L) != 0x0L) {
            TextViewBindingAdapter.setText(this.amountView, euroLabel);
        }
        // 0x200 is set only by invalidateAll, so the listener is attached on a full refresh and
        // not on field changes.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            this.quickButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x308L) != 0x0L) {
            this.systemTipContainer.setVisibility(BindingAdaptersKt.toVisibility(loading));
        }
        // Runs the child's pending bindings after its view model has been set above.
        ViewDataBinding.executeBindingsOn(this.purseInfoBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.purseInfoBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        this.purseInfoBar.invalidateAll();
        this.requestRebind();
    }
}
