/*
 * Connects a scratch-ticket view model to a form with a checksum field, a submit button and a
 * progress bar. A setter or a field-change notification sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, and it touches only
 * the views whose bits are set. The checksum is two-way: typing pushes the text into the view
 * model through inputFieldAttrChanged, and a change in the view model writes it back to the field.
 * Until setViewModel or setVariable supplies a view model, the views show only defaults and clicks
 * do nothing.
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
 * Binds a FreeScratchTicketViewModel to the checksum screen: the checksum field is two-way bound,
 * the submit button is enabled while the code is valid and checks the ticket, and the progress bar
 * follows loading. divider holds the toolbar.
 */
public class ActivityScratchTicketChecksumBinding extends InputFormBinding2 implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, at binding index 1, so its tag is not cleared below;
        // the other views are found through their layout tags.
        sViewsWithIds.put(R.id.divider, 1);
    }

    // views
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final androidx.databinding.InverseBindingListener inputFieldAttrChanged;

    /**
     * Bits: 0x1 is checksum, 0x2 is codeValid, 0x4 is loading, 0x8 the viewModel, 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityScratchTicketChecksumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 views into an array whose indexes the private
        // constructor reads. sIncludes and sViewsWithIds tell it where included layouts and
        // id-only views sit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScratchTicketChecksumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers: checksum 0, codeValid 1,
        // loading 2 and the view model 3. These match the slot ids passed to updateRegistration.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        ((android.view.View) bindings[0]).setTag(null);
        ((android.view.View) bindings[2]).setTag(null);
        ((android.view.View) bindings[3]).setTag(null);
        ((android.view.View) bindings[4]).setTag(null);
        ((android.view.View) bindings[5]).setTag(null);
        // The setTag(null) calls above clear the tags mapBindings used to find the views;
        // setRootTag then marks the root so this binding can be found from it.
        setRootTag(root);
        // Source id 1 comes back to onItemClick as sourceId 1, which runs the winner check.
        mCallback1 = new at.fensadex.app.events.listener.ClickListener(this, 1);
        inputFieldAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.checksum.set(inputField.getText().toString())
                java.lang.String value = inputField.getText().toString();
                // The view model is read at each change, so text typed before a view model is set
                // is not stored anywhere.
                at.fensadex.app.viewmodel.FreeScratchTicketViewModel vm = mViewModel;
                if (vm != null) {
                    vm.getChecksum().set(value);
                }
            }
        };
        // Replaces the -1 initial flags with only the full-rebind bit and schedules the first
        // pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x10 is part of every mask
            // executeBindings tests, so every view is rewritten.
            mDirtyFlags = 0x10L;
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
        // 1 is the id of the viewModel variable; any other id returns false, so the caller knows
        // this binding took nothing.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.FreeScratchTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable at.fensadex.app.viewmodel.FreeScratchTicketViewModel ViewModel) {
        // Slot 3: property changes on the viewModel set bit 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification (field id 0) of a registered slot marks its bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId picks the clicked view; a null viewModel ignores the click.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        at.fensadex.app.viewmodel.FreeScratchTicketViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.checkIsWinner();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a change that arrives while
            // the views are being written sets fresh bits for another pass and is not lost.
            mDirtyFlags = 0;
        }
        at.fensadex.app.viewmodel.FreeScratchTicketViewModel vm = mViewModel;
        java.lang.String value0 = null;
        boolean value1 = false;
        boolean value2 = false;

        // 0x19 is 0x10 | 0x8 | 0x1, so the checksum is reread on a full rebind, a new view model
        // or a checksum change. updateRegistration with null unregisters slot 0, so a dropped view
        // model stops notifying.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.checksum
            androidx.databinding.ObservableField<java.lang.String> observable0 = vm != null ? vm.getChecksum() : null;
            updateRegistration(0, observable0);
            if (observable0 != null) {
                value0 = observable0.get();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.codeValid
            androidx.databinding.ObservableField<java.lang.Boolean> observable1 = vm != null ? vm.getCodeValid() : null;
            updateRegistration(1, observable1);
            if (observable1 != null) {
                // safeUnbox turns a null Boolean into false, so an unset codeValid leaves the
                // button disabled.
                value1 = androidx.databinding.ViewDataBinding.safeUnbox(observable1.get());
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.loading
            androidx.databinding.ObservableField<java.lang.Boolean> observable2 = vm != null ? vm.getLoading() : null;
            updateRegistration(2, observable2);
            if (observable2 != null) {
                value2 = androidx.databinding.ViewDataBinding.safeUnbox(observable2.get());
            }
        }
        // Listeners are attached once, on a full rebind; they look up the viewModel when fired.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Typing loops back here: the watcher sets checksum, slot 0 marks 0x1, and this line
            // writes the same text back to the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, value0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.submitButton.setEnabled(value1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // GONE also gives up the bar's space while nothing is loading.
            this.progressBar.setVisibility(value2 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checksum
        flag 1 (0x2L): viewModel.codeValid
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
