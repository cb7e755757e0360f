/*
 * Concrete binding for a LinearLayout that shows a title and a value text view for each weekday
 * and for holidays. The public constructor maps the root's children into a seventeen-slot array,
 * hands the sixteen text views to TextGridBinding and keeps the root layout. The class defines no
 * variables and observes no fields. After construction its dirty flag moves between 0x1 after
 * invalidateAll and 0 after executeBindings, and a rebind writes nothing to the views.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class WeekdaysBinding extends TextGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each day gets two consecutive slots, title first and then value: Monday uses 1 and 2,
        // Tuesday 3 and 4, up to Sunday at 13 and 14 and holiday at 15 and 16; slot 0 holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mondayTitle, 1);
        sViewsWithIds.put(R.id.monday, 2);
        sViewsWithIds.put(R.id.tuesdayTitle, 3);
        sViewsWithIds.put(R.id.tuesday, 4);
        sViewsWithIds.put(R.id.wednesdayTitle, 5);
        sViewsWithIds.put(R.id.wednesday, 6);
        sViewsWithIds.put(R.id.thursdayTitle, 7);
        sViewsWithIds.put(R.id.thursday, 8);
        sViewsWithIds.put(R.id.fridayTitle, 9);
        sViewsWithIds.put(R.id.friday, 10);
        sViewsWithIds.put(R.id.saturdayTitle, 11);
        sViewsWithIds.put(R.id.saturday, 12);
        sViewsWithIds.put(R.id.sundayTitle, 13);
        sViewsWithIds.put(R.id.sunday, 14);
        sViewsWithIds.put(R.id.holidayTitle, 15);
        sViewsWithIds.put(R.id.holiday, 16);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WeekdaysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus sixteen text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WeekdaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in alphabetical order of their id names, each day's value before
        // its title, for example friday from slot 10 and then fridayTitle from 9; swapping two
        // arguments would give the parent fields the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, then invalidateAll marks it dirty and requests
        // the first rebind, which writes nothing.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observer is registered, so this returns false for any call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; hasPendingBindings turns false
            // afterwards and stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
