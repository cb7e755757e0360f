/*
 * Binds an IntegerStateViewModel to a RelativeLayout that holds one ImageView, taking the image
 * from the view model's getCounter observable through BindingAdaptersKt.setImageResourceId.
 * Setting the view state, or a change to it or to its counter field, marks a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits, re-reads the counter and
 * updates the image. With a single output, any dirty bit leads to the full read and write.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.IntegerStateViewModel;

public class ImageBinding2 extends SimpleViewModelBinding  {

    /**
     * Both stay null because the layout has no included layouts and no ID-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // One bit per observed field; 0x4 is set by invalidateAll
    private long mDirtyFlags = -1L;
	/**
	 * Root container at bindings index 0; the icon is at index 1.
	 */
	private final RelativeLayout container;
    private final ImageView icon;
    public ImageBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the 2 tagged views: the container and the icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private ImageBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 observable slots: 0 for the view state and 1 for its counter field.
        super(bindingComponent, view, 2);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(view);
        // invalidateAll sets the refresh bit, so the first pass sets the icon even with no view
        // state; in that case the resource id is 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 replaces any earlier bits and falls inside the 0x7 mask in executeBindings,
                // so it forces the image update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 callback: a change on the view state as a whole (fieldId 0) sets 0x1; any other
     * fieldId returns false.
     */
    private boolean onChangeViewState(IntegerStateViewModel viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 callback for the counter observable; it sets 0x2.
     */
    private boolean onChangeIconResId(ObservableField<Integer> iconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((IntegerStateViewModel) object, fieldId);
            case 1 :
                return onChangeIconResId((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewState((IntegerStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(IntegerStateViewModel viewState) {
        // Registering in slot 0 routes later changes on this view state to onChangeViewState; null
        // drops the previous listener.
        updateRegistration(0, viewState);
        this.viewModel = viewState;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears under the lock, so changes made during the pass set fresh bits instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconResId = 0;
        IntegerStateViewModel viewState = this.viewModel;
        // 0x7 covers all three bits, so a view-state change, a counter change or a full refresh
        // all take the same single update path.
        long changedFlags = dirtyFlags & 0x7L;

        if (changedFlags != 0) {
            ObservableField<Integer> viewStateIconResId;
            if (viewState != null) {
                viewStateIconResId = viewState.getCounter();
            }
            else {
                viewStateIconResId = null;
            }
            // Re-registering in slot 1 moves the listener to the counter observable the view state
            // now returns.
            updateRegistration(1, viewStateIconResId);
            // With no view state or a null counter value, safeUnbox yields 0, and that 0 is passed
            // on as the resource id.
            iconResId = ViewDataBinding.safeUnbox(viewStateIconResId != null ? viewStateIconResId.get() : null);
        }

        // Uses the same condition as the read, so the image is only set after iconResId has been
        // filled.
        if (changedFlags != 0) {
            BindingAdaptersKt.setImageResourceId(this.icon, iconResId);
        }
    }
}
