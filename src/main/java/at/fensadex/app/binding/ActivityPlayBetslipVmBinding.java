/*
 * Keeps the super-quick play screen in step with a SuperQuickViewModel. setModel stores the model
 * and marks bit 0x400. Each observable the model exposes is registered in its own slot as it is
 * read, so a later change reaches onFieldChange, which sets that slot's bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, rereads only the properties whose
 * masks they hit, writes them into the views and then runs the included barcode binding. Clicks
 * and radio changes go the other way and call whichever model is held at that moment.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

/**
 * Binds a SuperQuickViewModel to the super-quick screen: game title, description, price, hint and
 * purse texts, the game image, the pay option, the buttons' enabled states and the progress bar,
 * the betslip's barcode (the included item_barcode) with its description, the quick-tip hint and
 * which pay section shows. The play button plays from the purse, the second button opens the
 * quick-tip settings and the pay option group picks purse or store. header is the game header the
 * screen makes clickable.
 */
public class ActivityPlayBetslipVmBinding extends GameDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the one included layout: the view at index 19 hosts item_barcode, and its child
        // binding is stored at index 33 of the 34-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(19, new String[] {"item_barcode"}, new int[] {33}, new int[] {R.layout.item_barcode});
        // These views are found by id rather than by binding tag. The toolbar lands at index 24
        // and the header at index 32, and neither gets data bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.header, 32);
    }

    // views
    @NonNull
    private final android.widget.ImageView gameImage;
    /**
     * Unlike most views, it is not passed to the base class, and nothing in executeBindings writes
     * to it.
     */
    @NonNull
    public final android.widget.RelativeLayout header;
    /**
     * The child binding of the included item_barcode. It is invalidated, checked for pending work
     * and executed together with this binding.
     */
    @NonNull
    private final ViewModelBinding barcode;
    /**
     * The same view as bindings[3], which is also handed to the base class. It is kept here
     * because storeButtonVisible switches its visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout storeSection;

    /**
     * Bits: 0x1 is gameTitle, 0x2 is gameDescription, 0x4 is priceLabel, 0x8 is hintText, 0x10 is purseBalanceText, 0x20 is gameImageRes, 0x40 is payOptionSelection, 0x80 is purchaseAllowed, 0x100 is quickTipEnabled, 0x200 is loading, 0x400 the model, 0x800 is betslipBarcode, 0x1000 is barcodeDescription, 0x2000 is superQuickHint, 0x4000 is storeButtonVisible, 0x8000 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayBetslipVmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once and collects 34 entries: the tagged views, the
        // included barcode binding and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ActivityPlayBetslipVmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots, matching flags 0 to 14 and the bound checked in
        // onFieldChange. The views go to the base class in bindings-array order; only indices 0,
        // 32 and 33 are left out.
        super(bindingComponent, root, 15
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (at.fensadex.app.ui.widget.ActionButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (at.fensadex.app.ui.widget.ActionButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.RadioGroup) bindings[20]
                , (android.widget.ProgressBar) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.appcompat.widget.Toolbar) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
        );
        // bindings[11] also goes to the base class. This field is the one executeBindings passes
        // to setImageResourceId.
        this.gameImage = (android.widget.ImageView) bindings[11];
        this.header = (android.widget.RelativeLayout) bindings[32];
        this.barcode = (ViewModelBinding) bindings[33];
        // Links the barcode binding to this one as a child, so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.barcode);
        this.storeSection = (android.widget.RelativeLayout) bindings[3];
        // The listeners are attached once and read mModel on each event, so they follow later
        // setModel calls. With no model set, a click or check change does nothing.
        this.actionButton.setOnClickListener(v -> { if (mModel != null) mModel.showPlayNowDialog(); });
        this.secondActionButton.setOnClickListener(v -> { if (mModel != null) mModel.openQuickTipSettings(); });
        // checkedId is the id of the newly checked button, or -1 when the group is cleared. It is
        // passed on unchanged.
        this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> { if (mModel != null) mModel.togglePurseOption(checkedId); });
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        ((android.view.View) bindings[7]).setTag(null);
        ((android.view.View) bindings[8]).setTag(null);
        ((android.view.View) bindings[9]).setTag(null);
        ((android.view.View) bindings[10]).setTag(null);
        ((android.view.View) bindings[11]).setTag(null);
        ((android.view.View) bindings[12]).setTag(null);
        ((android.view.View) bindings[13]).setTag(null);
        ((android.view.View) bindings[14]).setTag(null);
        ((android.view.View) bindings[15]).setTag(null);
        ((android.view.View) bindings[16]).setTag(null);
        ((android.view.View) bindings[17]).setTag(null);
        ((android.view.View) bindings[18]).setTag(null);
        ((android.view.View) bindings[19]).setTag(null);
        ((android.view.View) bindings[20]).setTag(null);
        ((android.view.View) bindings[21]).setTag(null);
        ((android.view.View) bindings[22]).setTag(null);
        ((android.view.View) bindings[23]).setTag(null);
        ((android.view.View) bindings[25]).setTag(null);
        ((android.view.View) bindings[26]).setTag(null);
        ((android.view.View) bindings[27]).setTag(null);
        ((android.view.View) bindings[28]).setTag(null);
        ((android.view.View) bindings[29]).setTag(null);
        ((android.view.View) bindings[30]).setTag(null);
        ((android.view.View) bindings[31]).setTag(null);
        // Tags the root view with this binding so the binding can be found from the view again.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings writes every view even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Bit 0x8000 on its own hits every mask in
            // executeBindings, so every property is reread.
            mDirtyFlags = 0x8000L;
        }
        // The barcode layout is reset too, so that a full rebind also reaches its views.
        barcode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any bit is still set here; otherwise the answer depends on
            // whether the barcode child has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return barcode.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (1 == variableId) {
            setModel((at.fensadex.app.viewmodel.SuperQuickViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable at.fensadex.app.viewmodel.SuperQuickViewModel Model) {
        // Slot 10: property changes on the model set bit 0x400.
        updateRegistration(10, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x400 is in every mask of executeBindings. A new model, or null, therefore
            // rereads all properties and moves each slot's registration to the new observables.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that variable 1 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 15) {
            synchronized(this) {
                // Example: a change in slot 3, hintText, sets 1L << 3 = 0x8. Only the 0x8408 mask
                // matches that bit, so only fourthTextView is rewritten.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the dirty bits and clears them under the lock. A change that arrives while the
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local variable, so a concurrent setModel cannot swap it
        // midway; every read below goes through vm.
        at.fensadex.app.viewmodel.SuperQuickViewModel vm = mModel;
        // These defaults apply when the model or an observable is null: null text, 0 for ints and
        // false for flags, which clear or disable the bound views.
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;
        java.lang.String value4 = null;
        int value5 = 0;
        int value6 = 0;
        boolean value7 = false;
        boolean value8 = false;
        boolean value9 = false;

        // Each mask is 0x8000 (full rebind) | 0x400 (model) | the property's own bit. Here 0x8401
        // matches a full rebind, a new model or a change to gameTitle.
        if ((dirtyFlags & 0x8401L) != 0) {
            // read model.gameTitle
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getGameTitle() : null;
            // Re-registering moves slot 0 to the current model's observable and drops the old one.
            // A null observable leaves the slot unregistered, so it reports nothing further.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x8402L) != 0) {
            // read model.gameDescription
            androidx.databinding.ObservableField<java.lang.String> observable1 = vm != null ? vm.getGameDescription() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        if ((dirtyFlags & 0x8404L) != 0) {
            // read model.priceLabel
            androidx.databinding.ObservableField<java.lang.String> observable2 = vm != null ? vm.getPriceLabel() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0x8408L) != 0) {
            // read model.hintText
            androidx.databinding.ObservableField<java.lang.String> observable3 = vm != null ? vm.getHintText() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }

        if ((dirtyFlags & 0x8410L) != 0) {
            // read model.purseBalanceText
            androidx.databinding.ObservableField<java.lang.String> observable4 = vm != null ? vm.getPurseBalanceText() : null;
            updateRegistration(4, observable4);
            if (observable4 != null) {
                value4 = observable4.get();
            }
        }

        if ((dirtyFlags & 0x8420L) != 0) {
            // read model.gameImageRes
            androidx.databinding.ObservableInt observable5 = vm != null ? vm.getGameImageRes() : null;
            updateRegistration(5, observable5);
            if (observable5 != null) {
                value5 = observable5.get();
            }
        }

        if ((dirtyFlags & 0x8440L) != 0) {
            // read model.payOptionSelection
            androidx.databinding.ObservableInt observable6 = vm != null ? vm.getPayOptionSelection() : null;
            updateRegistration(6, observable6);
            if (observable6 != null) {
                value6 = observable6.get();
            }
        }

        if ((dirtyFlags & 0x8480L) != 0) {
            // read model.purchaseAllowed
            androidx.databinding.ObservableBoolean observable7 = vm != null ? vm.getPurchaseAllowed() : null;
            updateRegistration(7, observable7);
            if (observable7 != null) {
                value7 = observable7.get();
            }
        }

        if ((dirtyFlags & 0x8500L) != 0) {
            // read model.quickTipEnabled
            androidx.databinding.ObservableBoolean observable8 = vm != null ? vm.getQuickTipEnabled() : null;
            updateRegistration(8, observable8);
            if (observable8 != null) {
                value8 = observable8.get();
            }
        }

        // loading is read here together with the other properties but is applied last, after the
        // pay sections.
        if ((dirtyFlags & 0x8600L) != 0) {
            // read model.loading
            androidx.databinding.ObservableBoolean observable9 = vm != null ? vm.getLoading() : null;
            updateRegistration(9, observable9);
            if (observable9 != null) {
                value9 = observable9.get();
            }
        }
        // All views are written after all reads, each under the same mask as its read, so a view
        // changes only when its source was reread.
        if ((dirtyFlags & 0x8401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, value0);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, value1);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, value2);
        }
        if ((dirtyFlags & 0x8408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, value3);
        }
        if ((dirtyFlags & 0x8410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, value4);
        }
        if ((dirtyFlags & 0x8420L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.gameImage, value5);
        }
        if ((dirtyFlags & 0x8440L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setCheckedId(this.radioGroup, value6);
        }
        if ((dirtyFlags & 0x8480L) != 0) {
            // The play button is enabled only while purchaseAllowed is true, and it stays disabled
            // when there is no model.
            this.actionButton.setEnabled(value7);
        }
        if ((dirtyFlags & 0x8500L) != 0) {
            // Set for a fixed betslip or ticket: its tips stay and it is played in the store.
            this.radioButton.setEnabled(!value8);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            // Only the super-quick play selects quick tips (selectMainGame, before the first bind),
            // so only there the settings change them.
            this.secondActionButton.setEnabled(vm != null && ViewDataBinding.safeUnbox(vm.getTippSelected().get()));
        }
        // The last four properties are each read and written in one step. Their masks add the
        // model and full-rebind bits to bits 0x800 to 0x4000; for example, 0x8c00 = 0x8000 | 0x800
        // | 0x400.
        at.fensadex.app.viewmodel.PayOutBarcodeViewModel value10 = null;
        java.lang.String value11 = null;
        java.lang.String value12 = null;
        boolean value13 = false;
        if ((dirtyFlags & 0x8c00L) != 0) {
            androidx.databinding.ObservableField<at.fensadex.app.viewmodel.PayOutBarcodeViewModel> observable10 = vm != null ? vm.getBetslipBarcode() : null;
            updateRegistration(11, observable10);
            value10 = observable10 != null ? observable10.get() : null;
            // The barcode view model is only handed over here. The child writes its views in
            // executeBindingsOn at the end of this pass.
            barcode.setViewModel(value10);
        }
        if ((dirtyFlags & 0x9400L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> observable11 = vm != null ? vm.getBarcodeDescription() : null;
            updateRegistration(12, observable11);
            value11 = observable11 != null ? observable11.get() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhTextView, value11);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> observable12 = vm != null ? vm.getSuperQuickHint() : null;
            updateRegistration(13, observable12);
            value12 = observable12 != null ? observable12.get() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ninthTextView, value12);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> observable13 = vm != null ? vm.getStoreButtonVisible() : null;
            updateRegistration(14, observable13);
            // safeUnbox turns a null Boolean into false, so a missing value shows the non-store
            // section.
            value13 = ViewDataBinding.safeUnbox(observable13 != null ? observable13.get() : null);
            // Exactly one of the two pay sections is visible: true shows storeSection and hides
            // secondRelativeLayout, and false does the opposite.
            this.storeSection.setVisibility(value13 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.secondRelativeLayout.setVisibility(value13 ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8600L) != 0) {
            // value9 was read earlier under the same 0x8600 mask, so it is current whenever this
            // branch runs.
            this.progressBar.setVisibility(value9 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The barcode binding runs last, after it has received this pass's view model, so its
        // views reflect the value just set.
        executeBindingsOn(barcode);
    }
    /* flag mapping
        flag 0 (0x1L): model.gameTitle
        flag 1 (0x2L): model.gameDescription
        flag 2 (0x4L): model.priceLabel
        flag 3 (0x8L): model.hintText
        flag 4 (0x10L): model.purseBalanceText
        flag 5 (0x20L): model.gameImageRes
        flag 6 (0x40L): model.payOptionSelection
        flag 7 (0x80L): model.purchaseAllowed
        flag 8 (0x100L): model.quickTipEnabled
        flag 9 (0x200L): model.loading
        flag 10 (0x400L): model
        flag 11 (0x800L): model.betslipBarcode
        flag 12 (0x1000L): model.barcodeDescription
        flag 13 (0x2000L): model.superQuickHint
        flag 14 (0x4000L): model.storeButtonVisible
        flag 15 (0x8000L): null
    flag mapping end*/
}
