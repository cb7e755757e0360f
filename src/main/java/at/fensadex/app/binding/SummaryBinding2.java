/*
 * Binds a PromotionItemViewModel to a scrolling screen with an image, a title and a subtitle. The
 * view model and three of its observables (title, text, image URL) are registered as local fields
 * 0 to 3. Each change notification sets one bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the observables whose
 * mask overlaps them and writes the matching views. Bit 0x10 forces all three views to refresh.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PromotionItemViewModel;

public class SummaryBinding2 extends BaseDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView imageView;
    /**
     * Each bit is 1 << local field id: 0x1 title, 0x2 text, 0x4 view model and 0x8 image URL. 0x10
     * means full refresh. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1;

    public SummaryBinding2(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // mapBindings collects 4 views: index 0 is the root ScrollView, 1 the image, 2 the title
        // and 3 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private SummaryBinding2(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        // This 4 counts local field ids 0 to 3, not views.
        super(bindingComponent, root, 4);
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag used to find the view during mapBindings, now that the field holds the
        // view.
        this.scrollView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10 set, so the first pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id is rejected with false.
        if (1 == variableId) {
            setViewModel((PromotionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final PromotionItemViewModel ViewModel) {
        // The view model takes local field id 2, between the title and text ids, which is why its
        // dirty bit is 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in all three read masks (0x15, 0x16, 0x1c), so a new view model refreshes
            // every view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes each registered local field id to its handler. An unknown id returns false and causes
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((PromotionItemViewModel) object, fieldId);
            case 3:
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0, the whole-object notification, sets the bit. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PromotionItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits atomically, so notifications that arrive during the view
            // writes are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        PromotionItemViewModel viewModel = mViewModel;
        String viewModelImageUrl = null;
        ObservableField<String> viewModelGetImageUrl = null;
        ObservableField<String> viewModelGetTitle = null;
        ObservableField<String> viewModelGetText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is full refresh, view model and title combined. Example: a title change alone
            // (0x1) matches only this mask, since 0x1 & 0x16 and 0x1 & 0x1c are both 0.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelGetTitle = viewModel.getTitle();
                }
                // Registers the current title observable as local field 0, even when it is null. A
                // replaced view model's old observable then no longer reports here.
                updateRegistration(0, viewModelGetTitle);
                if (viewModelGetTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitle = viewModelGetTitle.get();
                }
            }
            // The subtitle comes from the view model's text observable. The mask 0x16 pairs bit
            // 0x2 with the view model and full refresh bits.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.text
                    viewModelGetText = viewModel.getText();
                }
                updateRegistration(1, viewModelGetText);
                if (viewModelGetText != null) {
                    // read ViewModel.text.get()
                    viewModelSubtitle = viewModelGetText.get();
                }
            }
            // 0x1c is full refresh, image URL (0x8) and view model (0x4) combined.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.imageUrl
                    viewModelGetImageUrl = viewModel.getImageUrl();
                }
                updateRegistration(3, viewModelGetImageUrl);
                if (viewModelGetImageUrl != null) {
                    // read ViewModel.imageUrl.get()
                    viewModelImageUrl = viewModelGetImageUrl.get();
                }
            }
        }
        // Uses the same mask as the read above, so the image is only reloaded when its URL was
        // just read. Otherwise it would get the null default.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdaptersKt.loadImage(this.imageView, viewModelImageUrl, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null title, from a missing view model or an empty observable, is handed to setText
            // as is.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 is in every mask.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
