/*
 * Drives sixteen text views from a StoreFinderViewModel with sixteen observable fields: eight
 * strings with the opening times from Monday to Sunday and holidays, and eight integer colour
 * resource ids for the same days. Each field owns registration slot 0 to 15 and the dirty bit of
 * the same number. The view model is slot 16, and bit 0x20000 marks a full rebind. setViewModel,
 * invalidateAll and field notifications only set bits and ask for a rebind. executeBindings later
 * takes the bits and updates just the views they cover.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

/**
 * Binds a StoreFinderViewModel's opening times to the opening-dates table: the day labels take the
 * colour of their day, the time labels the day's text and colour (Monday to Sunday, then holidays).
 */
public class ViewStoreOpeningDatesBinding extends TicketDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null because the layout includes no other binding, and every bound view
        // is found through its layout tag rather than by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 is monday, 0x2 is tuesday, 0x4 is wednesday, 0x8 is thursday, 0x10 is friday, 0x20 is saturday, 0x40 is sunday, 0x80 is holiday, 0x100 is mondayColor, 0x200 is tuesdayColor, 0x400 is wednesdayColor, 0x800 is thursdayColor, 0x1000 is fridayColor, 0x2000 is saturdayColor, 0x4000 is sundayColor, 0x8000 is holidayColor, 0x10000 the viewModel, 0x20000 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewStoreOpeningDatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 17 entries, each placed by its tag: index 0
        // is the root and 1 to 16 are the labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ViewStoreOpeningDatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed to the base class is the number of observable slots: 0 to 15 for the
        // fields and 16 for the view model. updateRegistration and the range check in
        // onFieldChange rely on it. The root at index 0 is not passed on; it is only untagged
        // below.
        super(bindingComponent, root, 17
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        ((android.view.View) bindings[7]).setTag(null);
        ((android.view.View) bindings[8]).setTag(null);
        ((android.view.View) bindings[9]).setTag(null);
        ((android.view.View) bindings[10]).setTag(null);
        ((android.view.View) bindings[11]).setTag(null);
        ((android.view.View) bindings[12]).setTag(null);
        ((android.view.View) bindings[13]).setTag(null);
        ((android.view.View) bindings[14]).setTag(null);
        ((android.view.View) bindings[15]).setTag(null);
        ((android.view.View) bindings[16]).setTag(null);
        // With the tags cleared, setRootTag stores this binding on the root view so the binding
        // can be looked up again from that view.
        setRootTag(root);
        // Replaces the starting mask of -1 with only the full-rebind bit and asks for the first
        // pass. Because 0x20000 is part of every test in executeBindings, that pass reads and
        // applies all sixteen values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing drops any finer bits, which costs nothing because this
            // one bit already makes every block run.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x200 left by a tuesdayColor change that no pass has
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts and goes to setViewModel, whose cast
        // throws ClassCastException for an object of another type. Any other id returns false, so
        // the caller learns the variable is not part of this layout.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.StoreFinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.StoreFinderViewModel ViewModel) {
        // Slot 16: property changes on the viewModel set bit 0x10000.
        updateRegistration(16, ViewModel);
        // The model is kept in the base class field that executeBindings reads, and
        // updateRegistration above has already moved the slot-16 listener to it. After a null
        // argument, the next pass gives every time label null text and leaves all colours as they
        // were.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is part of every test mask. A new view model therefore makes the next
            // pass re-read all sixteen fields and re-register slots 0 to 15 against the new
            // model's observables.
            mDirtyFlags |= 0x10000L;
        }
        // Tells listeners of this binding that its property with id 1 changed.
        notifyPropertyChanged(1);
        // The rebind is only scheduled; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 17) {
            synchronized(this) {
                // The slot number is also the bit number. A notification from slot 9,
                // tuesdayColor, sets 1 << 9 = 0x200. One from slot 16 sets 0x10000, which makes
                // the next pass re-read everything.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the binding is now dirty, so it requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the same lock the setters use. A change arriving
            // during this pass therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. When it is null, every observable below is null, leaving
        // each text null and each colour 0.
        at.fensadex.app.viewmodel.StoreFinderViewModel vm = mViewModel;
        java.lang.String value0 = null;
        java.lang.String value1 = null;
        java.lang.String value2 = null;
        java.lang.String value3 = null;
        java.lang.String value4 = null;
        java.lang.String value5 = null;
        java.lang.String value6 = null;
        java.lang.String value7 = null;
        // Colours default to 0, which the colour blocks below treat as no colour.
        int value8 = 0;
        int value9 = 0;
        int value10 = 0;
        int value11 = 0;
        int value12 = 0;
        int value13 = 0;
        int value14 = 0;
        int value15 = 0;

        // Each test mask joins the field's own bit with 0x10000 and 0x20000, here 0x30001. A
        // change to monday alone sets 0x1, so only this read and the label2 text block run. A new
        // view model or a full rebind runs every block.
        if ((dirtyFlags & 0x30001L) != 0) {
            // read viewModel.monday
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getMonday() : null;
            // Registration points slot 0 at the current observable, replacing the one from an
            // earlier view model; a null observable leaves the slot without a listener.
            updateRegistration(0, observable0);
            if (observable0 != null) {
                // The value stays null when there is no observable or it holds null, and the label
                // then shows no text.
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x30002L) != 0) {
            // read viewModel.tuesday
            androidx.databinding.ObservableField<java.lang.String> observable1 = vm != null ? vm.getTuesday() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                value1 = observable1.get();
            }
        }

        // Wednesday uses slot 2 and bit 0x4. The same pattern repeats for every day, with the
        // colours in slots 8 to 15.
        if ((dirtyFlags & 0x30004L) != 0) {
            // read viewModel.wednesday
            androidx.databinding.ObservableField<java.lang.String> observable2 = vm != null ? vm.getWednesday() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = observable2.get();
            }
        }

        if ((dirtyFlags & 0x30008L) != 0) {
            // read viewModel.thursday
            androidx.databinding.ObservableField<java.lang.String> observable3 = vm != null ? vm.getThursday() : null;
            updateRegistration(3, observable3);
            if (observable3 != null) {
                value3 = observable3.get();
            }
        }

        if ((dirtyFlags & 0x30010L) != 0) {
            // read viewModel.friday
            androidx.databinding.ObservableField<java.lang.String> observable4 = vm != null ? vm.getFriday() : null;
            updateRegistration(4, observable4);
            if (observable4 != null) {
                value4 = observable4.get();
            }
        }

        if ((dirtyFlags & 0x30020L) != 0) {
            // read viewModel.saturday
            androidx.databinding.ObservableField<java.lang.String> observable5 = vm != null ? vm.getSaturday() : null;
            updateRegistration(5, observable5);
            if (observable5 != null) {
                value5 = observable5.get();
            }
        }

        if ((dirtyFlags & 0x30040L) != 0) {
            // read viewModel.sunday
            androidx.databinding.ObservableField<java.lang.String> observable6 = vm != null ? vm.getSunday() : null;
            updateRegistration(6, observable6);
            if (observable6 != null) {
                value6 = observable6.get();
            }
        }

        if ((dirtyFlags & 0x30080L) != 0) {
            // read viewModel.holiday
            androidx.databinding.ObservableField<java.lang.String> observable7 = vm != null ? vm.getHoliday() : null;
            updateRegistration(7, observable7);
            if (observable7 != null) {
                value7 = observable7.get();
            }
        }

        // From here the fields are colours in slots 8 to 15, each the resource id of a colour
        // rather than the colour value itself.
        if ((dirtyFlags & 0x30100L) != 0) {
            // read viewModel.mondayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable8 = vm != null ? vm.getMondayColor() : null;
            updateRegistration(8, observable8);
            if (observable8 != null) {
                // safeUnbox turns a null Integer into 0, so an empty colour field yields 0 instead
                // of a NullPointerException.
                value8 = androidx.databinding.ViewDataBinding.safeUnbox(observable8.get());
            }
        }

        if ((dirtyFlags & 0x30200L) != 0) {
            // read viewModel.tuesdayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable9 = vm != null ? vm.getTuesdayColor() : null;
            updateRegistration(9, observable9);
            if (observable9 != null) {
                value9 = androidx.databinding.ViewDataBinding.safeUnbox(observable9.get());
            }
        }

        if ((dirtyFlags & 0x30400L) != 0) {
            // read viewModel.wednesdayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable10 = vm != null ? vm.getWednesdayColor() : null;
            updateRegistration(10, observable10);
            if (observable10 != null) {
                value10 = androidx.databinding.ViewDataBinding.safeUnbox(observable10.get());
            }
        }

        if ((dirtyFlags & 0x30800L) != 0) {
            // read viewModel.thursdayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable11 = vm != null ? vm.getThursdayColor() : null;
            updateRegistration(11, observable11);
            if (observable11 != null) {
                value11 = androidx.databinding.ViewDataBinding.safeUnbox(observable11.get());
            }
        }

        if ((dirtyFlags & 0x31000L) != 0) {
            // read viewModel.fridayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable12 = vm != null ? vm.getFridayColor() : null;
            updateRegistration(12, observable12);
            if (observable12 != null) {
                value12 = androidx.databinding.ViewDataBinding.safeUnbox(observable12.get());
            }
        }

        if ((dirtyFlags & 0x32000L) != 0) {
            // read viewModel.saturdayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable13 = vm != null ? vm.getSaturdayColor() : null;
            updateRegistration(13, observable13);
            if (observable13 != null) {
                value13 = androidx.databinding.ViewDataBinding.safeUnbox(observable13.get());
            }
        }

        if ((dirtyFlags & 0x34000L) != 0) {
            // read viewModel.sundayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable14 = vm != null ? vm.getSundayColor() : null;
            updateRegistration(14, observable14);
            if (observable14 != null) {
                value14 = androidx.databinding.ViewDataBinding.safeUnbox(observable14.get());
            }
        }

        // The holiday colour mask 0x38000 is its own bit 0x8000 plus the two shared bits.
        if ((dirtyFlags & 0x38000L) != 0) {
            // read viewModel.holidayColor
            androidx.databinding.ObservableField<java.lang.Integer> observable15 = vm != null ? vm.getHolidayColor() : null;
            updateRegistration(15, observable15);
            if (observable15 != null) {
                value15 = androidx.databinding.ViewDataBinding.safeUnbox(observable15.get());
            }
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Texts go to the even labels: monday to label2, tuesday to label4, and so on up to
            // holiday in label16.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, value0);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, value1);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label6, value2);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label8, value3);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label10, value4);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label12, value5);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label14, value6);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label16, value7);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // Colour 0 is skipped, so a missing colour or a null view model leaves both labels
            // with whatever colour they had.
            if (value8 != 0) {
                // The int is resolved as a colour resource through the label's context, which
                // throws Resources.NotFoundException for an id that names no colour. The day's two
                // labels then share the result.
                int color = androidx.core.content.ContextCompat.getColor(this.label1.getContext(), value8);
                this.label1.setTextColor(color);
                this.label2.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            if (value9 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label3.getContext(), value9);
                this.label3.setTextColor(color);
                this.label4.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            if (value10 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label5.getContext(), value10);
                this.label5.setTextColor(color);
                this.label6.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            if (value11 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label7.getContext(), value11);
                this.label7.setTextColor(color);
                this.label8.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            if (value12 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label9.getContext(), value12);
                this.label9.setTextColor(color);
                this.label10.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            if (value13 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label11.getContext(), value13);
                this.label11.setTextColor(color);
                this.label12.setTextColor(color);
            }
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            if (value14 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label13.getContext(), value14);
                this.label13.setTextColor(color);
                this.label14.setTextColor(color);
            }
        }
        // The pairing holds throughout: label 2k-1 gets only the colour and label 2k the text and
        // the colour, so Thursday colours label7 and label8 and holidays colour label15 and
        // label16.
        if ((dirtyFlags & 0x38000L) != 0) {
            if (value15 != 0) {
                int color = androidx.core.content.ContextCompat.getColor(this.label15.getContext(), value15);
                this.label15.setTextColor(color);
                this.label16.setTextColor(color);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.monday
        flag 1 (0x2L): viewModel.tuesday
        flag 2 (0x4L): viewModel.wednesday
        flag 3 (0x8L): viewModel.thursday
        flag 4 (0x10L): viewModel.friday
        flag 5 (0x20L): viewModel.saturday
        flag 6 (0x40L): viewModel.sunday
        flag 7 (0x80L): viewModel.holiday
        flag 8 (0x100L): viewModel.mondayColor
        flag 9 (0x200L): viewModel.tuesdayColor
        flag 10 (0x400L): viewModel.wednesdayColor
        flag 11 (0x800L): viewModel.thursdayColor
        flag 12 (0x1000L): viewModel.fridayColor
        flag 13 (0x2000L): viewModel.saturdayColor
        flag 14 (0x4000L): viewModel.sundayColor
        flag 15 (0x8000L): viewModel.holidayColor
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
