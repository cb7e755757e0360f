/*
 * Holds fourteen views of a support-info form for the base class without binding any data to them:
 * text views, a button, five containers and a text input. There are no variables and no observable
 * slots, so the only dirty state is one full-rebind bit. The constructor sets it,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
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
 * View binding of view_support_info: app version, OS version, device model, installation id and
 * the public key block. The layout declares no variable.
 */
public class ViewSupportInfoBinding extends InfoFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null because the layout includes no other binding and its views are all
        // found through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewSupportInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 15 entries: the root at index 0 and the fourteen views that follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewSupportInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means nothing is ever registered, so no field notification can
        // mark this binding dirty.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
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
        // setRootTag stores this binding on the root so it can be found from that view.
        // invalidateAll then requests the one pass that clears the starting mask.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, and it replaces the starting -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // Clearing the mask is the whole pass, so hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
