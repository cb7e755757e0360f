/*
 * Binds a TicketPickViewModel2 to six TipNumberView widgets and a title TextView under a
 * RelativeLayout root. Each widget is shown or hidden by whether its tip value is null. The model
 * takes local slot 0, and seven ObservableFields take slots 1 to 7. A change sets that slot's bit,
 * and executeBindings rereads and redraws only the sections whose masks include it. setTipSet
 * swaps the model and schedules a rebind. The field slots are re-registered inside
 * executeBindings, so each rebind follows the fields of the current model.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.model.bean.TicketPickViewModel2;

/**
 * The tipNumber1 to tipNumber6 and titleText fields, together with the viewModel field, are
 * reached through the superclass and filled by the constructor below.
 */
public class TipNumbersBinding11 extends TipNumberResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds only tagged views: the root at 0, titleText at 1, and
     * the six tip widgets at 2 to 7.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;

    /**
     * The 8 is the number of bindings slots, root plus seven child views.
     */
    public TipNumbersBinding11(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives the six widgets from slots 2 to 7 first and the title from slot 1
     * last; the second 8 is the count of local observable slots 0 to 7.
     */
    private TipNumbersBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (TipNumberView) bindings[2]
            , (TipNumberView) bindings[3]
            , (TipNumberView) bindings[4]
            , (TipNumberView) bindings[5]
            , (TipNumberView) bindings[6]
            , (TipNumberView) bindings[7]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each mapped view's tag is cleared after lookup, the same way as the root above.
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(null);
        this.tipNumber5.setTag(null);
        this.tipNumber6.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all seven views even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with only bit 0x100. Every mask in executeBindings contains 0x100, so all
     * seven sections run and every view is redrawn, with null values if there is no model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Dispatches by the slot number used in updateRegistration. The method names do not follow the
     * slot contents: slot 1 holds tipThree, 2 label, 3 tipFour, 4 tipOne, 5 tipTwo, 6 tipFive, 7
     * tipSix. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TicketPickViewModel2) object, fieldId);
            case 1 :
                return onChangeTip1((ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onChangeNote((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTip3((ObservableField<TipNumber>) object, fieldId);
            case 4 :
                return onChangeTip4((ObservableField<TipNumber>) object, fieldId);
            case 5 :
                return onChangeTip5((ObservableField<TipNumber>) object, fieldId);
            case 6 :
                return onChangeTip6((ObservableField<TipNumber>) object, fieldId);
            case 7 :
                return onChangeTip7((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change on the model sets bit 0x1. Every mask includes 0x1, so all seven
     * sections reread their fields.
     */
    private boolean onChangeViewModel(TicketPickViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the tipThree field. Bit 0x2 is only in mask 0x103, so only tipNumber3 is
     * refreshed.
     */
    private boolean onChangeTip1(ObservableField<TipNumber> ViewModelTipOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the label field. Bit 0x4 is only in mask 0x105, so only titleText is redrawn.
     */
    private boolean onChangeNote(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the tipFour field. Bit 0x8 appears only in mask 0x109, which drives tipNumber4.
     */
    private boolean onChangeTip3(ObservableField<TipNumber> ViewModelTipThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the tipOne field. Bit 0x10 matches mask 0x111 only, so tipNumber1 alone is
     * redrawn.
     */
    private boolean onChangeTip4(ObservableField<TipNumber> ViewModelTipFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the tipTwo field. Bit 0x20 is in mask 0x121 only, which refreshes tipNumber2.
     */
    private boolean onChangeTip5(ObservableField<TipNumber> ViewModelTipFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the tipFive field. Bit 0x40 is in mask 0x141 only, which refreshes tipNumber5.
     */
    private boolean onChangeTip6(ObservableField<TipNumber> ViewModelTipSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the tipSix field. Bit 0x80 is in mask 0x181 only, which refreshes tipNumber6.
     */
    private boolean onChangeTip7(ObservableField<TipNumber> ViewModelTipSeven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is handled, as a TicketPickViewModel2 passed to setTipSet. Other ids
     * return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTipSet((TicketPickViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model on slot 0 and stores it. Setting bit 0x1 makes every section reread on
     * the scheduled rebind, and property 1 is announced to observers. The field slots 1 to 7 are
     * not touched here; executeBindings re-registers them against the new model.
     */
    public void setTipSet(TicketPickViewModel2 TipSet) {
        // A null model unregisters slot 0. The next pass then finds every field null and hides or
        // clears all seven views.
        updateRegistration(0, TipSet);
        this.viewModel = TipSet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock, so bits set by a change during
        // the rest of the pass are kept for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so all sections in this pass use the same instance,
        // even if setTipSet runs meanwhile.
        TicketPickViewModel2 ViewModel = this.viewModel;
        ObservableField<TipNumber> viewModelTipOne = null;
        TipNumber viewModelTipOneGet = null;
        boolean viewModelTipSixNonEmpty = false;
        TipNumber viewModelTipSixGet = null;
        boolean viewModelTipThreeNonEmpty = false;
        TipNumber viewModelTipThreeGet = null;
        boolean viewModelTipFourNonEmpty = false;
        TipNumber viewModelTipFourGet = null;
        ObservableField<TipNumber> viewModelTipSix = null;
        ObservableField<TipNumber> viewModelTipThree = null;
        ObservableField<TipNumber> viewModelTipFour = null;
        boolean viewModelTipOneNonEmpty = false;
        boolean viewModelTipFiveNonEmpty = false;
        TipNumber viewModelTipFiveGet = null;
        ObservableField<TipNumber> viewModelTipFive = null;
        boolean viewModelTipTwoNonEmpty = false;
        TipNumber viewModelTipTwoGet = null;
        ObservableField<TipNumber> viewModelTipTwo = null;
        ObservableField<String> viewModelLabel = null;
        String viewModelLabelGet = null;

        // Mask 0x103 combines the all bit, the tipThree slot bit 0x2, and the model bit 0x1.
        // Example: a tipThree change sets 0x2, and 0x2 & 0x103 = 0x2 is nonzero, while 0x2 is zero
        // against each other mask, so only this section runs.
        if ((dirtyFlags & 0x103L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tipThree
                    viewModelTipThree = ViewModel.getTipThree();
                }
                // Re-registering slot 1 on each pass moves the listener onto the current model's
                // tipThree field. Passing null, when the model is null, removes it.
                updateRegistration(1, viewModelTipThree);


                if (viewModelTipThree != null) {
                    // read viewModel.tipThree.get()
                    viewModelTipThreeGet = viewModelTipThree.get();
                }


                // read !((viewModel.tipThree.get()) == (null))
                viewModelTipThreeNonEmpty = !((viewModelTipThreeGet) == (null));
        }
        // Mask 0x105 covers the label field: the all bit, 0x4, and the model bit. Unlike the tip
        // sections, no null check feeds a visibility value here.
        if ((dirtyFlags & 0x105L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.label
                    viewModelLabel = ViewModel.getLabel();
                }
                updateRegistration(2, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
        }
        // Mask 0x109 covers tipFour on slot 3. The null test below feeds tipNumber4's visibility.
        if ((dirtyFlags & 0x109L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tipFour
                    viewModelTipFour = ViewModel.getTipFour();
                }
                updateRegistration(3, viewModelTipFour);


                if (viewModelTipFour != null) {
                    // read viewModel.tipFour.get()
                    viewModelTipFourGet = viewModelTipFour.get();
                }


                // read !((viewModel.tipFour.get()) == (null))
                viewModelTipFourNonEmpty = !((viewModelTipFourGet) == (null));
        }
        // Mask 0x111 covers tipOne, registered on slot 4 with bit 0x10.
        if ((dirtyFlags & 0x111L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tipOne
                    viewModelTipOne = ViewModel.getTipOne();
                }
                updateRegistration(4, viewModelTipOne);


                if (viewModelTipOne != null) {
                    // read viewModel.tipOne.get()
                    viewModelTipOneGet = viewModelTipOne.get();
                }


                // read !((viewModel.tipOne.get()) == (null))
                viewModelTipOneNonEmpty = !((viewModelTipOneGet) == (null));
        }
        // Mask 0x121 covers tipTwo, registered on slot 5 with bit 0x20.
        if ((dirtyFlags & 0x121L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tipTwo
                    viewModelTipTwo = ViewModel.getTipTwo();
                }
                updateRegistration(5, viewModelTipTwo);


                if (viewModelTipTwo != null) {
                    // read viewModel.tipTwo.get()
                    viewModelTipTwoGet = viewModelTipTwo.get();
                }


                // read !((viewModel.tipTwo.get()) == (null))
                viewModelTipTwoNonEmpty = !((viewModelTipTwoGet) == (null));
        }
        // Mask 0x141 covers tipFive, registered on slot 6 with bit 0x40.
        if ((dirtyFlags & 0x141L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tipFive
                    viewModelTipFive = ViewModel.getTipFive();
                }
                updateRegistration(6, viewModelTipFive);


                if (viewModelTipFive != null) {
                    // read viewModel.tipFive.get()
                    viewModelTipFiveGet = viewModelTipFive.get();
                }


                // read !((viewModel.tipFive.get()) == (null))
                viewModelTipFiveNonEmpty = !((viewModelTipFiveGet) == (null));
        }
        // Mask 0x181 covers tipSix, registered on slot 7 with bit 0x80.
        if ((dirtyFlags & 0x181L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tipSix
                    viewModelTipSix = ViewModel.getTipSix();
                }
                updateRegistration(7, viewModelTipSix);


                if (viewModelTipSix != null) {
                    // read viewModel.tipSix.get()
                    viewModelTipSixGet = viewModelTipSix.get();
                }


                // read !((viewModel.tipSix.get()) == (null))
                viewModelTipSixNonEmpty = !((viewModelTipSixGet) == (null));
        }
        // Writes start only after every read is done. Each widget gets its tip value and a
        // visibility derived from the same non-null test, both under the mask of the read that
        // produced them.
        if ((dirtyFlags & 0x111L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber1, viewModelTipOneGet);
            this.tipNumber1.setVisibility(BindingAdaptersKt.toVisibility(viewModelTipOneNonEmpty));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber2, viewModelTipTwoGet);
            this.tipNumber2.setVisibility(BindingAdaptersKt.toVisibility(viewModelTipTwoNonEmpty));
        }
        if ((dirtyFlags & 0x103L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber3, viewModelTipThreeGet);
            this.tipNumber3.setVisibility(BindingAdaptersKt.toVisibility(viewModelTipThreeNonEmpty));
        }
        if ((dirtyFlags & 0x109L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber4, viewModelTipFourGet);
            this.tipNumber4.setVisibility(BindingAdaptersKt.toVisibility(viewModelTipFourNonEmpty));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber5, viewModelTipFiveGet);
            this.tipNumber5.setVisibility(BindingAdaptersKt.toVisibility(viewModelTipFiveNonEmpty));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber6, viewModelTipSixGet);
            this.tipNumber6.setVisibility(BindingAdaptersKt.toVisibility(viewModelTipSixNonEmpty));
        }
        // The title has no visibility rule; a null label is passed straight to setText.
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelLabelGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipSet
        flag 1 (0x2L): tipSet.tipThree
        flag 2 (0x4L): tipSet.label
        flag 3 (0x8L): tipSet.tipFour
        flag 4 (0x10L): tipSet.tipOne
        flag 5 (0x20L): tipSet.tipTwo
        flag 6 (0x40L): tipSet.tipFive
        flag 7 (0x80L): tipSet.tipSix
        flag 8 (0x100L): all
    flag mapping end*/
}
