/*
 * Concrete binding that fills five TipNumberView widgets from the five observable tip fields of a
 * ResultTipsViewModel. setViewModel, and changes to the model or to any registered
 * ObservableField, set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock, re-reads and re-registers only the affected fields, and hands
 * each value to BindingAdaptersKt.setTipNumber. The wiring is crossed: tipNumber1 shows tipFive,
 * tipNumber2 tipThree, tipNumber3 tipFour, tipNumber4 tipOne and tipNumber5 tipTwo.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * Binds five tip-number views to observable fields of a ResultTipsViewModel. Dirty bits: 0x1
 * tipOne, 0x2 tipTwo, 0x4 view model, 0x8 tipThree, 0x10 tipFour, 0x20 tipFive, 0x40 full
 * rebind. Each holder's bit is 1 shifted left by its local field id.
 */
public class TipNumbersBinding14 extends TipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.textView4, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TipNumbersBinding14(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, five tip views and five text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TipNumbersBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves observer slots 0 to 5 for updateRegistration: the five tip
        // fields plus the view model in slot 2.
        super(bindingComponent, root, 6
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[1]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tipNumber1, 2 and 4 get the dark_red string resource as their view tag, while 3 and 5
        // have theirs cleared; this happens before setRootTag and the first rebind request.
        this.tipNumber1.setTag(this.tipNumber1.getResources().getString(R.string.dark_red));
        this.tipNumber2.setTag(this.tipNumber2.getResources().getString(R.string.dark_red));
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(this.tipNumber4.getResources().getString(R.string.dark_red));
        this.tipNumber5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit re-reads and
                // re-binds all five tip views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own flags; no included bindings are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. A non-null argument of another type makes the cast
        // throw ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.ResultTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.model.bean.ResultTipsViewModel ViewModel) {
        // Registers this binding as a listener on the new model in slot 2, replacing the old
        // model's registration; with null the slot is just cleared.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all five masks, so a new model, or null, refreshes every tip view;
            // with null each view is handed null.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a slot without a case returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTipNumberA((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 1 :
                return onChangeTipNumberB((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 2 :
                return onChangeViewModel((at.fensadex.app.model.bean.ResultTipsViewModel) object, fieldId);
            case 3 :
                return onChangeTipNumberC((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 4 :
                return onChangeTipNumberD((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 5 :
                return onChangeTipNumberE((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.model.bean.ResultTipsViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object change signal, so a notification for one specific property
        // of the model returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberA(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberA, int fieldId) {
        // Returning true makes the library schedule a rebind; bit 0x1 then matches only the 0x45
        // mask, so just tipNumber4 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberB(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberB, int fieldId) {
        // Bit 0x2 reaches only the 0x46 mask, refreshing tipNumber5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberC(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberC, int fieldId) {
        // Bit 0x8 reaches only the 0x4c mask, refreshing tipNumber2 from tipThree.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberD(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberD, int fieldId) {
        // Bit 0x10 reaches only 0x54, refreshing tipNumber3 from tipFour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberE(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberE, int fieldId) {
        // Bit 0x20 reaches only 0x64, refreshing tipNumber1 from tipFive.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.fensadex.app.entity.TipNumber TipNumberCViewModelGetTipFiveGet = null;
        at.fensadex.app.entity.TipNumber TipNumberAViewModelGetTipLetterGet = null;
        at.fensadex.app.entity.TipNumber TipNumberBViewModelGetTipNumberGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberCViewModelGetTipFive = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberAViewModelGetTipLetter = null;
        // Reads the field once so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        at.fensadex.app.model.bean.ResultTipsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberDViewModelGetTipNumberTwo = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberBViewModelGetTipNumber = null;
        at.fensadex.app.entity.TipNumber TipNumberDViewModelGetTipNumberTwoGet = null;
        at.fensadex.app.entity.TipNumber TipNumberEViewModelGetTipSixGet = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberEViewModelGetTipSix = null;

        // 0x7f covers all seven bits; each block below runs only for its own mask and leaves the
        // other fields unread.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x45 = 0x40 | 0x4 | 0x1, so tipOne is re-read on a full rebind, a new view
                // model, or a change in tipOne itself.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.tipOne
                            TipNumberAViewModelGetTipLetter = viewModel.getTipOne();
                        }
                        // Re-registering slot 0 moves the listener to the current tipOne holder;
                        // with a null model it clears the slot, and the value stays null.
                        updateRegistration(0, TipNumberAViewModelGetTipLetter);


                        // A holder that exists but holds no value yields null from get(), which
                        // setTipNumber then receives just as in the no-model case.
                        if (TipNumberAViewModelGetTipLetter != null) {
                            // read ViewModel.tipOne.get()
                            TipNumberAViewModelGetTipLetterGet = TipNumberAViewModelGetTipLetter.get();
                        }
                }


                // 0x46 = 0x40 | 0x4 | 0x2 covers tipTwo on slot 1.
                if ((dirtyFlags & 0x46L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.tipTwo
                            TipNumberBViewModelGetTipNumber = viewModel.getTipTwo();
                        }
                        updateRegistration(1, TipNumberBViewModelGetTipNumber);


                        if (TipNumberBViewModelGetTipNumber != null) {
                            // read ViewModel.tipTwo.get()
                            TipNumberBViewModelGetTipNumberGet = TipNumberBViewModelGetTipNumber.get();
                        }
                }


                // 0x4c = 0x40 | 0x8 | 0x4 covers tipThree on slot 3.
                if ((dirtyFlags & 0x4cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.tipThree
                            TipNumberDViewModelGetTipNumberTwo = viewModel.getTipThree();
                        }
                        updateRegistration(3, TipNumberDViewModelGetTipNumberTwo);


                        if (TipNumberDViewModelGetTipNumberTwo != null) {
                            // read ViewModel.tipThree.get()
                            TipNumberDViewModelGetTipNumberTwoGet = TipNumberDViewModelGetTipNumberTwo.get();
                        }
                }


                // 0x54 = 0x40 | 0x10 | 0x4 covers tipFour on slot 4.
                if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.tipFour
                            TipNumberEViewModelGetTipSix = viewModel.getTipFour();
                        }
                        updateRegistration(4, TipNumberEViewModelGetTipSix);


                        if (TipNumberEViewModelGetTipSix != null) {
                            // read ViewModel.tipFour.get()
                            TipNumberEViewModelGetTipSixGet = TipNumberEViewModelGetTipSix.get();
                        }
                }


                // 0x64 = 0x40 | 0x20 | 0x4 covers tipFive on slot 5.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.tipFive
                            TipNumberCViewModelGetTipFive = viewModel.getTipFive();
                        }
                        updateRegistration(5, TipNumberCViewModelGetTipFive);


                        if (TipNumberCViewModelGetTipFive != null) {
                            // read ViewModel.tipFive.get()
                            TipNumberCViewModelGetTipFiveGet = TipNumberCViewModelGetTipFive.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each view write uses the same mask as its read above, so a value is pushed only when
            // it was re-read. For example, a tipFive change sets 0x20, which matches 0x64 here and
            // no other mask, so only tipNumber1 is updated.
            BindingAdaptersKt.setTipNumber(this.tipNumber1, TipNumberCViewModelGetTipFiveGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber2, TipNumberDViewModelGetTipNumberTwoGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber3, TipNumberEViewModelGetTipSixGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber4, TipNumberAViewModelGetTipLetterGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            BindingAdaptersKt.setTipNumber(this.tipNumber5, TipNumberBViewModelGetTipNumberGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
