/*
 * Binds a ResultViewModel to a LinearLayout that holds five TipNumberViews. The view model is
 * registered as local field 2, and its five observable tip numbers take the remaining local field
 * ids. Each change notification sets the matching dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads only the numbers whose mask overlaps them and
 * passes each value to setTipNumber for the view of the same name. Bit 0x40 marks a full refresh
 * from invalidateAll.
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
import at.fensadex.app.model.bean.ResultViewModel;

public class TipRowBinding extends TipNumberRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each bit is 1 << local field id: 0x1 number3, 0x2 number4, 0x4 view model, 0x8 number1, 0x10
     * number2 and 0x20 number5. 0x40 means full refresh. The constructor's invalidateAll replaces
     * the initial -1 with 0x40.
     */
    private long dirtyFlags = -1;

    public TipRowBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // mapBindings collects 6 views: 0 is the root LinearLayout and 1 to 5 are number1 to
        // number5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private TipRowBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // The 6 here counts local field ids 0 to 5, not views.
        super(bindingComponent, root, 6
                , (TipNumberView) bindings[1]
                , (TipNumberView) bindings[2]
                , (TipNumberView) bindings[3]
                , (TipNumberView) bindings[4]
                , (TipNumberView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears each tag used to find the views during mapBindings, now that the inherited fields
        // hold them.
        this.number1.setTag(null);
        this.number2.setTag(null);
        this.number3.setTag(null);
        this.number4.setTag(null);
        this.number5.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, so the first pass reads and writes all five numbers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false.
        if (1 == variableId) {
            setViewModel((ResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final ResultViewModel ViewModel) {
        // Local field 2 gives bit 0x4, which is in every read mask, so a new view model refreshes
        // all five views.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handler names follow local field ids, not the properties. Tip0 is number3, Tip1 number4,
        // Tip3 number1, Tip4 number2 and Tip5 number5.
        switch (localFieldId) {
            case 0:
                return onChangeTip0((ObservableField<TipNumber>) object, fieldId);
            case 1:
                return onChangeTip1((ObservableField<TipNumber>) object, fieldId);
            case 2:
                return onChangeViewModel((ResultViewModel) object, fieldId);
            case 3:
                return onChangeTip3((ObservableField<TipNumber>) object, fieldId);
            case 4:
                return onChangeTip4((ObservableField<TipNumber>) object, fieldId);
            case 5:
                return onChangeTip5((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTip0(ObservableField<TipNumber> ViewModelNumber3, int fieldId) {
        // Only field id 0, the whole-object notification, sets the bit. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip1(ObservableField<TipNumber> ViewModelNumber4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ResultViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip3(ObservableField<TipNumber> ViewModelNumber1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip4(ObservableField<TipNumber> ViewModelNumber2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip5(ObservableField<TipNumber> ViewModelNumber5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the bits atomically, so a notification that arrives while the views
            // are being written is kept for the next pass.
            this.dirtyFlags = 0;
        }
        // Every value stays null when the view model or its observable is null, and that null
        // reaches setTipNumber.
        ObservableField<TipNumber> viewModelGetNumber3 = null;
        TipNumber viewModelNumber3 = null;
        ObservableField<TipNumber> viewModelGetNumber4 = null;
        TipNumber viewModelNumber4 = null;
        TipNumber viewModelNumber1 = null;
        ResultViewModel viewModel = mViewModel;
        ObservableField<TipNumber> viewModelGetNumber1 = null;
        ObservableField<TipNumber> viewModelGetNumber5 = null;
        TipNumber viewModelNumber2 = null;
        ObservableField<TipNumber> viewModelGetNumber2 = null;
        TipNumber viewModelNumber5 = null;

        // 0x7f is the union of all seven bits and only gates the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x46 is full refresh, view model and number4 combined. Example: if only number2
            // changes (0x10), 0x54 is the only mask containing that bit, so one number is re-read
            // and one view rebound. A new view model (0x4) matches all five masks.
            if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number4
                    viewModelGetNumber4 = viewModel.getNumber4();
                }
                // Local field 1 must stay in step with onChangeTip1's bit 0x2 inside mask 0x46.
                // The call runs with null too, so a replaced view model's observable stops
                // reporting.
                updateRegistration(1, viewModelGetNumber4);


                if (viewModelGetNumber4 != null) {
                    // read ViewModel.number4.get()
                    viewModelNumber4 = viewModelGetNumber4.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number1
                    viewModelGetNumber1 = viewModel.getNumber1();
                }
                // number1 takes local field 3 and bit 0x8, inside mask 0x4c.
                updateRegistration(3, viewModelGetNumber1);


                if (viewModelGetNumber1 != null) {
                    // read ViewModel.number1.get()
                    viewModelNumber1 = viewModelGetNumber1.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number2
                    viewModelGetNumber2 = viewModel.getNumber2();
                }
                // number2 takes local field 4 and bit 0x10, inside mask 0x54.
                updateRegistration(4, viewModelGetNumber2);


                if (viewModelGetNumber2 != null) {
                    // read ViewModel.number2.get()
                    viewModelNumber2 = viewModelGetNumber2.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number5
                    viewModelGetNumber5 = viewModel.getNumber5();
                }
                // number5 takes local field 5 and bit 0x20, inside mask 0x64.
                updateRegistration(5, viewModelGetNumber5);


                if (viewModelGetNumber5 != null) {
                    // read ViewModel.number5.get()
                    viewModelNumber5 = viewModelGetNumber5.get();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number3
                    viewModelGetNumber3 = viewModel.getNumber3();
                }
                // number3 is read last but holds local field 0 and bit 0x1, inside mask 0x45.
                updateRegistration(0, viewModelGetNumber3);


                if (viewModelGetNumber3 != null) {
                    // read ViewModel.number3.get()
                    viewModelNumber3 = viewModelGetNumber3.get();
                }
            }
        }
        // Each write repeats its read mask, so a view only gets a value that was just read, never
        // the null default.
        if ((dirtyFlags & 0x4cL) != 0) {
            BindingAdaptersKt.setTipNumber(this.number1, viewModelNumber1);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number2, viewModelNumber2);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number3, viewModelNumber3);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number4, viewModelNumber4);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number5, viewModelNumber5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x40 alone after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 overlaps all five masks.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
