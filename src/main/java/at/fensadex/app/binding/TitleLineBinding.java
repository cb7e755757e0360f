/*
 * Binds a PromotionViewModel2 to a line holding an image and two texts: the title, the body text,
 * and an image URL that loadImageOrHide loads or hides. The model occupies registration slot 2
 * (bit 0x4), its title, text and image-URL fields occupy slots 0, 1 and 3 (bits 0x1, 0x2, 0x8),
 * and 0x10 is the full refresh from invalidateAll. Notifications OR bits into mDirtyFlags and
 * request a rebind; executeBindings takes and clears them, then rebinds only the views whose mask
 * matches.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.PromotionViewModel2;

public class TitleLineBinding extends InfoBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleLine has no binding expression; mapBindings places it at index 4, and the super
        // constructor receives it as a LinearLayout.
        TitleLineBinding.sViewsWithIds.put(R.id.titleLine, 4);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public TitleLineBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 5 views in total, at indexes 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, TitleLineBinding.sIncludes, TitleLineBinding.sViewsWithIds));
    }

    private boolean onChangeViewModel(final PromotionViewModel2 viewModel, final int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the image URL field, maps to bit 0x8.
     */
    private boolean onChangeViewModelSubtitle(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the text field, maps to bit 0x2.
     */
    private boolean onChangeViewModelTitleText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the title field, maps to bit 0x1.
     */
    private boolean onChangeViewModelHeading(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots must match the updateRegistration calls; unknown slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModel((PromotionViewModel2) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelHeading((ObservableField<String>) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only variable id 1 binds the model; other ids return false.
        if (1 == variableId) {
            this.setViewModel((PromotionViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final PromotionViewModel2 model) {
        // Slot 2 is registered first, which routes later model notifications to onChangeViewModel.
        // Bit 0x4 is in every field mask, so all three fields are re-read.
        this.updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock, so changes during the pass trigger another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PromotionViewModel2 model = this.model;
        String imageUrlValue = null;
        String textValue = null;
        String titleValue = null;
        // Each mask is one field bit plus 0x4 and 0x10. Example: a new image URL sets 0x8, which
        // only 0x1C matches, so only the image is reloaded.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                ObservableField<String> title;
                if (model != null) {
                    title = model.getTitle();
                } else {
                    title = null;
                }
                // A null model passes null, and slot 0 stops listening.
                this.updateRegistration(0, title);
                if (title != null) {
                    titleValue = title.get();
                }
            }
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                ObservableField<String> text;
                if (model != null) {
                    text = model.getText();
                } else {
                    text = null;
                }
                this.updateRegistration(1, text);
                if (text != null) {
                    textValue = text.get();
                }
            }
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                ObservableField<String> imageUrl;
                if (model != null) {
                    imageUrl = model.getImageUrl();
                } else {
                    imageUrl = null;
                }
                this.updateRegistration(3, imageUrl);
                if (imageUrl != null) {
                    imageUrlValue = imageUrl.get();
                }
            }
        }
        else {
            titleValue = null;
            textValue = null;
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            // A null URL, from a null model, null field or null value, is still handed to
            // loadImageOrHide.
            BindingAdaptersKt.loadImageOrHide(this.imageView, imageUrlValue);
        }
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView1, textValue);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView2, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which every mask contains.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    private TitleLineBinding(final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] obj) {
        // 4 observable slots (0 to 3); textView1 (index 3) shows the text and textView2 (index 2)
        // shows the title.
        super(bindingComponent, view, 4, (ImageView) obj[1], (TextView) obj[3], (TextView) obj[2], (LinearLayout) obj[4]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each view.
        this.imageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) obj[0];
        this.rootLayout.setTag((Object) null);
        this.textView1.setTag((Object) null);
        this.textView2.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
