/*
 * Binds the game detail screen and nests the include_gamedetail_header binding inside it. The
 * layout has no variables. Invalidation, pending checks, the lifecycle owner and rebind passes are
 * all passed on to the header binding held in stateView. Because of that, the header rebinds in
 * the same pass as this screen.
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
 * View binding of fragment_lotto_detail: the scroll view holding the included game header and, below
 * it, the content container that the renderers fill; the button bar and the progress bar. The layout declares no variable.
 */
public class GameDetailBinding3 extends ContentLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: index 0 is the root, and the view at index 6 hosts
        // include_gamedetail_header. The header's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(6, new String[] {"include_gamedetail_header"}, new int[] {2}, new int[] {R.layout.include_gamedetail_header});
        sViewsWithIds = null;
    }

    // views

    /**
     * Bits: 0x1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public GameDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header binding is passed as OnboardingBinding, which is the superclass of
        // IncludeGamedetailHeaderBinding. It ends up in the superclass field stateView, which the
        // overrides below use.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (OnboardingBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[5]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[1]).setTag(null);
        // Registers the header binding as contained, so its rebinds run as part of this binding's
        // passes.
        setContainedBinding((OnboardingBinding) bindings[2]);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        ((android.view.View) bindings[6]).setTag(null);
        setRootTag(root);
        // This marks the first pass and also invalidates the header binding through the override
        // below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        ((ViewDataBinding) this.stateView).invalidateAll();
        // Schedules the pass for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header binding can be dirty on its own, so it is checked after this binding's own
        // mask.
        if (((ViewDataBinding) this.stateView).hasPendingBindings()) {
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
        // The header binding gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) this.stateView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header binding's pending work in this same pass, so both are current when it
        // ends.
        executeBindingsOn((ViewDataBinding) this.stateView);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
