/*
 * Binds a HeaderItem to a TextView inside a RelativeLayout. Five observable fields of the item
 * drive the label's text, all-caps setting, text size, text colour and background. Each field is
 * watched in its own observer slot and owns one dirty bit, while the item itself owns 0x4 and a
 * full invalidation owns 0x40. executeBindings re-reads a field and re-applies its setter only
 * when that field's bit, the item bit or the invalidation bit is set. A single changed field
 * therefore touches a single view property.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelBindingImpl extends BaseViewModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @Nullable
    private final android.widget.TextView label;

    private long mDirtyFlags = -1L;




    public LabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots, as executeBindings registers them: 0 headerBackground, 1
        // headerTitle, 2 the item, 3 txtAllCaps, 4 txtColor, 5 txtSize.
        super(bindingComponent, root, 6
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The label sits at index 1 of the two-entry bindings array and is used in every setter of
        // executeBindings.
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the highest of the seven bits and is part of every mask tested in
                // executeBindings, so this forces every property to be re-applied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable at.fensadex.app.viewmodel.HeaderItem ViewModel) {
        // Slot 2 follows the item; the five field slots move onto the new item's fields during the
        // next executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot picks the handler, and each handler maps its slot to one dirty bit: slot 0 to
        // 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeGravity((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((at.fensadex.app.viewmodel.HeaderItem) object, fieldId);
            case 3 :
                return onChangeAllCaps((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTextSize((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGravity(androidx.databinding.ObservableInt ViewModelHeaderBackground, int fieldId) {
        // Only a whole-value change, field id 0, counts; every handler below applies the same
        // check and returns false otherwise.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.HeaderItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllCaps(androidx.databinding.ObservableBoolean ViewModelTxtAllCaps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextSize(androidx.databinding.ObservableInt ViewModelTxtColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColor(androidx.databinding.ObservableInt ViewModelTxtSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelHeaderBackgroundGet = 0;
        int ViewModelTxtColorGet = 0;
        boolean ViewModelTxtAllCapsGet = false;
        // Reads the item once, so the whole pass works on the same object.
        at.fensadex.app.viewmodel.HeaderItem ViewModel = mViewModel;
        int ViewModelTxtSizeGet = 0;
        java.lang.String ViewModelHeaderTitleGet = null;
        androidx.databinding.ObservableInt ViewModelTxtColor = null;
        androidx.databinding.ObservableInt ViewModelHeaderBackground = null;
        androidx.databinding.ObservableInt ViewModelTxtSize = null;
        androidx.databinding.ObservableBoolean ViewModelTxtAllCaps = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitle = null;

        // 0x7f is all seven bits; if none is set, nothing is read and no setter below runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 is 0x40 | 0x4 | 0x1, meaning a full invalidation, a new item or a changed
            // background. A title change alone (0x2) skips this block and leaves the background
            // untouched.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.headerBackground
                        ViewModelHeaderBackground = ViewModel.getHeaderBackground();
                    }
                    // When the item is null this passes null, which empties slot 0, and the
                    // background value stays 0.
                    updateRegistration(0, ViewModelHeaderBackground);


                    if (ViewModelHeaderBackground != null) {
                        // read ViewModel.headerBackground.get()
                        ViewModelHeaderBackgroundGet = ViewModelHeaderBackground.get();
                    }
            }
            // 0x46 is 0x40 | 0x4 | 0x2 and selects the title, watched in slot 1.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.headerTitle
                        ViewModelHeaderTitle = ViewModel.getHeaderTitle();
                    }
                    updateRegistration(1, ViewModelHeaderTitle);


                    if (ViewModelHeaderTitle != null) {
                        // read ViewModel.headerTitle.get()
                        ViewModelHeaderTitleGet = ViewModelHeaderTitle.get();
                    }
            }
            // 0x4c is 0x40 | 0x8 | 0x4; with no item or field, all-caps falls back to false.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.txtAllCaps
                        ViewModelTxtAllCaps = ViewModel.getTxtAllCaps();
                    }
                    updateRegistration(3, ViewModelTxtAllCaps);


                    if (ViewModelTxtAllCaps != null) {
                        // read ViewModel.txtAllCaps.get()
                        ViewModelTxtAllCapsGet = ViewModelTxtAllCaps.get();
                    }
            }
            // 0x54 is 0x40 | 0x10 | 0x4 and selects txtColor, watched in slot 4.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.txtColor
                        ViewModelTxtColor = ViewModel.getTxtColor();
                    }
                    updateRegistration(4, ViewModelTxtColor);


                    if (ViewModelTxtColor != null) {
                        // read ViewModel.txtColor.get()
                        ViewModelTxtColorGet = ViewModelTxtColor.get();
                    }
            }
            // 0x64 is 0x40 | 0x20 | 0x4 and selects txtSize, watched in slot 5.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.txtSize
                        ViewModelTxtSize = ViewModel.getTxtSize();
                    }
                    updateRegistration(5, ViewModelTxtSize);


                    if (ViewModelTxtSize != null) {
                        // read ViewModel.txtSize.get()
                        ViewModelTxtSizeGet = ViewModelTxtSize.get();
                    }
            }
        }
        // Each setter tests the same mask as the block that read its value, so it never applies a
        // default that was not freshly read. For example, with dirtyFlags 0x2 only the text is
        // set.
        if ((dirtyFlags & 0x46L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, ViewModelHeaderTitleGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                // setAllCaps is called only on build SDK level 14 and above.
                if (getBuildSdkInt() >= 14) {
                    this.label.setAllCaps(ViewModelTxtAllCapsGet);
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // Size, colour and background go through the app's resource setters with the
                // integer read from the item, which is 0 when the item or field is null.
                at.fensadex.app.util.BindingAdaptersKt.setTextSizeRes(this.label, ViewModelTxtSizeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

                at.fensadex.app.util.BindingAdaptersKt.setTextColorRes(this.label, ViewModelTxtColorGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                at.fensadex.app.util.BindingAdaptersKt.setBackgroundRes(this.label, ViewModelHeaderBackgroundGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headerBackground
        flag 1 (0x2L): viewModel.headerTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.txtAllCaps
        flag 4 (0x10L): viewModel.txtColor
        flag 5 (0x20L): viewModel.txtSize
        flag 6 (0x40L): null
    flag mapping end*/
}
