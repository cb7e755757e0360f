/*
 * Binds a GoalScorerViewModel to five TipNumberView widgets in a ConstraintLayout. The model and
 * five of its ObservableField<TipNumber> values are registered as observed fields, each with its
 * own dirty bit. A change to one sets its bit, and executeBindings re-reads and redraws only the
 * number views whose mask contains that bit. A new model, or invalidateAll, matches every mask, so
 * all five values are re-read and their registrations are moved to the new model's fields.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;

public class TipNumbersBindingImpl2 extends FiveNumbersBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Only the five text views have ids here. The root in slot 0 and the number views in slots
        // 1 to 5 are found by their layout tags, for 11 slots in all.
        viewIndexes.put(R.id.textView8, 6);
        viewIndexes.put(R.id.textView5, 7);
        viewIndexes.put(R.id.textView6, 8);
        viewIndexes.put(R.id.textView7, 9);
        viewIndexes.put(R.id.textView4, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TipNumbersBindingImpl2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIndexes));
    }
    private TipNumbersBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields: local id 2 for the view model, and 0, 1, 3, 4 and 5 for the five tip
        // fields. The number views go first, with slot 5 leading, then slots 1 to 4. The text
        // views follow as slots 10, 7, 8, 9 and 6.
        super(bindingComponent, root, 6
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[5]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[1]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[2]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[3]
            , (at.fensadex.app.ui.widget.TipNumberView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views 1, 2 and 4 get the dark_red string resource as their tag; views 3 and 5 get a null
        // tag.
        this.numberView1.setTag(numberView1.getResources().getString(R.string.dark_red));
        this.numberView2.setTag(numberView2.getResources().getString(R.string.dark_red));
        this.numberView3.setTag(null);
        this.numberView4.setTag(numberView4.getResources().getString(R.string.dark_red));
        this.numberView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // one bit per observed field; 0x40 marks the whole layout for rebinding
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * True while any change is still waiting for executeBindings(), which resets the flags to zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Sets only bit 0x40, which every mask in executeBindings() includes, so all five number views are rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id sets its own bit, id n giving 1 shifted left by n: 0x1, 0x2, 0x4 for the
        // model, then 0x8, 0x10 and 0x20. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onFirstNumbersChanged((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case 1 :
                return onSecondNumbersChanged((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onViewModelChanged((at.fensadex.app.model.bean.GoalScorerViewModel) object, fieldId);
            case 3 :
                return onFourthNumbersChanged((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case 4 :
                return onFifthNumbersChanged((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
            case 5 :
                return onSixthNumbersChanged((androidx.databinding.ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstNumbersChanged(androidx.databinding.ObservableField<TipNumber> FirstNumbers, int fieldId) {
        // fieldId 0 is a whole-value change; other ids are ignored and cause no rebind. Example:
        // the first field changes, so the flags gain 0x1, and in executeBindings only mask 0x45
        // matches, so only numberView4 is re-read and redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondNumbersChanged(androidx.databinding.ObservableField<TipNumber> SecondNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(at.fensadex.app.model.bean.GoalScorerViewModel ViewModel, int fieldId) {
        // A whole-object change of the model sets 0x4, which every mask contains, so all five
        // getters are called again and any field objects the model now returns get registered.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthNumbersChanged(androidx.databinding.ObservableField<TipNumber> FourthNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthNumbersChanged(androidx.databinding.ObservableField<TipNumber> FifthNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSixthNumbersChanged(androidx.databinding.ObservableField<TipNumber> SixthNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableid, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the view model; any other id returns false and changes nothing.
        if (1 == variableid) {
            setViewModel((at.fensadex.app.model.bean.GoalScorerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable at.fensadex.app.model.bean.GoalScorerViewModel ViewModel) {
        // Local id 2 tracks the model itself, so its whole-object changes arrive through
        // onViewModelChanged; a null model just removes the listener.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings(), so setting a new view model, or null, rebinds
            // all five number views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock; bits set by change events while the
            // views are written stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        at.fensadex.app.model.bean.GoalScorerViewModel viewModel = this.viewModel;
        // A value stays null when its mask does not match or when the model or its field is null.
        // A view is written only when its mask matches, so a null here reaches setTipNumber only
        // after a real re-read.
        TipNumber viewModelFirstNumbersGetValue = null;
        TipNumber viewModelSecondNumbersGetValue = null;
        TipNumber viewModelFourthNumbersGetValue = null;
        TipNumber viewModelFifthNumbersGetValue = null;
        TipNumber viewModelSixthNumbersGetValue = null;

        // 0x7f covers all seven bits. Each inner mask is one field bit plus 0x4 for the model and
        // 0x40 for invalidateAll, so 0x45 is 0x40 + 0x4 + 0x1 for the first field.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                androidx.databinding.ObservableField<TipNumber> viewModelFirstNumbers = null;
                if (viewModel != null) {
                    viewModelFirstNumbers = viewModel.getTipOne();
                }
                // Re-registering moves local id 0 onto the current model's field object. With a
                // null model or field, it is unregistered, so a replaced model's field no longer
                // triggers rebinds.
                updateRegistration(0, viewModelFirstNumbers);
                if (viewModelFirstNumbers != null) {
                    viewModelFirstNumbersGetValue = viewModelFirstNumbers.get();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                androidx.databinding.ObservableField<TipNumber> viewModelSecondNumbers = null;
                if (viewModel != null) {
                    viewModelSecondNumbers = viewModel.getTipTwo();
                }
                updateRegistration(1, viewModelSecondNumbers);
                if (viewModelSecondNumbers != null) {
                    viewModelSecondNumbersGetValue = viewModelSecondNumbers.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // getTipThree feeds local id 3 (bit 0x8), the field named as the fourth. Below,
                // getTipFour feeds id 4 (bit 0x10) and getTipFive feeds id 5 (bit 0x20).
                androidx.databinding.ObservableField<TipNumber> viewModelFourthNumbers = null;
                if (viewModel != null) {
                    viewModelFourthNumbers = viewModel.getTipThree();
                }
                updateRegistration(3, viewModelFourthNumbers);
                if (viewModelFourthNumbers != null) {
                    viewModelFourthNumbersGetValue = viewModelFourthNumbers.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                androidx.databinding.ObservableField<TipNumber> viewModelFifthNumbers = null;
                if (viewModel != null) {
                    viewModelFifthNumbers = viewModel.getTipFour();
                }
                updateRegistration(4, viewModelFifthNumbers);
                if (viewModelFifthNumbers != null) {
                    viewModelFifthNumbersGetValue = viewModelFifthNumbers.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<TipNumber> viewModelSixthNumbers = null;
                if (viewModel != null) {
                    viewModelSixthNumbers = viewModel.getTipFive();
                }
                updateRegistration(5, viewModelSixthNumbers);
                if (viewModelSixthNumbers != null) {
                    viewModelSixthNumbersGetValue = viewModelSixthNumbers.get();
                }
            }
        }
        // Views are not in field order. numberView1 shows getTipFive, numberView2 getTipThree,
        // numberView3 getTipFour, numberView4 getTipOne and numberView5 getTipTwo. Each write uses
        // the same mask as the read of its value, so a view is only written when its value was
        // just re-read.
        if ((dirtyFlags & 0x64L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.numberView1, viewModelSixthNumbersGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.numberView2, viewModelFourthNumbersGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.numberView3, viewModelFifthNumbersGetValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.numberView4, viewModelFirstNumbersGetValue);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            at.fensadex.app.util.BindingAdaptersKt.setTipNumber(this.numberView5, viewModelSecondNumbersGetValue);
        }
    }
}
