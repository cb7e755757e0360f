/*
 * Binds a BannerViewModel to a row that holds an icon, a title text and a clickable root layout.
 * Setting the item registers it and three of its observables (image URL, color, failed flag) as
 * local fields 0 to 3. Each change notification from them sets one bit in dirtyFlags and schedules
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * overlaps them. Clicks on the root end in onItemClick, which calls the item's openCallToAction.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.ticketdetails.BannerViewModel;

public class ItemBinding2 extends IconBinding implements ClickListener.ClickAction {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bits are 0x1 item, 0x2 image URL observable, 0x4 color observable, 0x8 failed observable and
     * 0x10 full refresh. Every read and write of this field below happens under
     * synchronized(this). The initial -1 is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ItemBinding2(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
        // mapBindings collects 3 views, which the private constructor casts by index: 0 is the
        // root ConstraintLayout, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemBinding2(DataBindingComponent bindingComponent,
                         View root,
                         Object[] bindings) {
        // The 4 counts local field ids 0 to 3 that onFieldChange dispatches on. It is not a view
        // count.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to find this view during mapBindings, now that a field holds the
        // view.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Built once and reused. It is attached to the root only on a full refresh (bit 0x10) in
        // executeBindings.
        clickListener = new ClickListener(this, 1);
        // Leaves only bit 0x10 set, so the first binding pass reads every property and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the item. Any other id returns false, so the caller can tell this
        // layout does not take that variable.
        if (1 == variableId) {
            setItem((BannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final BannerViewModel Item) {
        // Moves the listener on local field 0 to the new item, so the item's own notifications
        // reach onChangeItem.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized (this) {
            // Bit 0x1 is in every read mask (0x13, 0x15, 0x19), so a new item re-reads all three
            // properties.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given at registration to its handler. Returning true tells the
        // base class a rebind is needed. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((BannerViewModel) object, fieldId);
            case 1:
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeColor((ObservableInt) object, fieldId);
            case 3:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BannerViewModel Item, int fieldId) {
        // Only field id 0, the whole-object notification, marks the item dirty. Any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageUrl(ObservableField<String> ItemImageUrl2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeColor(ObservableInt ItemColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean ItemFailed, int fieldId) {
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
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being written then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the item or an observable is null: no URL, color 0 and failed
        // false.
        String itemImageUrl2 = null;
        int itemColor = 0;
        boolean boolItem = false;
        BannerViewModel item = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is full refresh, image URL and item combined. Example: if only the color
            // changes (0x4), 0x4 & 0x13 is 0, so the URL is not re-read and the image is not
            // reloaded.
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableField<String> itemGetImageUrl2 = null;
                if (item != null) {
                    // read Item.imageUrl2
                    itemGetImageUrl2 = item.getImageUrl2();
                }
                // Runs even when the observable is null, so the observable of a replaced item
                // stops reporting to local field 1.
                updateRegistration(1, itemGetImageUrl2);
                if (itemGetImageUrl2 != null) {
                    // read Item.imageUrl2.get()
                    itemImageUrl2 = itemGetImageUrl2.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableInt itemGetColor = null;
                if (item != null) {
                    // read Item.color
                    itemGetColor = item.getColor();
                }
                updateRegistration(2, itemGetColor);
                if (itemGetColor != null) {
                    // read Item.color.get()
                    itemColor = itemGetColor.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean itemGetFailed = null;
                if (item != null) {
                    // read Item.failed
                    itemGetFailed = item.getFailed();
                }
                updateRegistration(3, itemGetFailed);
                if (itemGetFailed != null) {
                    // read Item.failed.get()
                    boolItem = itemGetFailed.get();
                }
            }
        }
        // Only a full refresh attaches the listener. The listener reads the item at click time, so
        // swapping items needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title's visibility comes from the item's failed flag, passed through
            // toVisibility.
            this.titleView.setVisibility(BindingAdaptersKt.toVisibility(boolItem));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.setTextColorRes(this.titleView, itemColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // With no item, a null URL still reaches loadImage for the icon.
            BindingAdaptersKt.loadImage(this.icon, itemImageUrl2, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x10 alone after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 overlaps every mask and the other bits would
            // add nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the item at click time. If no item is set, the click is ignored.
        BannerViewModel mViewModel = ItemBinding2.this.mViewModel;
        if ((mViewModel != null ? true : false)) {
            mViewModel.openCallToAction();
        }
    }
}
