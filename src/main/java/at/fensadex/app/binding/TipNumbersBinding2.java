/*
 * Binds a result model with five main numbers and two star numbers, each an
 * ObservableField<TipNumber>, to seven TipNumberView children of a LinearLayout. Each field has
 * its own observable slot and dirty bit. The model sits in slot 4 with bit 16, which every read
 * mask includes. executeBindings re-reads and re-registers only the fields whose bits are set and
 * passes each value to setTipNumber for one view. Views 1 to 7 show main 5, star 1, main 3, main
 * 4, star 2, main 2 and main 1, in that order.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.model.bean.EuroMillionenResultViewModel;

public class TipNumbersBinding2 extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: all eight come from binding tags, the root in slot 0 and the
     * number views in slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout rootLayout;
    private final TipNumberView tipNumber1View;
    private final TipNumberView tipNumber2View;
    private final TipNumberView tipNumber3View;
    private final TipNumberView tipNumber4View;
    private final TipNumberView tipNumber5View;
    private final TipNumberView tipNumber6View;
    private final TipNumberView tipNumber7View;
    
    // bit set of bindings that still have to be applied
    private long mDirtyFlags = -1;

    public TipNumbersBinding2(DataBindingComponent component, View root) {
        // Eight slots: the root plus seven number views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private TipNumbersBinding2(DataBindingComponent component, View root, 
            @NonNull Object[] bindings) {
        // Eight local observable slots, 0 to 7, shared by updateRegistration and onFieldChange.
        super(component, root, 8
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipNumber1View = (TipNumberView) bindings[1];
        this.tipNumber1View.setTag(null);
        this.tipNumber2View = (TipNumberView) bindings[2];
        this.tipNumber2View.setTag(null);
        this.tipNumber3View = (TipNumberView) bindings[3];
        this.tipNumber3View.setTag(null);
        this.tipNumber4View = (TipNumberView) bindings[4];
        this.tipNumber4View.setTag(null);
        this.tipNumber5View = (TipNumberView) bindings[5];
        this.tipNumber5View.setTag(null);
        this.tipNumber6View = (TipNumberView) bindings[6];
        this.tipNumber6View.setTag(null);
        this.tipNumber7View = (TipNumberView) bindings[7];
        this.tipNumber7View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Slot 4 holds the model. Bit 16 is in all seven read masks, so a whole-object change
     * refreshes every number view.
     */
    private boolean onChangeViewModel(EuroMillionenResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 5 holds main number 5. Bit 32 only matches 0x130, which updates tipNumber1View.
     */
    private boolean onChangeNumbers6(ObservableField<TipNumber> Numbers6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 6 holds star number 1. Bit 64 only matches 0x150, which updates tipNumber2View.
     */
    private boolean onChangeNumbers7(ObservableField<TipNumber> Numbers7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 2 holds main number 3. Bit 4 only matches 0x114, which updates tipNumber3View.
     */
    private boolean onChangeNumbers3(ObservableField<TipNumber> Numbers3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 3 holds main number 4. Bit 8 only matches 0x118, which updates tipNumber4View.
     */
    private boolean onChangeNumbers4(ObservableField<TipNumber> Numbers4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 7 holds star number 2. Bit 128 only matches 0x190, which updates tipNumber5View.
     */
    private boolean onChangeNumbers8(ObservableField<TipNumber> Numbers8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 1 holds main number 2. Bit 2 only matches 0x112, which updates tipNumber6View.
     */
    private boolean onChangeNumbers2(ObservableField<TipNumber> Numbers2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 0 holds main number 1. Bit 1 only matches 0x111, which updates tipNumber7View.
     */
    private boolean onChangeNumbers1(ObservableField<TipNumber> Numbers1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots passed to updateRegistration. Slot 4 is the model, not a number,
        // and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNumbers1((ObservableField<TipNumber>) object, fieldId);
            case 1 :
                return onChangeNumbers2((ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onChangeNumbers3((ObservableField<TipNumber>) object, fieldId);
            case 3 :
                return onChangeNumbers4((ObservableField<TipNumber>) object, fieldId);
            case 4 :
                return onChangeViewModel((EuroMillionenResultViewModel) object, fieldId);
            case 5 :
                return onChangeNumbers6((ObservableField<TipNumber>) object, fieldId);
            case 6 :
                return onChangeNumbers7((ObservableField<TipNumber>) object, fieldId);
            case 7 :
                return onChangeNumbers8((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((EuroMillionenResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EuroMillionenResultViewModel ViewModel) {
        // Registering in slot 4 drops the listener on the previous model. With a null model, the
        // next pass unregisters all seven fields and passes null to every view.
        updateRegistration(4, ViewModel);
        this.mModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EuroMillionenResultViewModel ViewModel = this.mModel;
        
        // Every value starts null and reaches its view only under the same mask that read it. A
        // view therefore never gets a null from a field that was not re-read.
        ObservableField<TipNumber> ViewModelMainNumber1 = null;
        ObservableField<TipNumber> ViewModelMainNumber2 = null;
        ObservableField<TipNumber> ViewModelMainNumber3 = null;
        ObservableField<TipNumber> ViewModelMainNumber4 = null;
        TipNumber ViewModelStarNumber2Get = null;
        ObservableField<TipNumber> ViewModelStarNumber1 = null;
        ObservableField<TipNumber> ViewModelMainNumber5 = null;
        TipNumber ViewModelMainNumber5Get = null;
        TipNumber ViewModelMainNumber1Get = null;
        TipNumber ViewModelMainNumber2Get = null;
        ObservableField<TipNumber> ViewModelStarNumber2 = null;
        TipNumber ViewModelStarNumber1Get = null;
        TipNumber ViewModelMainNumber4Get = null;
        TipNumber ViewModelMainNumber3Get = null;

        // 0x1ff covers all nine bits.
        if (((dirtyFlags & 0x1ff) != 0)) {

            // Each mask is 0x100 | 0x10 | the field's own bit: full rebind, model change, or that
            // field's change. Example: star number 1 changing alone gives flags 0x40. Only 0x150 &
            // 0x40 is nonzero, so only that field is read and only tipNumber2View is written.
            if (((dirtyFlags & 0x111) != 0)) {
                if (ViewModel != null) {
                    ViewModelMainNumber1 = ViewModel.getGetMainNumber1();
                }
                // Re-registering follows the field instance the current model returns; null drops
                // the previous listener.
                updateRegistration(0, ViewModelMainNumber1);

                if (ViewModelMainNumber1 != null) {
                    ViewModelMainNumber1Get = ViewModelMainNumber1.get();
                }
            }

            if (((dirtyFlags & 0x112) != 0)) {
                if (ViewModel != null) {
                    ViewModelMainNumber2 = ViewModel.getGetMainNumber2();
                }
                updateRegistration(1, ViewModelMainNumber2);

                if (ViewModelMainNumber2 != null) {
                    ViewModelMainNumber2Get = ViewModelMainNumber2.get();
                }
            }

            if (((dirtyFlags & 0x114) != 0)) {
                if (ViewModel != null) {
                    ViewModelMainNumber3 = ViewModel.getGetMainNumber3();
                }
                updateRegistration(2, ViewModelMainNumber3);

                if (ViewModelMainNumber3 != null) {
                    ViewModelMainNumber3Get = ViewModelMainNumber3.get();
                }
            }

            if (((dirtyFlags & 0x118) != 0)) {
                if (ViewModel != null) {
                    ViewModelMainNumber4 = ViewModel.getGetMainNumber4();
                }
                updateRegistration(3, ViewModelMainNumber4);

                if (ViewModelMainNumber4 != null) {
                    ViewModelMainNumber4Get = ViewModelMainNumber4.get();
                }
            }

            if (((dirtyFlags & 0x130) != 0)) {
                if (ViewModel != null) {
                    ViewModelMainNumber5 = ViewModel.getGetMainNumber5();
                }
                // Main number 5 uses slot 5 because slot 4 is taken by the model.
                updateRegistration(5, ViewModelMainNumber5);

                if (ViewModelMainNumber5 != null) {
                    ViewModelMainNumber5Get = ViewModelMainNumber5.get();
                }
            }

            if (((dirtyFlags & 0x150) != 0)) {
                if (ViewModel != null) {
                    ViewModelStarNumber1 = ViewModel.getGetStarNumber1();
                }
                updateRegistration(6, ViewModelStarNumber1);

                if (ViewModelStarNumber1 != null) {
                    ViewModelStarNumber1Get = ViewModelStarNumber1.get();
                }
            }

            if (((dirtyFlags & 0x190) != 0)) {
                if (ViewModel != null) {
                    ViewModelStarNumber2 = ViewModel.getGetStarNumber2();
                }
                updateRegistration(7, ViewModelStarNumber2);

                if (ViewModelStarNumber2 != null) {
                    ViewModelStarNumber2Get = ViewModelStarNumber2.get();
                }
            }
        }

        // Each write repeats its field's read mask; moving a number to another view means moving
        // the mask and the value together.
        if ((dirtyFlags & 0x130) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber1View, ViewModelMainNumber5Get);
        }
        if ((dirtyFlags & 0x150) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber2View, ViewModelStarNumber1Get);
        }
        if ((dirtyFlags & 0x114) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber3View, ViewModelMainNumber3Get);
        }
        if ((dirtyFlags & 0x118) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber4View, ViewModelMainNumber4Get);
        }
        if ((dirtyFlags & 0x190) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber5View, ViewModelStarNumber2Get);
        }
        if ((dirtyFlags & 0x112) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber6View, ViewModelMainNumber2Get);
        }
        if ((dirtyFlags & 0x111) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber7View, ViewModelMainNumber1Get);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every mask, so a full rebind reads all seven fields and writes all
            // seven views.
            mDirtyFlags = 256;
        }
        requestRebind();
    }
}
