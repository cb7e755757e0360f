/*
 * Binds a ToiToiToiPickViewModel to a layout of six tip number views and a total text. The view
 * model itself and seven of its observables (number1 to number5, luckyDayNumber and label) are
 * each registered under their own local field id. A change to one of them therefore sets a single
 * dirty bit and triggers a rebind. executeBindings takes and clears the bits under the lock and
 * re-reads only the observables whose mask overlaps them. It then sends number1 to number5 to the
 * views of the same name, luckyDayNumber to number6 and label to total.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.ui.widget.ToiToiToiTipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.model.bean.ToiToiToiPickViewModel;

public class TipNumbersBinding6 extends TipNumberViewsBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Each bit is 1 << local field id: 0x1 luckyDayNumber, 0x2 number3, 0x4 label, 0x8 number4,
     * 0x10 view model, 0x20 number1, 0x40 number2 and 0x80 number5. 0x100 means full refresh. The
     * initial -1 is replaced by 0x100 in the constructor.
     */
    private long dirtyFlags = -1;

    public TipNumbersBinding6(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings returns 8 views: 0 is the root, 1 is total, and 2 to 7 are number1 to
        // number6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private TipNumbersBinding6(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The 8 here counts local field ids 0 to 7 handled by onFieldChange. The views are passed
        // by index, with total last.
        super(bindingComponent, root, 8
                , (ToiToiToiTipNumberView) bindings[2]
                , (ToiToiToiTipNumberView) bindings[3]
                , (ToiToiToiTipNumberView) bindings[4]
                , (ToiToiToiTipNumberView) bindings[5]
                , (ToiToiToiTipNumberView) bindings[6]
                , (ToiToiToiTipNumberView) bindings[7]
                , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears each tag used to find the views during mapBindings, now that the inherited fields
        // hold them.
        this.number1.setTag(null);
        this.number2.setTag(null);
        this.number3.setTag(null);
        this.number4.setTag(null);
        this.number5.setTag(null);
        this.number6.setTag(null);
        this.total.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x100 set, so the first pass reads every observable and writes every
        // view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. Other ids return false.
        if (1 == variableId) {
            setViewModel((ToiToiToiPickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final ToiToiToiPickViewModel ViewModel) {
        // The view model is local field 4. Ids 0 to 3 and 5 to 7 belong to its observables and are
        // registered in executeBindings.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all seven read masks, so replacing the view model refreshes every view.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handler names follow the local field id, not the property. Tip0 is luckyDayNumber, Tip1
        // number3, Title label, Tip3 number4, Tip5 number1, Tip6 number2 and Tip7 number5.
        switch (localFieldId) {
            case 0:
                return onChangeTip0((ObservableField<TipNumber>) object, fieldId);
            case 1:
                return onChangeTip1((ObservableField<TipNumber>) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTip3((ObservableField<TipNumber>) object, fieldId);
            case 4:
                return onChangeViewModel((ToiToiToiPickViewModel) object, fieldId);
            case 5:
                return onChangeTip5((ObservableField<TipNumber>) object, fieldId);
            case 6:
                return onChangeTip6((ObservableField<TipNumber>) object, fieldId);
            case 7:
                return onChangeTip7((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTip0(ObservableField<TipNumber> ViewModelLuckyDayNumber, int fieldId) {
        // Only field id 0, the whole-object notification, marks the value dirty. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip1(ObservableField<TipNumber> ViewModelNumber3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip3(ObservableField<TipNumber> ViewModelNumber4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ToiToiToiPickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip5(ObservableField<TipNumber> ViewModelNumber1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip6(ObservableField<TipNumber> ViewModelNumber2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTip7(ObservableField<TipNumber> ViewModelNumber5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives while the views are being
            // written is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value stays null when the view model or its observable is null. That null is then
        // passed to setTipNumber or setText.
        TipNumber viewModelNumber3 = null;
        TipNumber viewModelNumber4 = null;
        TipNumber viewModelLuckyDayNumber = null;
        ObservableField<TipNumber> viewModelGetNumber3 = null;
        ObservableField<TipNumber> viewModelGetNumber1 = null;
        String viewModelLabel = null;
        ToiToiToiPickViewModel viewModel = mViewModel;
        ObservableField<TipNumber> viewModelGetNumber4 = null;
        TipNumber viewModelNumber1 = null;
        ObservableField<TipNumber> viewModelGetNumber2 = null;
        ObservableField<TipNumber> viewModelLuckyDayNumbe = null;
        ObservableField<TipNumber> viewModelGetNumber5 = null;
        TipNumber viewModelNumber2 = null;
        ObservableField<String> viewModelGetLabel = null;
        TipNumber viewModelNumber5 = null;

        // 0x1ff is the union of all nine bits and only gates the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each read mask combines full refresh, view model and one observable bit. Example: if
            // number2 changes, the flags are 0x40. 0x40 & 0x150 is 0x40, so number2 is re-read.
            // 0x130, 0x118, 0x114, 0x112, 0x190 and 0x111 all give 0 and are skipped.
            if ((dirtyFlags & 0x150L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number2
                    viewModelGetNumber2 = viewModel.getNumber2();
                }
                // Local field 6 must stay in step with onChangeTip6's bit 0x40 and this block's
                // mask. This call runs with null too, so an old view model's observable stops
                // reporting.
                updateRegistration(6, viewModelGetNumber2);


                if (viewModelGetNumber2 != null) {
                    // read ViewModel.number2.get()
                    viewModelNumber2 = viewModelGetNumber2.get();
                }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number1
                    viewModelGetNumber1 = viewModel.getNumber1();
                }
                // number1 takes local field 5 and bit 0x20, inside mask 0x130.
                updateRegistration(5, viewModelGetNumber1);


                if (viewModelGetNumber1 != null) {
                    // read ViewModel.number1.get()
                    viewModelNumber1 = viewModelGetNumber1.get();
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number4
                    viewModelGetNumber4 = viewModel.getNumber4();
                }
                // number4 takes local field 3 and bit 0x8, inside mask 0x118.
                updateRegistration(3, viewModelGetNumber4);


                if (viewModelGetNumber4 != null) {
                    // read ViewModel.number4.get()
                    viewModelNumber4 = viewModelGetNumber4.get();
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.label
                    viewModelGetLabel = viewModel.getLabel();
                }
                // label takes local field 2 and bit 0x4, inside mask 0x114.
                updateRegistration(2, viewModelGetLabel);


                if (viewModelGetLabel != null) {
                    // read ViewModel.label.get()
                    viewModelLabel = viewModelGetLabel.get();
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number3
                    viewModelGetNumber3 = viewModel.getNumber3();
                }
                // number3 takes local field 1 and bit 0x2, inside mask 0x112.
                updateRegistration(1, viewModelGetNumber3);


                if (viewModelGetNumber3 != null) {
                    // read ViewModel.number3.get()
                    viewModelNumber3 = viewModelGetNumber3.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.number5
                    viewModelGetNumber5 = viewModel.getNumber5();
                }
                // number5 takes local field 7 and bit 0x80, inside mask 0x190.
                updateRegistration(7, viewModelGetNumber5);


                if (viewModelGetNumber5 != null) {
                    // read ViewModel.number5.get()
                    viewModelNumber5 = viewModelGetNumber5.get();
                }
            }
            // luckyDayNumber takes local field 0 and bit 0x1. Its value is shown in number6, not
            // in a view of its own name.
            if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.luckyDayNumber
                    viewModelLuckyDayNumbe = viewModel.getLuckyDayNumber();
                }
                updateRegistration(0, viewModelLuckyDayNumbe);


                if (viewModelLuckyDayNumbe != null) {
                    // read ViewModel.luckyDayNumber.get()
                    viewModelLuckyDayNumber = viewModelLuckyDayNumbe.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // just read. Otherwise it would get the null default.
        if ((dirtyFlags & 0x130L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number1, viewModelNumber1);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number2, viewModelNumber2);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number3, viewModelNumber3);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number4, viewModelNumber4);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdaptersKt.setTipNumber(this.number5, viewModelNumber5);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // number6 shows luckyDayNumber.
            BindingAdaptersKt.setTipNumber(this.number6, viewModelLuckyDayNumber);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // The total text shows label.
            TextViewBindingAdapter.setText(this.total, viewModelLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x100 alone after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x100 overlaps every mask.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
