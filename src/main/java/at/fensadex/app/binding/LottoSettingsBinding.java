/*
 * Wires up a lottery-settings layout that has no variables and no observed fields. It maps the
 * layout's 17 views, passes 16 of them to TicketItemBinding2 and keeps the frame for itself. A
 * single dirty bit tracks whether a pass is pending, and executeBindings writes nothing to any
 * view; it only clears that bit.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class LottoSettingsBinding extends TicketItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 16 hold views that have only an id; slots 0 and 1 are the tagged root and frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.imgGameLogo, 3);
        sViewsWithIds.put(R.id.containerLotto, 4);
        sViewsWithIds.put(R.id.lotto_click, 5);
        sViewsWithIds.put(R.id.lotto_selected_count, 6);
        sViewsWithIds.put(R.id.lotto_plus_click, 7);
        sViewsWithIds.put(R.id.lotto_plus_selected, 8);
        sViewsWithIds.put(R.id.lotto_joker_click, 9);
        sViewsWithIds.put(R.id.lotto_joker_selected_count, 10);
        sViewsWithIds.put(R.id.containerEuro, 11);
        sViewsWithIds.put(R.id.euro_click, 12);
        sViewsWithIds.put(R.id.euro_selected_count, 13);
        sViewsWithIds.put(R.id.euro_joker_click, 14);
        sViewsWithIds.put(R.id.euro_joker_selected_count, 15);
        sViewsWithIds.put(R.id.checkboxSaveSettings, 16);
    }
    // views
    private final FrameLayout containerFrame;
    // values
    private long mDirtyFlags = -1L;

    public LottoSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LottoSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, and onFieldChange returns false for any id.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (CheckBox) bindings[16]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ProgressBar) bindings[2]
                );
        // Only the root and the frame carried tags for mapBindings, so only those two tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.containerFrame = (FrameLayout) bindings[1];
        this.containerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
