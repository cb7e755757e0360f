/*
 * Maps the game detail header's views, including the banner pager, indicator, deadline texts and
 * store finder entry, into the fields of OnboardingBinding. Nothing is bound or observed here. The
 * rebind pass only clears the dirty mask.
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
 * View binding of include_gamedetail_header: banner pager and indicator, the draw date and deadline
 * texts (left) and the store finder entry (right). The ids are the ones GameDetailAdapter looks up
 * when it inflates the layout without binding.
 */
public class IncludeGamedetailHeaderBinding extends OnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id. Slots 3 and 8 are matched through binding tags instead, which
        // is why only those two and the root have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.txt_deadline_title, 4);
        sViewsWithIds.put(R.id.txt_deadline, 5);
        sViewsWithIds.put(R.id.txt_substitute_deadline, 6);
        sViewsWithIds.put(R.id.btnOpenStoreFinder, 7);
    }

    // views

    /**
     * Bits: 0x1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public IncludeGamedetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root, and 1 to 8 are the header's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IncludeGamedetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not the slot order. For
        // example, slot 3 goes first and slot 1, the pager, goes last. If the layout changes, keep
        // each cast in line with the ids above.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (at.fensadex.app.ui.widget.CircleIndicator) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (at.fensadex.app.ui.widget.AutoSwipeViewPager) bindings[1]
        );
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[8]).setTag(null);
        setRootTag(root);
        // Marks the first pass, even though it binds nothing.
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
            // Only clears the flags, because the header has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
