/*
 * Connects a ButtonViewModel to a list row: a container, a clickable background, an icon, a main
 * text and a secondary text. Local id 3 is the view model, and ids 0–2 and 4–8 are its observable
 * fields. Each change sets bit 1 << id and requests a rebind. The full-rebind bit 0x200 and the
 * view-model bit 0x8 are contained in every per-value mask, so either one makes executeBindings
 * re-read all eight values. The enabled value drives two things at once: the background's
 * clickability and, inverted, the visibility of the secondary text. Clicks reach onItemClick,
 * which calls onClick.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

public class ListItemBinding extends ImageTextBinding implements at.fensadex.app.events.listener.ClickListener.ClickAction {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all five views are located through their layout tags alone.
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout linearLayout;

    private final android.widget.RelativeLayout relativeLayout;

    private final android.widget.TextView textView4;

    private final android.view.View.OnClickListener clickCallback;

    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,  Object[] bindings) {

        // The 9 is the number of tracked observable slots, local ids 0–8. The icon and the main
        // text are handed to the parent type from slots 2 and 3.
        super(bindingComponent, root, 9,
                (ImageView) bindings[2], (TextView) bindings[3]);

        this.iconView.setTag(null);
        this.textView.setTag(null);
        // The container, the background layout and the secondary text exist only in this binding,
        // so they are kept in local fields after their tags are cleared.
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);

        setRootTag(root);
        // listeners
        this.clickCallback = new at.fensadex.app.events.listener.ClickListener(this, 1);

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
            // 0x200 is the full-rebind bit. Each mask from 0x209 to 0x308 includes it, so
            // assigning it alone forces a complete pass.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // By registration in executeBindings: 0 is getEmptyText, 1 getVisible, 2 getElevation, 3
        // the view model, 4 getDrawable, 5 getTextColor, 6 getText, 7 getEnabled and 8 getImage.
        // The handler names do not always match these getters.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelActive((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeItem((at.fensadex.app.viewmodel.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelCounter((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAmount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTotalCount((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelVisibleFlag((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelTotal(ObservableInt ViewModelTotal, int fieldId) {
        // Only fieldId 0 marks the value dirty and requests a rebind; other property ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActive(ObservableBoolean ViewModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableFloat ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in every per-value mask, so a whole-view-model notification refreshes all eight
     * row properties.
     */
    private boolean onChangeItem(at.fensadex.app.viewmodel.ButtonViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounter(ObservableInt ViewModelCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableInt ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(ObservableInt ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFlag(ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex(ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((at.fensadex.app.viewmodel.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(at.fensadex.app.viewmodel.ButtonViewModel ViewModel) {
        // Observes the new view model under local id 3, and bit 0x8 makes the next pass re-read
        // every field from it.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during the bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTotalGet = 0;
        float viewModelProgressGet = 0;
        androidx.databinding.ObservableInt viewModelTotalInternalObserve = null;
        at.fensadex.app.viewmodel.ButtonViewModel viewModel = this.viewModel;
        int viewModelCounterGet = 0;
        androidx.databinding.ObservableInt viewModelCounterInternalObserve = null;
        int viewModelAmountGet = 0;
        androidx.databinding.ObservableInt viewModelAmountInternalObserve = null;
        androidx.databinding.ObservableBoolean viewModelActiveInternalObserve = null;
        int viewModelTotalCountGet = 0;
        androidx.databinding.ObservableInt viewModelTotalCountInternalObserve = null;
        int viewModelIndexGet = 0;
        androidx.databinding.ObservableInt viewModelIndexInternalObserve = null;
        boolean viewModelActiveInternalObserveGet = false;
        boolean viewModelActiveInternalObserveGetBoolean = false;
        androidx.databinding.ObservableFloat viewModelProgressInternalObserve = null;
        androidx.databinding.ObservableBoolean viewModelVisibleFlagInternalObserve = null;
        boolean viewModelVisibleFlagGet = false;

        // 0x3ff covers all ten bits, the nine field bits plus full rebind.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x209 is getEmptyText's bit 0x1 plus the view model and full-rebind bits. Without a
            // view model or field, the value stays 0.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        viewModelTotalInternalObserve = viewModel.getEmptyText();
                    }
                    // Registering even a null field drops the listener on any field read earlier.
                    updateRegistration(0, viewModelTotalInternalObserve);


                    if (viewModelTotalInternalObserve != null) {
                        viewModelTotalGet = viewModelTotalInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x20aL) != 0) {

                    if (viewModel != null) {
                        viewModelVisibleFlagInternalObserve = viewModel.getVisible();
                    }
                    updateRegistration(1, viewModelVisibleFlagInternalObserve);


                    if (viewModelVisibleFlagInternalObserve != null) {
                        viewModelVisibleFlagGet = viewModelVisibleFlagInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                    if (viewModel != null) {
                        viewModelProgressInternalObserve = viewModel.getElevation();
                    }
                    updateRegistration(2, viewModelProgressInternalObserve);


                    if (viewModelProgressInternalObserve != null) {
                        viewModelProgressGet = viewModelProgressInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x218L) != 0) {

                    if (viewModel != null) {
                        viewModelCounterInternalObserve = viewModel.getDrawable();
                    }
                    updateRegistration(4, viewModelCounterInternalObserve);


                    if (viewModelCounterInternalObserve != null) {
                        viewModelCounterGet = viewModelCounterInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x228L) != 0) {

                    if (viewModel != null) {
                        viewModelAmountInternalObserve = viewModel.getTextColor();
                    }
                    updateRegistration(5, viewModelAmountInternalObserve);


                    if (viewModelAmountInternalObserve != null) {
                        viewModelAmountGet = viewModelAmountInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (viewModel != null) {
                        viewModelTotalCountInternalObserve = viewModel.getText();
                    }
                    updateRegistration(6, viewModelTotalCountInternalObserve);


                    if (viewModelTotalCountInternalObserve != null) {
                        viewModelTotalCountGet = viewModelTotalCountInternalObserve.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        viewModelActiveInternalObserve = viewModel.getEnabled();
                    }
                    updateRegistration(7, viewModelActiveInternalObserve);


                    if (viewModelActiveInternalObserve != null) {
                        viewModelActiveInternalObserveGet = viewModelActiveInternalObserve.get();
                    }
                    // The inverse is computed in the same block as the read so that both of its
                    // uses below stay in step.
                    viewModelActiveInternalObserveGetBoolean = !viewModelActiveInternalObserveGet;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        viewModelIndexInternalObserve = viewModel.getImage();
                    }
                    updateRegistration(8, viewModelIndexInternalObserve);


                    if (viewModelIndexInternalObserve != null) {
                        viewModelIndexGet = viewModelIndexInternalObserve.get();
                    }
            }
        }
        // Each view update uses the same mask as its read, so only rows whose source changed are
        // touched.
        if ((dirtyFlags & 0x308L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setImageResourceId(this.iconView, viewModelIndexGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // TextView.setText(int) treats the value as a string resource id, not as a number to
            // display.
            this.textView.setText(viewModelTotalCountGet);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            // The same color value is applied to both the main and the secondary text.
            at.fensadex.app.util.BindingAdaptersKt.setTextColorRes(this.textView, viewModelAmountGet);
            at.fensadex.app.util.BindingAdaptersKt.setTextColorRes(this.textView4, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            this.linearLayout.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelVisibleFlagGet));
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            // getElevation's float is passed to setMarginDp for the container, not used as
            // elevation.
            at.fensadex.app.util.BindingAdaptersKt.setMarginDp(this.linearLayout, viewModelProgressGet);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            at.fensadex.app.util.BindingAdaptersKt.setBackgroundRes(this.relativeLayout, viewModelCounterGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Example: enabled true makes the background clickable, and the secondary text gets
            // toVisibility(false). Enabled false makes the background not clickable, and the text
            // gets toVisibility(true).
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.relativeLayout, clickCallback, viewModelActiveInternalObserveGet);
            this.textView4.setVisibility(at.fensadex.app.util.BindingAdaptersKt.toVisibility(viewModelActiveInternalObserveGetBoolean));
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Like the main text, this int is used as a string resource id.
            this.textView4.setText(viewModelTotalGet);
        }
    }

    @Override
    public final void onItemClick(int callbackArg, android.view.View view) {


        // callbackArg is ignored because the row has one click callback. A row with no view model
        // ignores the click.
        at.fensadex.app.viewmodel.ButtonViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
