/*
 * Keeps four TextViews of a prize row in step with a ResultFixtureViewModel, setting their text
 * and background colors from six ObservableFields that the model returns. Slot 3 observes the
 * model itself and slots 0-2 and 4-6 observe those fields. A change in slot n sets dirty bit 1 <<
 * n under the object lock and asks for a rebind. executeBindings later takes and clears all bits,
 * re-reads each field whose mask has a set bit, and touches only the views that depend on it. Bit
 * 0x80 comes only from invalidateAll and is in every mask, so it forces a full pass.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.util.BindingAdaptersKt;

public class PrizeInfoBinding extends DrawInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the view tree under root and returns five views indexed by their binding
     * tag number. The private constructor casts them and passes them up in the superclass's order.
     */
    public PrizeInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrizeInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0..6. The superclass takes the views in the order
        // firstText (2), contentLayout (0, the root), secondText (3), thirdText (4), fourthText
        // (1).
        super(bindingComponent, root, 7
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clearing the tags mapBindings used to find each view keeps these views from being taken
        // later as tagged views still waiting to be bound.
        this.firstText.setTag(null);
        this.contentLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x80, which every mask in executeBindings includes, so the first
        // pass fills all four TextViews. Before a model is set they get null text and color 0.
        invalidateAll();
    }
    /**
     * Observation slot ids for updateRegistration and onFieldChange. Trace by the switch rather
     * than the name suffixes: slot n always reaches a handler that sets bit 1 << n, so slot 0
     * gives 0x1, slot 5 gives 0x20 and slot 6 gives 0x40.
     */
    private static final int VAR_INDEX_0_TEXT_6 = 0;
    private static final int VAR_INDEX_1_TEXT_3 = 1;
    private static final int VAR_INDEX_2_TEXT_5 = 2;
    private static final int VAR_INDEX_3_PRIZE_VIEW_MODEL = 3;
    private static final int VAR_INDEX_4_TEXT_4 = 4;
    private static final int VAR_INDEX_5_INT_2 = 5;
    private static final int VAR_INDEX_6_INT_1 = 6;

    /**
     * Reacts only to fieldId 0, a change of the whole model. Any other property id returns false,
     * which tells the base class not to schedule a rebind. Bit 0x8 is part of all six field masks,
     * so a whole-model change re-reads every field.
     */
    private boolean onChangePrizeViewModel(at.fensadex.app.model.bean.ResultFixtureViewModel PrizeViewModel_, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 2 holds the field from getTeamsText. Its bit 0x4 falls under mask 0x8c and refreshes
     * only the text of firstText.
     */
    private boolean onChangeText3(androidx.databinding.ObservableField<String> text3, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 1 holds the field from getResultText. Its bit 0x2 refreshes secondText's text through
     * mask 0x8a.
     */
    private boolean onChangeText2(androidx.databinding.ObservableField<String> text2, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 0 holds the field from getResultShortText. Its bit 0x1 refreshes thirdText's text
     * through mask 0x89. An ObservableField reports a value change with fieldId 0, so each such
     * change counts here.
     */
    private boolean onChangeText1(androidx.databinding.ObservableField<String> text1, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 6 holds the field from getRowBackground. Its bit 0x40 (mask 0xc8) repaints the
     * backgrounds of firstText, secondText and thirdText together.
     */
    private boolean onChangeInt2(androidx.databinding.ObservableField<java.lang.Integer> int2, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 5 holds the field from getBackgroundColor. Its bit 0x20 (mask 0xa8) repaints only
     * fourthText's background.
     */
    private boolean onChangeInt1(androidx.databinding.ObservableField<java.lang.Integer> int1, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }
    /**
     * Slot 4 holds the field from getSequenceText. Its bit 0x10 (mask 0x98) refreshes only
     * fourthText's text.
     */
    private boolean onChangeText4(androidx.databinding.ObservableField<String> text4, int fieldId) {
        boolean fieldSet = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
        }
        else {
            fieldSet = false;
        }
        return fieldSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Routes a notification from a registered slot to its handler. An unknown slot falls
        // through to false, so no rebind is requested.
        switch (localFieldId) {
            case VAR_INDEX_0_TEXT_6 :
                return onChangeText1((androidx.databinding.ObservableField<String>) object, fieldId);
            case VAR_INDEX_1_TEXT_3 :
                return onChangeText2((androidx.databinding.ObservableField<String>) object, fieldId);
            case VAR_INDEX_2_TEXT_5 :
                return onChangeText3((androidx.databinding.ObservableField<String>) object, fieldId);
            case VAR_INDEX_3_PRIZE_VIEW_MODEL :
                return onChangePrizeViewModel((at.fensadex.app.model.bean.ResultFixtureViewModel) object, fieldId);
            case VAR_INDEX_4_TEXT_4 :
                return onChangeText4((androidx.databinding.ObservableField<String>) object, fieldId);
            case VAR_INDEX_5_INT_2 :
                return onChangeInt1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case VAR_INDEX_6_INT_1 :
                return onChangeInt2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Registers the new model on slot 3 before storing it, so the model's own change events reach
     * onChangePrizeViewModel; passing null drops that listener. Bit 0x8 then marks all six fields
     * stale. notifyPropertyChanged(1) tells listeners on this binding that variable 1 changed, and
     * requestRebind schedules executeBindings instead of running it here.
     */
    public void setPrizeViewModel(@androidx.annotation.Nullable at.fensadex.app.model.bean.ResultFixtureViewModel PrizeViewModel) {
        updateRegistration(VAR_INDEX_3_PRIZE_VIEW_MODEL, PrizeViewModel);
        this.model = PrizeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout. Any other id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setPrizeViewModel((at.fensadex.app.model.bean.ResultFixtureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set then leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Get variable data
        at.fensadex.app.model.bean.ResultFixtureViewModel PrizeViewModel = model;
        androidx.databinding.ObservableField<java.lang.String> Text1 = null;
        androidx.databinding.ObservableField<java.lang.String> Text2 = null;
        androidx.databinding.ObservableField<java.lang.String> Text3 = null;
        androidx.databinding.ObservableField<java.lang.String> Text4 = null;
        androidx.databinding.ObservableField<java.lang.Integer> Int1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> Int2 = null;
        java.lang.String ViewModelResultShortText = null;
        java.lang.String ViewModelResultText = null;
        java.lang.String ViewModelSummaryText = null;
        java.lang.String ViewModelTitle = null;
        int Color1 = 0;
        int Color = 0;

        // 0xff is the union of every bit from 0x01 to 0x80. When the result is zero nothing is
        // read, and every view block below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is one field bit plus 0x08 (new model) plus 0x80 (full pass). For example,
            // 0x89 = 0x80 | 0x08 | 0x01, so the short result text is re-read after invalidateAll,
            // after setPrizeViewModel, or when slot 0 fires.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (PrizeViewModel != null) {
                        // read prizeViewModel.resultShortText
                        Text1 = PrizeViewModel.getResultShortText();
                    }
                    // This runs even when Text1 is null, so the listener moves off any field
                    // object the model no longer returns. Without it, changes to an old field
                    // would still set bit 0x1.
                    updateRegistration(VAR_INDEX_0_TEXT_6, Text1);
                    if (Text1 != null) {
                        // read prizeViewModel.resultShortText.get()
                        ViewModelResultShortText = Text1.get();
                    }
                }
            if ((dirtyFlags & 0x8aL) != 0) {
                    if (PrizeViewModel != null) {
                        // read prizeViewModel.resultText
                        Text2 = PrizeViewModel.getResultText();
                    }
                    updateRegistration(VAR_INDEX_1_TEXT_3, Text2);
                    if (Text2 != null) {
                        // read prizeViewModel.resultText.get()
                        ViewModelResultText = Text2.get();
                    }
                }
            // Mask 0x8c checks bit 0x04 from slot 2, which holds the field from getTeamsText.
            if ((dirtyFlags & 0x8cL) != 0) {
                    if (PrizeViewModel != null) {
                        // read prizeViewModel.summaryText
                        Text3 = PrizeViewModel.getTeamsText();
                    }
                    updateRegistration(VAR_INDEX_2_TEXT_5, Text3);
                    if (Text3 != null) {
                        // read prizeViewModel.summaryText.get()
                        ViewModelSummaryText = Text3.get();
                    }
                }
            // Mask 0x98 checks bit 0x10 from slot 4, which holds the field from getSequenceText.
            if ((dirtyFlags & 0x98L) != 0) {
                    if (PrizeViewModel != null) {
                        // read prizeViewModel.title
                        Text4 = PrizeViewModel.getSequenceText();
                    }
                    updateRegistration(VAR_INDEX_4_TEXT_4, Text4);
                    if (Text4 != null) {
                        // read prizeViewModel.title.get()
                        ViewModelTitle = Text4.get();
                    }
                }
            // Mask 0xa8 checks bit 0x20 from slot 5, and its result feeds only fourthText's
            // background.
            if ((dirtyFlags & 0xa8L) != 0) {
                    if (PrizeViewModel != null) {
                        // read prizeViewModel.titleColor
                        Int1 = PrizeViewModel.getBackgroundColor();
                    }
                    // safeUnbox turns a null model, a null field or a null value into 0, so Color1
                    // is always a plain int.
                    updateRegistration(VAR_INDEX_5_INT_2, Int1);
                    // read safeUnbox(prizeViewModel.titleColor.get())
                    Color1 = ViewDataBinding.safeUnbox(Int1 != null ? Int1.get() : null);
                }
            // Mask 0xc8 checks bit 0x40 from slot 6 (getRowBackground). Three views share its
            // result.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (PrizeViewModel != null) {
                        // read prizeViewModel.color
                        Int2 = PrizeViewModel.getRowBackground();
                    }
                    updateRegistration(VAR_INDEX_6_INT_1, Int2);
                    // read safeUnbox(prizeViewModel.color.get())
                    Color = ViewDataBinding.safeUnbox(Int2 != null ? Int2.get() : null);
                }
        }
        // Views pair with fields as follows: firstText shows summaryText, secondText shows
        // resultText, thirdText shows resultShortText, and fourthText shows title.
        if ((dirtyFlags & 0x8cL) != 0) {
                // Among the field bits, firstText's text depends only on 0x04, so a color change
                // alone leaves its text untouched.
                TextViewBindingAdapter.setText(this.firstText, ViewModelSummaryText);
            }
        // The color field (0x40) sets the background of three views. fourthText uses
        // titleColor instead, under mask 0xa8.
        if ((dirtyFlags & 0xc8L) != 0) {
                BindingAdaptersKt.setBackgroundRes(this.firstText, Color);
                BindingAdaptersKt.setBackgroundRes(this.secondText, Color);
                BindingAdaptersKt.setBackgroundRes(this.thirdText, Color);
            }
        // Each apply block uses the same mask as its read block. A view is therefore set only in a
        // pass where its value was just read; in any other pass the local would still be null or
        // 0.
        if ((dirtyFlags & 0x8aL) != 0) {
                TextViewBindingAdapter.setText(this.secondText, ViewModelResultText);
            }
        if ((dirtyFlags & 0x89L) != 0) {
                TextViewBindingAdapter.setText(this.thirdText, ViewModelResultShortText);
            }
        if ((dirtyFlags & 0x98L) != 0) {
                TextViewBindingAdapter.setText(this.fourthText, ViewModelTitle);
            }
        if ((dirtyFlags & 0xa8L) != 0) {
                BindingAdaptersKt.setBackgroundRes(this.fourthText, Color1);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the time between a setter or field change
        // and the scheduled executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x80 instead of OR-ing it in. Any bits already pending are still covered,
        // because every read mask includes 0x80.
        synchronized(this) {
            // mark every binding as dirty
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
