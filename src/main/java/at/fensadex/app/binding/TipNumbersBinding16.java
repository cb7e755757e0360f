/*
 * Fills seven TipNumberView widgets and one TextView from a JokerResultViewModel through Android
 * data binding. The view model sits in registration slot 0 with bit 0x1, its seven TipNumber
 * observables in slots 1 to 7 with bits 0x2 to 0x80, and 0x100 marks a full refresh.
 * executeBindings takes and clears the bits, reads only the observables whose masks match,
 * re-registers them, and hands each value to BindingAdaptersKt.setTipNumber. The TextView's
 * visibility follows whether the first number is present.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.model.bean.JokerResultViewModel;

public class TipNumbersBinding16 extends SevenNumbersBinding  {

    /**
     * Both stay null because the layout has no included layouts and no ID-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // One bit per observed field; 0x100 is set by invalidateAll
    private long mDirtyFlags = -1L;
	/**
	 * Root layout at bindings index 0.
	 */
	private final LinearLayout rootLayout;
    /**
     * TextView at bindings index 7, between the sixth and the last number view; its visibility
     * depends only on the first number.
     */
    private final TextView emptyLabel;
    public TipNumbersBinding16(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 9 views: the root, seven number views and the TextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private TipNumbersBinding16(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 observable slots; the views at indices 1 to 6 and 8 go to the base class, skipping
        // index 7, which holds the TextView.
        super(bindingComponent, view, 8, (TipNumberView) bindings[1], (TipNumberView) bindings[2], (TipNumberView) bindings[3], (TipNumberView) bindings[4], (TipNumberView) bindings[5], (TipNumberView) bindings[6], (TipNumberView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLabel = (TextView) bindings[7];
        this.emptyLabel.setTag(null);
        this.numberView4.setTag(null);
        this.numberView5.setTag(null);
        this.numberView2.setTag(null);
        this.numberView3.setTag(null);
        this.numberView6.setTag(null);
        this.numberView7.setTag(null);
        this.numberView1.setTag(null);
        setRootTag(view);
        // invalidateAll sets the full-refresh bit, so the first pass fills every view even before
        // a view model is set.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is contained in every mask in executeBindings (0x1ff, 0x103 up to 0x181),
                // so it forces every read and update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(JokerResultViewModel viewModel, int fieldId) {
        // Slot 0 callback: bit 0x1 is in every per-number mask, so a change on the view model as a
        // whole re-reads all seven numbers. Any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 callback; bit 0x10 drives only numberView4, through the 0x111 mask.
     */
    private boolean onChangeFourthNumber(ObservableField<TipNumber> FourthNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 callback; bit 0x20 drives only numberView5, through the 0x121 mask.
     */
    private boolean onChangeFifthNumber(ObservableField<TipNumber> FifthNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 callback; bit 0x4 drives only numberView2, through the 0x105 mask.
     */
    private boolean onChangeSecondNumber(ObservableField<TipNumber> secondNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 callback; bit 0x8 drives only numberView3, through the 0x109 mask.
     */
    private boolean onChangeThirdNumber(ObservableField<TipNumber> ThirdNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 callback; bit 0x40 drives only numberView6, through the 0x141 mask.
     */
    private boolean onChangeSixthNumber(ObservableField<TipNumber> SixthNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 callback for the getGetExtraNumber observable; bit 0x80 drives only numberView7,
     * through the 0x181 mask.
     */
    private boolean onChangeSeventhNumber(ObservableField<TipNumber> SeventhNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 callback; bit 0x2 drives numberView1 and the TextView's visibility, through the 0x103
     * mask.
     */
    private boolean onChangeFirstNumber(ObservableField<TipNumber> firstNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; slots outside 0 to 7 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JokerResultViewModel) object, fieldId);
            case 1 :
                return onChangeFirstNumber((ObservableField<TipNumber>) object, fieldId);
            case 2 :
                return onChangeSecondNumber((ObservableField<TipNumber>) object, fieldId);
            case 3 :
                return onChangeThirdNumber((ObservableField<TipNumber>) object, fieldId);
            case 4 :
                return onChangeFourthNumber((ObservableField<TipNumber>) object, fieldId);
            case 5 :
                return onChangeFifthNumber((ObservableField<TipNumber>) object, fieldId);
            case 6 :
                return onChangeSixthNumber((ObservableField<TipNumber>) object, fieldId);
            case 7 :
                return onChangeSeventhNumber((ObservableField<TipNumber>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((JokerResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(JokerResultViewModel viewModel) {
        // Registering in slot 0 routes later changes on this view model to onChangeViewModel; null
        // drops the previous listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears under the lock, so changes during the pass set fresh bits and are not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JokerResultViewModel viewModel = this.viewModel;
        // Stays false unless the first number is read and is non-null; it is only used under the
        // same 0x103 mask that reads it.
        boolean firstNumberNotNull = false;
        // Starts as null because the seventh-number branch below has no else that resets it.
        TipNumber seventhNumber = null;
        TipNumber firstNumber;
        TipNumber secondNumber;
        TipNumber thirdNumber;
        TipNumber fourthNumber;
        TipNumber fifthNumber;
        TipNumber sixthNumber;

        // 0x1ff covers every bit; if none is set, all values stay null and every update below is
        // skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x103 is full refresh, view model and first number. Example: a fifth-number change
            // sets 0x20; 0x20 & 0x103 is 0, so the first number is not re-read and its views stay
            // as they are.
            if ((dirtyFlags & 0x103L) != 0) {
                ObservableField<TipNumber> viewModelFirstNumber;
                if (viewModel != null) {
                    viewModelFirstNumber = viewModel.getGetNumber1();
                } else {
                    viewModelFirstNumber = null;
                }
                // Re-registering moves the slot 1 listener to the observable the view model now
                // returns, or clears it when there is none.
                updateRegistration(1, viewModelFirstNumber);
                if (viewModelFirstNumber != null) {
                    firstNumber = viewModelFirstNumber.get();
                } else {
                    firstNumber = null;
                }
                // A present first number is what turns the TextView's visibility input to true.
                if (firstNumber != null) {
                    firstNumberNotNull = true;
                }
            } else {
                firstNumber = null;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                ObservableField<TipNumber> viewModelSecondNumber;
                if (viewModel != null) {
                    viewModelSecondNumber = viewModel.getGetNumber2();
                } else {
                    viewModelSecondNumber = null;
                }
                updateRegistration(2, viewModelSecondNumber);
                if (viewModelSecondNumber != null) {
                    secondNumber = viewModelSecondNumber.get();
                } else {
                    secondNumber = null;
                }
            } else {
                secondNumber = null;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                ObservableField<TipNumber> viewModelThirdNumber;
                if (viewModel != null) {
                    viewModelThirdNumber = viewModel.getGetNumber3();
                } else {
                    viewModelThirdNumber = null;
                }
                updateRegistration(3, viewModelThirdNumber);
                if (viewModelThirdNumber != null) {
                    thirdNumber = viewModelThirdNumber.get();
                } else {
                    thirdNumber = null;
                }
            } else {
                thirdNumber = null;
            }
            if ((dirtyFlags & 0x111L) != 0) {
                ObservableField<TipNumber> viewModelFourthNumber;
                if (viewModel != null) {
                    viewModelFourthNumber = viewModel.getGetNumber4();
                } else {
                    viewModelFourthNumber = null;
                }
                updateRegistration(4, viewModelFourthNumber);
                if (viewModelFourthNumber != null) {
                    fourthNumber = viewModelFourthNumber.get();
                } else {
                    fourthNumber = null;
                }
            } else {
                fourthNumber = null;
            }
            // 0x121 is full refresh, view model and fifth number (0x20).
            if ((dirtyFlags & 0x121L) != 0) {
                ObservableField<TipNumber> viewModelFifthNumber;
                if (viewModel != null) {
                    viewModelFifthNumber = viewModel.getGetNumber5();
                } else {
                    viewModelFifthNumber = null;
                }
                updateRegistration(5, viewModelFifthNumber);
                if (viewModelFifthNumber != null) {
                    fifthNumber = viewModelFifthNumber.get();
                } else {
                    fifthNumber = null;
                }
            } else {
                fifthNumber = null;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<TipNumber> viewModelSixthNumber;
                if (viewModel != null) {
                    viewModelSixthNumber = viewModel.getGetNumber6();
                } else {
                    viewModelSixthNumber = null;
                }
                updateRegistration(6, viewModelSixthNumber);
                if (viewModelSixthNumber != null) {
                    sixthNumber = viewModelSixthNumber.get();
                } else {
                    sixthNumber = null;
                }
            } else {
                sixthNumber = null;
            }
            // 0x181 pairs the seventh slot with getGetExtraNumber; if this mask misses,
            // seventhNumber keeps its null starting value.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<TipNumber> viewModelSeventhNumber;
                if (viewModel != null) {
                    viewModelSeventhNumber = viewModel.getGetExtraNumber();
                } else {
                    viewModelSeventhNumber = null;
                }
                updateRegistration(7, viewModelSeventhNumber);
                if (viewModelSeventhNumber != null) {
                    seventhNumber = viewModelSeventhNumber.get();
                }
            }
        } else {
            // With no dirty bits, none of the values is used, because every update below is
            // skipped as well.
            seventhNumber = null;
            firstNumber = null;
            secondNumber = null;
            thirdNumber = null;
            fourthNumber = null;
            sixthNumber = null;
            fifthNumber = null;
        }

        // The TextView's visibility and numberView1 both depend on the first number, so they share
        // one condition; toVisibility receives true exactly when a first TipNumber exists.
        if ((dirtyFlags & 0x103L) != 0) {
            this.emptyLabel.setVisibility(BindingAdaptersKt.toVisibility(firstNumberNotNull));
            BindingAdaptersKt.setTipNumber(this.numberView1, firstNumber);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Each number view is updated on its own mask alone, so one changed number touches
            // only its own view unless 0x1 or 0x100 is set.
            BindingAdaptersKt.setTipNumber(this.numberView4, fourthNumber);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdaptersKt.setTipNumber(this.numberView5, fifthNumber);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            BindingAdaptersKt.setTipNumber(this.numberView2, secondNumber);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            BindingAdaptersKt.setTipNumber(this.numberView3, thirdNumber);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdaptersKt.setTipNumber(this.numberView6, sixthNumber);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // numberView7 gets null whenever the view model or its extra-number observable is
            // absent, or that observable holds no value.
            BindingAdaptersKt.setTipNumber(this.numberView7, seventhNumber);
        }
    }
}
