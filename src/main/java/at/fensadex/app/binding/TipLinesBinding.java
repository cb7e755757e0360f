/*
 * Binds a line model to a RecyclerView placed in a RelativeLayout with four fixed line views.
 * setLine registers the model in slot 0 and requests a rebind. executeBindings reads the model's
 * children field, registers it in slot 1 and passes its list to the RecyclerView. It sets up the
 * RecyclerView's layout from the model only when the model itself changed or everything was
 * invalidated, so a new children list refills the items without redoing the layout.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.BaseViewModel;
import at.fensadex.app.viewmodel.CompositeViewModel;
import at.fensadex.app.model.bean.TicketNumbersViewModel;

import java.util.List;

public class TipLinesBinding extends DrawListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // line1 to line4 are found by id into slots 2 to 5; slot 1, the RecyclerView, comes from
        // its binding tag.
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(R.id.line3, 4);
        sViewsWithIds.put(R.id.line4, 5);
    }

    private final RelativeLayout rootLayout;

    // bit set of bindings that still have to be applied
    private long mDirtyFlags = -1;

    public TipLinesBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private TipLinesBinding(DataBindingComponent component, View root,
                            @NonNull Object[] bindings) {
        // Two local observable slots: 0 for the model, 1 for its children field.
        super(component, root, 2
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the bound RecyclerView have their tags cleared.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A whole-object change (property id 0) on the model sets bit 1. Bit 1 is in both 0x5 and 0x7,
     * so setLayout and setItems both run.
     */
    private boolean onChangeLine(TicketNumbersViewModel Line, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new value in the children field sets bit 2. It is in 0x7 but not 0x5, so only setItems
     * runs.
     */
    private boolean onChangeLines(ObservableField<List<BaseViewModel>> Lines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLine((TicketNumbersViewModel) object, fieldId);
            case 1:
                return onChangeLines((ObservableField<List<BaseViewModel>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setLine((TicketNumbersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLine(@Nullable TicketNumbersViewModel Line) {
        // Registering in slot 0 drops the listener on the previous model. With a null model, the
        // next pass unregisters slot 1 and passes null to both adapters.
        updateRegistration(0, Line);
        this.mModel = Line;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change during this pass sets fresh
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        CompositeViewModel Line = this.mModel;

        ObservableField<List<BaseViewModel>> LineChildren = null;
        List<BaseViewModel> LineChildrenGet = null;

        // 0x7 covers all three bits. Re-registering slot 1 follows the children field the current
        // model returns.
        if (((dirtyFlags & 0x7) != 0)) {
            if (Line != null) {
                LineChildren = Line.getChildren();
            }
            updateRegistration(1, LineChildren);

            if (LineChildren != null) {
                LineChildrenGet = LineChildren.get();
            }
        }

        // 0x5 is 4|1: full rebind or a model change. Example: a list change alone gives flags 2,
        // and 2 & 5 is 0, so the layout is left as is.
        if ((dirtyFlags & 0x5) != 0) {
            BindingAdaptersKt.setLayout(this.recyclerView, Line);
        }
        if ((dirtyFlags & 0x7) != 0) {
            BindingAdaptersKt.setItems(this.recyclerView, LineChildrenGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so a full rebind runs setLayout and setItems.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
