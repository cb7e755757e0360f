/*
 * Shows six TipNumber values from a ZahlenlottoResultViewModel in six TipNumberView widgets inside
 * a LinearLayout. Each number is an ObservableField observed in its own local slot with its own
 * dirty bit, so setting one field makes executeBindings read again and redraw only the matching
 * widget. Slot and bit follow the order of the updateRegistration calls, not the handler names:
 * slot 0 and bit 0x1 hold number3, slot 1 and 0x2 number4, slot 2 and 0x4 the view model, slot 3
 * and 0x8 number1, slot 4 and 0x10 number2, slot 5 and 0x20 number5, slot 6 and 0x40 number6. Bit
 * 0x80 is a full invalidation.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.fensadex.app.model.bean.ZahlenlottoResultViewModel;

/**
 * Binds only views with no listeners, so unlike the other bindings it implements no click
 * interface.
 */
public class TipNumbersBinding10 extends TipNumbersSmallBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings locates all seven slots from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public TipNumbersBinding10(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TipNumbersBinding10(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields: the view model plus six number fields.
        super(bindingComponent, root, 7
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[1]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[6]
            );
        // The root layout sits in slot 0 and the six number widgets in slots 1 to 6.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipNumber1.setTag(null);
        this.tipNumber2.setTag(null);
        this.tipNumber3.setTag(null);
        this.tipNumber4.setTag(null);
        this.tipNumber5.setTag(null);
        this.tipNumber6.setTag(null);
        setRootTag(root);
        // Schedules the first bind; bit 0x80 lies in every mask, so all six widgets are filled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; nothing is lost because 0x80 makes every block in
                // executeBindings run.
                mDirtyFlags = 0x80L;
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1, the view model, is the only one accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((ZahlenlottoResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZahlenlottoResultViewModel ViewModel) {
        // Observes the view model as slot 2, replacing the previous registration, so its change
        // notifications reach onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch follows slot numbers, so case 0 carries number3 and case 3 carries number1,
        // despite the handler names.
        switch (localFieldId) {
            case 0 :
                return onChangeTipNumberOne((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 1 :
                return onChangeTipNumberTwo((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 2 :
                return onChangeViewModel((at.fensadex.app.model.bean.ZahlenlottoResultViewModel) object, fieldId);
            case 3 :
                return onChangeTipNumberFour((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 4 :
                return onChangeTipNumberFive((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 5 :
                return onChangeTipNumberSix((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 6 :
                return onChangeTipNumberSeven((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipNumberOne(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberOne, int fieldId) {
        // Fires for slot 0, which holds number3; bit 0x1 falls only in mask 0x85, so only
        // tipNumber3 is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberTwo(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberTwo, int fieldId) {
        // Fires for slot 1, which holds number4; bit 0x2 falls only in mask 0x86, which redraws
        // tipNumber4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.model.bean.ZahlenlottoResultViewModel ViewModel, int fieldId) {
        // Bit 0x4 is in all six number masks, so a change to the view model itself reloads all six
        // fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberFour(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberFour, int fieldId) {
        // Fires for slot 3, which holds number1; bit 0x8 falls only in mask 0x8c, which redraws
        // tipNumber1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberFive(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberFive, int fieldId) {
        // Fires for slot 4, which holds number2; bit 0x10 falls only in mask 0x94, which redraws
        // tipNumber2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberSix(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberSix, int fieldId) {
        // Fires for slot 5, which holds number5, and sets bit 0x20 of mask 0xa4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumberSeven(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumberSeven, int fieldId) {
        // Fires for slot 6, which holds number6, and sets bit 0x40 of mask 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock leaves any change that arrives during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber6 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber3 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber2 = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber5 = null;
        // A local copy keeps every read in this pass on the same view model.
        at.fensadex.app.model.bean.ZahlenlottoResultViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber1 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber6Get = null;
        at.fensadex.app.entity.TipNumber viewModelNumber3Get = null;
        at.fensadex.app.entity.TipNumber viewModelNumber2Get = null;
        androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> viewModelNumber4 = null;
        at.fensadex.app.entity.TipNumber viewModelNumber5Get = null;
        at.fensadex.app.entity.TipNumber viewModelNumber4Get = null;
        at.fensadex.app.entity.TipNumber viewModelNumber1Get = null;

        // Mask 0xff covers all eight bits, so this is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


                // Example: number5 set alone gives dirtyFlags 0x20, which fails this mask and
                // every other one except 0xa4, so only number5 is read again.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number3
                            viewModelNumber3 = viewModel.getGetNumber3();
                        }
                        // Registers the field the view model returns now, or null if there is
                        // none, so a replaced field is observed in place of the old one.
                        updateRegistration(0, viewModelNumber3);


                        // With no field, the value stays null and setTipNumber receives null for
                        // that widget.
                        if (viewModelNumber3 != null) {
                            // read viewModel.number3.get()
                            viewModelNumber3Get = viewModelNumber3.get();
                        }
                }


                if ((dirtyFlags & 0x86L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number4
                            viewModelNumber4 = viewModel.getGetNumber4();
                        }
                        updateRegistration(1, viewModelNumber4);


                        if (viewModelNumber4 != null) {
                            // read viewModel.number4.get()
                            viewModelNumber4Get = viewModelNumber4.get();
                        }
                }


                if ((dirtyFlags & 0x8cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number1
                            viewModelNumber1 = viewModel.getGetNumber1();
                        }
                        // number1 is observed in slot 3, which is why bit 0x8 and mask 0x8c belong
                        // to it.
                        updateRegistration(3, viewModelNumber1);


                        if (viewModelNumber1 != null) {
                            // read viewModel.number1.get()
                            viewModelNumber1Get = viewModelNumber1.get();
                        }
                }


                if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number2
                            viewModelNumber2 = viewModel.getGetNumber2();
                        }
                        // number2 is observed in slot 4, which pairs it with bit 0x10 and mask
                        // 0x94.
                        updateRegistration(4, viewModelNumber2);


                        if (viewModelNumber2 != null) {
                            // read viewModel.number2.get()
                            viewModelNumber2Get = viewModelNumber2.get();
                        }
                }


                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number5
                            viewModelNumber5 = viewModel.getGetNumber5();
                        }
                        // number5 takes slot 5 and bit 0x20.
                        updateRegistration(5, viewModelNumber5);


                        if (viewModelNumber5 != null) {
                            // read viewModel.number5.get()
                            viewModelNumber5Get = viewModelNumber5.get();
                        }
                }


                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number6
                            viewModelNumber6 = viewModel.getGetNumber6();
                        }
                        // number6 takes slot 6 and bit 0x40.
                        updateRegistration(6, viewModelNumber6);


                        if (viewModelNumber6 != null) {
                            // read viewModel.number6.get()
                            viewModelNumber6Get = viewModelNumber6.get();
                        }
                }
        }
        // Each widget update uses the same mask as the read that fills its value, so a value left
        // null by a skipped read never reaches its widget.
        if ((dirtyFlags & 0x8cL) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber1, viewModelNumber1Get);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber2, viewModelNumber2Get);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber3, viewModelNumber3Get);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber4, viewModelNumber4Get);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber5, viewModelNumber5Get);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.tipNumber6, viewModelNumber6Get);
        }
    }
}
