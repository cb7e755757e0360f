/*
 * Binds a DrawParticipationViewModel to a layout with a title and a RecyclerView. The title text
 * comes from item.label, the list contents from item.children, and the RecyclerView layout is set
 * from the item itself. setItem and onFieldChange set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. That method reads and clears the bits under the object's lock, then
 * re-reads and re-registers only the observables whose bits are set. Local field ids 0, 1 and 2
 * are the item, its label and its children.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.BaseViewModel;
import at.fensadex.app.model.bean.DrawParticipationViewModel;

@SuppressWarnings("unchecked")
public class ItemListBinding2 extends TitleBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ItemListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the title text view and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local observable ids 0 to 2 used with updateRegistration below.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Each tag served only as a marker for mapBindings, so it is cleared once the reference is
        // held.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone reruns everything because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false, and a value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((DrawParticipationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DrawParticipationViewModel Item) {
        // Moves the slot 0 listener to the new item, so changes on the old one no longer mark this
        // binding dirty.
        updateRegistration(0, Item);
        this.mModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 1 changed to this binding's own observers.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot id decides the cast, so each slot must only ever be registered with the
                // type its handler expects.
                return onChangeItem((DrawParticipationViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItems((ObservableField<java.util.List<BaseViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DrawParticipationViewModel Item, int fieldId) {
        // Only fieldId 0, the id sent for a whole-object change, marks the item dirty;
        // notifications for specific properties are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<java.util.List<BaseViewModel>> Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets changes that arrive during this pass set bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleItem1 = null;
        at.fensadex.app.model.bean.DrawParticipationViewModel item = mModel;
        java.util.List<at.fensadex.app.viewmodel.BaseViewModel> itemsItems = null;
        androidx.databinding.ObservableField<java.util.List<at.fensadex.app.viewmodel.BaseViewModel>> items = null;
        androidx.databinding.ObservableField<java.lang.String> titleItem = null;

        // Example: a label change sets 0x2, which passes 0xf and 0xb but not 0xd or 0x9, so only
        // the title is re-read and set; a new item (0x1) or invalidateAll (0x8) passes every mask.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {

                        if (item != null) {
                            // read item.label
                            titleItem = item.getLabel();
                        }
                        // Runs even when titleItem is null, so a null item or label drops the
                        // listener on the previous label.
                        updateRegistration(1, titleItem);

                        if (titleItem != null) {
                            // read item.label.get()
                            titleItem1 = titleItem.get();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (item != null) {
                            // read item.children
                            items = item.getChildren();
                        }
                        updateRegistration(2, items);

                        if (items != null) {
                            // read item.children.get()
                            itemsItems = items.get();
                        }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only on a new item or invalidateAll, not on label or children changes.
            at.fensadex.app.util.BindingAdaptersKt.setLayout(this.recyclerView, item);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when the item or its children field is null.
            at.fensadex.app.util.BindingAdaptersKt.setItems(this.recyclerView, itemsItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleItem1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.label
        flag 2 (0x4L): item.pickViewModels
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
