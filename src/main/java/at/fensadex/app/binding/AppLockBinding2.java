/*
 * Passes the views of activity_settings_details to the SwitchSettingsBinding base: a button, a
 * frame layout, two SwitchCompat views and one plain view, taken from slots 1 to 5 of the mapped
 * array. No data flows through it, since there is no variable and no observable slot; setVariable
 * rejects every id and the rebind pass only resets the dirty word. That word goes from -1 at field
 * initialisation to the full-rebind bit in the constructor, and to zero once the first pass runs.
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
 * View binding of activity_settings_details: the change button, the container, the lock and
 * fingerprint switches. The layout declares no variable.
 */
public class AppLockBinding2 extends SwitchSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public AppLockBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slot 0 is only untagged, and the rest go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppLockBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are both SwitchCompat, so swapping them would still compile but give each
        // switch the other's role.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (android.view.View) bindings[5]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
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

    /**
     * Returns false for every id, so callers learn that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
