/*
 * Binds a RelativeLayout holding a title TextView and seven TipNumberView widgets to an
 * EuroMillionenTicketViewModel. Nine observable slots are tracked: slot 5 is the model, slot 3 its
 * label field, and the other seven are its five main-number and two star-number fields. Slot n
 * owns dirty bit 1 << n, and 0x200 means full invalidation. Handlers and setViewModel only set
 * bits. executeBindings tests one mask per field, made of that field's bit, the model bit 0x20 and
 * 0x200, then re-reads and re-subscribes the matching fields and pushes their values through
 * setTipNumber or setText.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.util.BindingAdaptersKt;

public class TipNumbersBinding4 extends TextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    // views
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber1View;
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber2View;
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber3View;
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber4View;
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber5View;
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber6View;
    private final at.fensadex.app.ui.widget.TipNumberView tipNumber7View;

    static {
        includedLayouts = null;
        // There is no id table: mapBindings fills its nine slots from the views' binding tags,
        // with the root at 0, the title at 1 and the tip views at 2 to 8.
        sViewsWithIds = null;
    }
    public TipNumbersBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private TipNumbersBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching the switch cases in onFieldChange. Slot 1
        // of the view array goes to the base class as titleView.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 2 to 8 map in order to tipNumber1View through tipNumber7View, and each tag is
        // cleared once the view is captured.
        this.tipNumber1View = (at.fensadex.app.ui.widget.TipNumberView) bindings[2];
        this.tipNumber1View.setTag(null);
        this.tipNumber2View = (at.fensadex.app.ui.widget.TipNumberView) bindings[3];
        this.tipNumber2View.setTag(null);
        this.tipNumber3View = (at.fensadex.app.ui.widget.TipNumberView) bindings[4];
        this.tipNumber3View.setTag(null);
        this.tipNumber4View = (at.fensadex.app.ui.widget.TipNumberView) bindings[5];
        this.tipNumber4View.setTag(null);
        this.tipNumber5View = (at.fensadex.app.ui.widget.TipNumberView) bindings[6];
        this.tipNumber5View.setTag(null);
        this.tipNumber6View = (at.fensadex.app.ui.widget.TipNumberView) bindings[7];
        this.tipNumber6View.setTag(null);
        this.tipNumber7View = (at.fensadex.app.ui.widget.TipNumberView) bindings[8];
        this.tipNumber7View.setTag(null);
        // titleView is the field the base class holds from the super call, and its tag is cleared
        // here along with the others.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x200.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 sits above the nine slot bits (0x1 to 0x100) and is part of every mask, so one
            // full invalidation refreshes all eight views.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Slot numbers are not in view order. Slots 0 and 1 are the two star fields feeding views
        // 7 and 6. Slots 2 and 4 feed views 3 and 4, slots 6, 7 and 8 feed views 1, 2 and 5, and
        // slot 3 is the label.
        switch (localFieldId) {
            case 0 :
                return onChangeTipNumber7((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 1 :
                return onChangeTipNumber6((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 2 :
                return onChangeTipNumber3((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 3 :
                return onChangeStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTipNumber4((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 5 :
                return onChangeViewModel((at.fensadex.app.model.bean.EuroMillionenTicketViewModel) object, fieldId);
            case 6 :
                return onChangeTipNumber1((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 7 :
                return onChangeTipNumber2((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
            case 8 :
                return onChangeTipNumber5((androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModel(at.fensadex.app.model.bean.EuroMillionenTicketViewModel ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) sets 0x20. Because 0x20 is in every mask, that
        // change re-reads all eight fields.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber1(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber1, int fieldId) {
        // Each field handler sets bit 1 << its slot. Here slot 6 gives 0x40, which only mask 0x260
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber2(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber2, int fieldId) {
        // Slot 7 gives 0x80, which only mask 0x2a0 contains.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber3(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber4(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber5(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber5, int fieldId) {
        // Slot 8 gives 0x100, the highest slot bit, which only mask 0x320 contains.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber6(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNumber7(androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> TipNumber7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.databinding.ObservableField<java.lang.String> StatusText, int fieldId) {
        // Slot 3 gives 0x8, which only mask 0x228 contains, so a label change updates titleView
        // and no tip view.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the view model
        if (1 == variableId) {
            setViewModel((at.fensadex.app.model.bean.EuroMillionenTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(at.fensadex.app.model.bean.EuroMillionenTicketViewModel ViewModel) {
        // Moves slot 5's listener to the new model, or drops it for null, before storing the model
        // in the base-class field that executeBindings reads.
        updateRegistration(5, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            // 0x20 is in all seven tip masks and in the label mask, so a new model makes all eight
            // getters run again and all views get set.
            dirtyFlags |= 0x20L;
        }
        // Fires property 1 on this binding, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set while the views are being updated stay
            // in the field and request another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        at.fensadex.app.entity.TipNumber tipNumber6Get = null;
        java.lang.String statusTextGet = null;
        at.fensadex.app.entity.TipNumber tipNumber7Get = null;
        at.fensadex.app.entity.TipNumber tipNumber5Get = null;
        at.fensadex.app.model.bean.EuroMillionenTicketViewModel viewModel = this.model;
        at.fensadex.app.entity.TipNumber tipNumber3Get = null;
        at.fensadex.app.entity.TipNumber tipNumber2Get = null;
        at.fensadex.app.entity.TipNumber tipNumber4Get = null;
        at.fensadex.app.entity.TipNumber tipNumber1Get = null;

        // 0x221 = 0x200 | 0x20 | 0x1: a full invalidation, a new model or a change on slot 0. For
        // example, a change on slot 6 sets 0x40, and 0x40 & 0x221 = 0, so this block and the
        // update of tipNumber7View are skipped.
        if ((dirtyFlags & 0x221L) != 0) {
                // read ViewModel.tipNumber7
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber7 = null;
                if (viewModel != null) {
                    ViewModelTipNumber7 = viewModel.getGetStarNumber2();
                }

                // Re-registering on each pass moves slot 0 to the field the current model returns.
                // With a null model it passes null, which clears the slot and leaves tipNumber7Get
                // null.
                updateRegistration(0, ViewModelTipNumber7);


                if (ViewModelTipNumber7 != null) {
                    // read ViewModel.tipNumber7.get()
                    tipNumber7Get = ViewModelTipNumber7.get();
                }
        }
        // 0x222 adds slot 1's bit 0x2 to the shared 0x220.
        if ((dirtyFlags & 0x222L) != 0) {
                // read ViewModel.tipNumber6
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber6 = null;
                if (viewModel != null) {
                    ViewModelTipNumber6 = viewModel.getGetStarNumber1();
                }

                updateRegistration(1, ViewModelTipNumber6);


                if (ViewModelTipNumber6 != null) {
                    // read ViewModel.tipNumber6.get()
                    tipNumber6Get = ViewModelTipNumber6.get();
                }
        }
        // 0x224 adds slot 2's bit 0x4 to the shared 0x220.
        if ((dirtyFlags & 0x224L) != 0) {
                // read ViewModel.tipNumber3
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber3 = null;
                if (viewModel != null) {
                    ViewModelTipNumber3 = viewModel.getGetMainNumber3();
                }

                updateRegistration(2, ViewModelTipNumber3);


                if (ViewModelTipNumber3 != null) {
                    // read ViewModel.tipNumber3.get()
                    tipNumber3Get = ViewModelTipNumber3.get();
                }
        }
        // 0x228 adds slot 3's bit 0x8, and this is the only block that reads the label field.
        if ((dirtyFlags & 0x228L) != 0) {
                // read ViewModel.statusText
                androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText = null;
                if (viewModel != null) {
                    ViewModelStatusText = viewModel.getGetLabel();
                }

                updateRegistration(3, ViewModelStatusText);


                if (ViewModelStatusText != null) {
                    // read ViewModel.statusText.get()
                    statusTextGet = ViewModelStatusText.get();
                }
        }
        // 0x230 adds slot 4's bit 0x10 to the shared 0x220.
        if ((dirtyFlags & 0x230L) != 0) {
                // read ViewModel.tipNumber4
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber4 = null;
                if (viewModel != null) {
                    ViewModelTipNumber4 = viewModel.getGetMainNumber4();
                }

                updateRegistration(4, ViewModelTipNumber4);


                if (ViewModelTipNumber4 != null) {
                    // read ViewModel.tipNumber4.get()
                    tipNumber4Get = ViewModelTipNumber4.get();
                }
        }
        // 0x260 adds slot 6's bit 0x40 to the shared 0x220.
        if ((dirtyFlags & 0x260L) != 0) {
                // read ViewModel.tipNumber1
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber1 = null;
                if (viewModel != null) {
                    ViewModelTipNumber1 = viewModel.getGetMainNumber1();
                }

                updateRegistration(6, ViewModelTipNumber1);


                if (ViewModelTipNumber1 != null) {
                    // read ViewModel.tipNumber1.get()
                    tipNumber1Get = ViewModelTipNumber1.get();
                }
        }
        // 0x2a0 adds slot 7's bit 0x80 to the shared 0x220.
        if ((dirtyFlags & 0x2a0L) != 0) {
                // read ViewModel.tipNumber2
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber2 = null;
                if (viewModel != null) {
                    ViewModelTipNumber2 = viewModel.getGetMainNumber2();
                }

                updateRegistration(7, ViewModelTipNumber2);


                if (ViewModelTipNumber2 != null) {
                    // read ViewModel.tipNumber2.get()
                    tipNumber2Get = ViewModelTipNumber2.get();
                }
        }
        // 0x320 adds slot 8's bit 0x100 to the shared 0x220.
        if ((dirtyFlags & 0x320L) != 0) {
                // read ViewModel.tipNumber5
                androidx.databinding.ObservableField<at.fensadex.app.entity.TipNumber> ViewModelTipNumber5 = null;
                if (viewModel != null) {
                    ViewModelTipNumber5 = viewModel.getGetMainNumber5();
                }

                updateRegistration(8, ViewModelTipNumber5);


                if (ViewModelTipNumber5 != null) {
                    // read ViewModel.tipNumber5.get()
                    tipNumber5Get = ViewModelTipNumber5.get();
                }
        }
        // Each view update repeats the mask of its read block, so a view is touched only when its
        // value was re-read. A null value from a missing model or field is still passed on.
        if ((dirtyFlags & 0x260L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber1View, tipNumber1Get);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber2View, tipNumber2Get);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber3View, tipNumber3Get);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber4View, tipNumber4Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber5View, tipNumber5Get);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            BindingAdaptersKt.setTipNumber(this.tipNumber6View, tipNumber6Get);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The two star fields land in the last two views: slot 0 goes into tipNumber7View
            // here, and slot 1 into tipNumber6View above.
            BindingAdaptersKt.setTipNumber(this.tipNumber7View, tipNumber7Get);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // The label field fills titleView, the TextView held by the base class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statusTextGet);
        }
    }
}
