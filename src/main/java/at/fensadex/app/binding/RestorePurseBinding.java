/*
 * Binds the purse-restore screen to an AdHocRecoveryCodeModel: the recovery-code field's text goes
 * into titleText, and the barcode-URL field is loaded as an image into icon. Three observable
 * slots are tracked: 0 for the recovery-code field, 1 for the model and 2 for the barcode field,
 * with dirty bits 0x1, 0x2 and 0x4. Bit 0x8 means invalidate everything. setViewModel and the
 * onChange handlers only set bits and request a rebind, and executeBindings later re-reads just
 * the fields whose masks match and re-subscribes to them.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.util.BindingAdaptersKt;

public class RestorePurseBinding extends TicketBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // views
    private final TextView titleText;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 3);
        sViewsWithIds.put(R.id.imgInfo, 4);
        sViewsWithIds.put(R.id.txtInfo, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.btn_restore_purse, 7);
    }
    public RestorePurseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only ids 3 to 7 are in the table. Slots 1 (icon) and 2 (titleText) are filled from the
        // views' binding tags, which the constructor clears afterwards.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    private RestorePurseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies outside the three per-slot bits. Both masks in executeBindings include it,
            // so a full invalidation re-reads both fields.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((at.fensadex.app.viewmodel.AdHocRecoveryCodeModel) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.AdHocRecoveryCodeModel ViewModel, int fieldId) {
        // Any other fieldId returns false, so a notification about a single property of the model
        // triggers no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of the view model
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.AdHocRecoveryCodeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(at.fensadex.app.viewmodel.AdHocRecoveryCodeModel ViewModel) {
        // Moves slot 1's listener to the new model, or drops it for null, before storing the
        // model. Later notifications then come from the current model only.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 1 changed, then schedules
        // executeBindings. Bit 0x2 matches both masks, so both fields are re-read.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that bits set by a change arriving while the
            // views are updated survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitleGet = null;
        java.lang.String titleGet = null;
        at.fensadex.app.viewmodel.AdHocRecoveryCodeModel viewModel = this.viewModel;

        // 0xb is 0x8 | 0x2 | 0x1: a full invalidation, a new model or a recovery-code change. A
        // barcode change alone (0x4) gives 0x4 & 0xb = 0 and skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
                // read ViewModel.title
                androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
                if (viewModel != null) {
                    ViewModelTitle = viewModel.getRecoveryCode();
                }

                // Re-subscribes slot 0 to the current field on each pass. With a null model this
                // passes null, and titleText is given null text.
                updateRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    titleGet = ViewModelTitle.get();
                }
        }
        // 0xe is 0x8 | 0x4 | 0x2, so a recovery-code change alone (0x1) leaves the image
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {
                // read ViewModel.subtitle
                androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle = null;
                if (viewModel != null) {
                    ViewModelSubtitle = viewModel.getBarcodeUrl();
                }

                updateRegistration(2, ViewModelSubtitle);


                if (ViewModelSubtitle != null) {
                    // read ViewModel.subtitle.get()
                    subtitleGet = ViewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdaptersKt.loadImage(this.icon, subtitleGet, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }
}
