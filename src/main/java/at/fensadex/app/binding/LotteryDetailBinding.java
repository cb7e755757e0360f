/*
 * Binds a FixtureViewModel to a row of text views. Five texts come from the model's home tendency,
 * guest tendency, tie tendency, teams text and sequence text fields, and two Integer fields supply
 * background resources. Each model field is watched in its own local slot and owns one dirty bit,
 * the model itself owns 0x8, and a full refresh owns 0x100. Setters and field callbacks set bits.
 * executeBindings takes the bits, rereads and re-registers only the covered fields, then writes
 * only the affected views.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.model.bean.FixtureViewModel;

public class LotteryDetailBinding extends LotteryDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot n sets bit 1 << n, so slots 0 to 7 use 0x1 to 0x80; slot 3, bit 0x8, is the model
     * itself. 0x100 marks a full refresh. The value starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x100.
     */
    private long dirtyFlags = -1L;

    public LotteryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects six views at indices 0 to 5, which the private constructor casts
        // and passes on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 3. Bit 0x8 is in every mask in executeBindings, so a whole-model change rereads every
     * field; field ids other than 0 return false and trigger nothing.
     */
    private boolean onChangeViewModel(FixtureViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the teams text field, so its bit 0x10 refreshes labelText's text.
     */
    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds the row background field; bit 0x80 repaints the backgrounds of labelText,
     * titleText, subtitleText and descriptionText.
     */
    private boolean onChangeStartNumber(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the background color field; bit 0x40 repaints only valueText's background.
     */
    private boolean onChangeEndNumber(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the guest tendency field; bit 0x4 refreshes subtitleText.
     */
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the tie tendency field; bit 0x2 refreshes descriptionText.
     */
    private boolean onChangeDescription(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the home tendency field; bit 0x1 refreshes titleText.
     */
    private boolean onChangeLabel(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the sequence text field; bit 0x20 refreshes valueText's text.
     */
    private boolean onChangeInput(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. It must match the slot used in the updateRegistration
        // call for that field, or a change would set the wrong bit.
        switch (localFieldId) {
            case 0:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((FixtureViewModel) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeInput((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeEndNumber((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeStartNumber((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((FixtureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FixtureViewModel ViewModel) {
        // Moves the slot-3 listener to the new model before storing it; a null model just removes
        // it.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits for
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRowBackground = 0;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSequenceText = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelTeamsText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColor = 0;
        ObservableField<Integer> viewModelRowBackground = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelTeamsTextGet = null;
        ObservableField<String> viewModelTieTendency = null;
        FixtureViewModel viewModel = this.viewModel;
        java.lang.String viewModelTieTendencyGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelSequenceTextGet = null;
        ObservableField<Integer> viewModelBackgroundColor = null;

        // Any of the nine bits means at least one value must be reread.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each block below rereads one field when its own bit, the model bit 0x8 or the
            // full-refresh bit 0x100 is set. For example, a guest tendency change sets 0x4; 0x4 &
            // 0x10c is nonzero while 0x4 & 0x109 is zero, so only the guest block runs.
            if ((dirtyFlags & 0x109L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getHomeTendency();
                }
                // The registration is refreshed even when the model is null, which drops the
                // listener on any field of a previous model.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getGuestTendency();
                }
                updateRegistration(2, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                if (viewModel != null) {
                    viewModelTeamsText = viewModel.getTeamsText();
                }

                updateRegistration(4, viewModelTeamsText);

                if (viewModelTeamsText != null) {
                    viewModelTeamsTextGet = viewModelTeamsText.get();
                }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                if (viewModel != null) {
                    viewModelTieTendency = viewModel.getTieTendency();
                }
                updateRegistration(1, viewModelTieTendency);

                if (viewModelTieTendency != null) {
                    viewModelTieTendencyGet = viewModelTieTendency.get();
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                if (viewModel != null) {
                    viewModelSequenceText = viewModel.getSequenceText();
                }
                updateRegistration(5, viewModelSequenceText);

                if (viewModelSequenceText != null) {
                    viewModelSequenceTextGet = viewModelSequenceText.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (viewModel != null) {
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                updateRegistration(6, viewModelBackgroundColor);

                Integer viewModelBackgroundColorGet = null;
                if (viewModelBackgroundColor != null) {
                    viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing model or color passes 0 to
                // setBackgroundRes.
                androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColor = ViewDataBinding.safeUnbox(viewModelBackgroundColorGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    viewModelRowBackground = viewModel.getRowBackground();
                }
                updateRegistration(7, viewModelRowBackground);

                Integer viewModelRowBackgroundGet = null;
                if (viewModelRowBackground != null) {
                    viewModelRowBackgroundGet = viewModelRowBackground.get();
                }

                androidxDatabindingViewDataBindingSafeUnboxViewModelRowBackground = ViewDataBinding.safeUnbox(viewModelRowBackgroundGet);
            }
        }
        // All reads finish before any view is written. Each write reuses the mask of the block
        // that read its value, so a view is touched only when its value was reread. Text values
        // are null when the model or field is null.
        if ((dirtyFlags & 0x118L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelTeamsTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // One row background value is applied to four views at once.
            BindingAdaptersKt.setBackgroundRes(this.labelText, androidxDatabindingViewDataBindingSafeUnboxViewModelRowBackground);
            BindingAdaptersKt.setBackgroundRes(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelRowBackground);
            BindingAdaptersKt.setBackgroundRes(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelRowBackground);
            BindingAdaptersKt.setBackgroundRes(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxViewModelRowBackground);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelTieTendencyGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelSequenceTextGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // valueText takes its background from a different field than the other four views.
            BindingAdaptersKt.setBackgroundRes(this.valueText, androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any change until executeBindings clears the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 lies in every mask, so a full refresh rereads and rewrites every field and
            // view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    private LotteryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Eight local slots, one per watched object, numbered 0 to 7 as in onFieldChange.
        super(bindingComponent, root, 8
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // Clears the tag each mapped view carried, now that the views are held in fields.
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);

        // Called last so the first executeBindings, with bit 0x100, fills every view.
        invalidateAll();
    }
}
