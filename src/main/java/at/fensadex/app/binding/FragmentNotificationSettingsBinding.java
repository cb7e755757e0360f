/*
 * Wires the notification settings layout to its views and makes the included progress-bar binding
 * follow this one. The layout has no variables, so nothing is observed. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * the included binding in includedSection. Because of that, one rebind pass keeps both bindings
 * current. The only state of its own is the dirty mask, which is read and changed under the
 * object's lock.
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
 * View binding of fragment_notification_settings: newsletter fields and buttons, the push switches
 * and the included progress bar. The layout declares no variable.
 */
public class FragmentNotificationSettingsBinding extends FormBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: index 0 is the root, and the view at index 6 includes the
        // progressbar layout. The binding of that layout is stored in slot 7, not a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, new String[] {"progressbar"}, new int[] {7}, new int[] {R.layout.progressbar});
        // No view is matched by id, so mapBindings fills every slot from the binding tags the
        // layout puts on its views.
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed. The arguments follow the superclass
        // constructor's order, and slots 0 and 6 are not passed to it.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (ProgressBinding2) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        // Registers the progress binding as contained, so its rebinds run through this binding's
        // passes.
        setContainedBinding((ProgressBinding2) bindings[7]);
        ((android.view.View) bindings[8]).setTag(null);
        ((android.view.View) bindings[9]).setTag(null);
        ((android.view.View) bindings[10]).setTag(null);
        setRootTag(root);
        // The field starts at -1, which already counts as pending. This call also invalidates the
        // included binding and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        ((ViewDataBinding) this.includedSection).invalidateAll();
        // Schedules executeBindings for a later frame instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work of its own, so the result is true while
        // either binding is dirty.
        if (((ViewDataBinding) this.includedSection).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the included binding so both bindings use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.includedSection).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A bit that another thread sets after this
        // point stays in place for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind, so the pass only runs the included progress
        // binding's pending work.
        executeBindingsOn((ViewDataBinding) this.includedSection);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
