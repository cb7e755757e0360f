/*
 * Binds an ApkDownloadViewModel to a download-status layout. Two observable booleans from the view
 * model drive the visibility of the buttons, progress bar, container and button bar, its progress
 * text fills the message view, and two buttons send clicks back to it. Changes take two steps:
 * setViewModel and the onChange handlers only set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits and refreshes only the views those bits cover.
 * Bit 0x1 is the progress-visible flag, 0x2 the view model, 0x4 the progress text, 0x8 the
 * completed flag and 0x10 a full invalidation.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.viewmodel.ApkDownloadViewModel;

/**
 * Implements ClickAction so that both ClickListener instances created in the constructor route
 * button clicks into onItemClick, each tagged with its own source id.
 */
public class AccountStatusBinding extends ActionButtonsBinding2 implements ClickListener.ClickAction {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that are looked up by id to slots 8 and 9 of the bindings array that
     * mapBindings fills; the other slots are located from the layout itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(at.fensadex.app.R.id.txtMessage, 8);
        sViewsWithIds.put(at.fensadex.app.R.id.btnAppSettings, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public AccountStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9, including the two id-mapped slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the marker tags left on the mapped views once each one is assigned, so the views
        // do not keep them.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.container.setTag(null);
        this.buttonBar.setTag(null);
        // The root FrameLayout is kept only here, because the superclass constructor does not
        // receive it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops pending bits; nothing is lost because
                // 0x10 is part of every mask in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a change that arrived after the last bind,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setViewModel((ApkDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ApkDownloadViewModel ViewModel) {
        // Observes the new view model as local field 1 in place of the previous one, so its change
        // notifications arrive at onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 1, the view model variable, has
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number given to updateRegistration, which ties slot 0 to
        // the progress-visible flag, 1 to the view model, 2 to the progress text and 3 to the
        // completed flag; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagOne((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((at.fensadex.app.viewmodel.ApkDownloadViewModel) object, fieldId);
            case 2 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFlagTwo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.ApkDownloadViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, which is what an observable reports when its
        // value is set; any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagOne(androidx.databinding.ObservableBoolean FlagOne, int fieldId) {
        // Bit 0x1 is inside mask 0x13, so only the visibility of button1, button2, button3, the
        // progress bar and the message view is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagTwo(androidx.databinding.ObservableBoolean FlagTwo, int fieldId) {
        // Bit 0x8 falls only in mask 0x1a, which covers the container and button bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Bit 0x4 falls only in mask 0x16, so only the message text is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving while views are being
        // updated sets a fresh bit, which the next pass then handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local copy ensures that every read in this pass uses the same view model, even
        // if setViewModel runs meanwhile.
        at.fensadex.app.viewmodel.ApkDownloadViewModel viewModel = this.viewModel;
        boolean viewModelFlagOneGet = false;
        boolean notViewModelFlagOneGet = false;
        java.lang.String viewModelProgressText = null;
        boolean viewModelFlagTwoGet = false;
        boolean notViewModelFlagTwoGet = false;

        // Mask 0x1f holds all five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a change to the completed flag alone gives dirtyFlags 0x8, which fails 0x13
            // and skips this read.
            if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFlagOne = null;
                if (viewModel != null) {
                    // read viewModel.flagOne
                    viewModelFlagOne = viewModel.getProgressVisible();
                }
                // Registers whatever observable the view model returns now, so a replaced
                // ObservableBoolean is observed instead of the old one; a null view model
                // registers null.
                updateRegistration(0, viewModelFlagOne);

                // read viewModel.flagOne.get()
                viewModelFlagOneGet = viewModelFlagOne != null ? viewModelFlagOne.get() : false;
                // read !viewModel.flagOne.get()
                notViewModelFlagOneGet = !viewModelFlagOneGet;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelProgressText1 = null;
                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText1 = viewModel.getProgressText();
                }
                // Re-registers the text field in slot 2 in the same way; with no view model or
                // field, the text passed on below is null.
                updateRegistration(2, viewModelProgressText1);

                // read viewModel.progressText.get()
                viewModelProgressText = viewModelProgressText1 != null ? viewModelProgressText1.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableBoolean viewModelFlagTwo = null;
                if (viewModel != null) {
                    // read viewModel.flagTwo
                    viewModelFlagTwo = viewModel.getCompletedFlag();
                }
                updateRegistration(3, viewModelFlagTwo);

                // read viewModel.flagTwo.get()
                viewModelFlagTwoGet = viewModelFlagTwo != null ? viewModelFlagTwo.get() : false;
                // read !viewModel.flagTwo.get()
                notViewModelFlagTwoGet = !viewModelFlagTwoGet;
            }
        }
        // Click listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button1.setOnClickListener(mCallback2);
            this.button2.setOnClickListener(mCallback1);
        }
        // flagOne splits the views into two groups. button1, progressBar and messageText follow it,
        // and button2 and button3 follow its negation.
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: with dirtyFlags 0x4 this block is skipped, so the default false values of
            // the unread flags never reach the views.
            this.button1.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelFlagOneGet));
            this.button2.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(notViewModelFlagOneGet));
            this.button3.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(notViewModelFlagOneGet));
            this.progressBar.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelFlagOneGet));
            this.messageText.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelFlagOneGet));
        }
        // Mask 0x1a combines the completed flag, the view model and full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            // container gets !flagTwo and buttonBar gets flagTwo, so the two
            // always receive opposite inputs.
            this.container.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(notViewModelFlagTwoGet));
            this.buttonBar.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelFlagTwoGet));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Passes null when the view model or its progress text is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelProgressText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        at.fensadex.app.viewmodel.ApkDownloadViewModel viewModel = this.viewModel;

        // Source id 1 belongs to mCallback1 on button2 and id 2 to mCallback2 on button1; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onInstallChoice()
                viewModelJavaLangObjectNull = viewModel != null;
                // With no view model bound, the click is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onInstallChoice();
                }
                break;
            }
            case 2: {
                // viewModel.cancelDownload()
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelDownload();
                }
                break;
            }
        }
    }
}
