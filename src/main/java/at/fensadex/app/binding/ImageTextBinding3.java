/*
 * Binds a GameHeaderViewModel to an ImageView and a title TextView: the model's gameIcon field
 * supplies the image resource, prizesText the title text and gameColor the title's text color. The
 * model and each of its three ObservableFields get their own local slot and dirty bit, so a change
 * to one field refreshes only the views that depend on it. setItem stores the model and requests a
 * rebind. executeBindings then takes the pending bits, re-reads and re-registers the affected
 * fields, and applies the values through the binding adapters.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.ticketdetails.GameHeaderViewModel;
import at.fensadex.app.util.BindingAdaptersKt;

public class ImageTextBinding3 extends ImageTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layout;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped from view tags: 0 the root LinearLayout, 1 the ImageView, 2 the
        // title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots are observed: 0 gameIcon, 1 the model, 2 gameColor, 3 prizesText.
        super(bindingComponent, root, 4
            ,(ImageView) bindings[1]
            ,(TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit layout: 0x1 icon, 0x2 model, 0x4 color, 0x8 title, 0x10 full pass. Each handler sets its
     * bit only for fieldId 0, the whole-object change.
     */
    private boolean onChangeItem(GameHeaderViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconResource(ObservableField<Integer> IconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColor(ObservableField<Integer> TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number as registered in executeBindings and setItem; each cast relies
        // on that slot holding only the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeIconResource((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeItem((GameHeaderViewModel) object, fieldId);
            case 2 :
                return onChangeTextColor((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 1 is the model; any other id returns false.
            if (1 == variableId) {
                setItem((GameHeaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(GameHeaderViewModel Item) {
        // Slot 1 moves to the new model before it is stored, so the old model's notifications stop
        // setting bit 0x2.
        updateRegistration(1, Item);
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so notifications arriving during the pass set bits for
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameHeaderViewModel viewModel = this.viewModel;
        String titleViewModelPrizesTextGet = null;
        int viewModelGameColorInt = 0;
        ObservableField<Integer> viewModelGameColor = null;
        ObservableField<Integer> gameIcon = null;
        Integer gameIconValueGet = null;
        int gameIconViewModelGameIconInt0 = 0;
        Integer viewModelGameColorValueGet = null;

        // 0x1f matches any bit at all; each inner block checks its own narrower mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = icon 0x1 | model 0x2 | full 0x10: the icon is re-read when its field changes,
            // when the model is replaced, or when everything is invalidated.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read viewModel != null ? viewModel.getGameIcon() : null
                    gameIcon = null;
                    if (viewModel != null) {
                        // read viewModel.getGameIcon()
                        gameIcon = viewModel.getGameIcon();
                    }
                updateRegistration(0, gameIcon);


                // When the field is null, gameIconValueGet stays null and safeUnbox turns it into
                // 0, so a missing model or icon value yields resource id 0.
                if (gameIcon != null) {
                    // read viewModel.gameIcon.get()
                    gameIconValueGet = gameIcon.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gameIcon.get())
                    gameIconViewModelGameIconInt0 = ViewDataBinding.safeUnbox(gameIconValueGet);
            }
            // 0x16 = model 0x2 | color 0x4 | full 0x10; a null model or color value unboxes to 0,
            // as with the icon.
            if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel != null ? viewModel.getGameColor() : null
                    viewModelGameColor = null;
                    if (viewModel != null) {
                        // read viewModel.getGameColor()
                        viewModelGameColor = viewModel.getGameColor();
                    }
                updateRegistration(2, viewModelGameColor);


                if (viewModelGameColor != null) {
                    // read viewModel.gameColor.get()
                    viewModelGameColorValueGet = viewModelGameColor.get();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gameColor.get())
                    viewModelGameColorInt = ViewDataBinding.safeUnbox(viewModelGameColorValueGet);
            }
            // 0x1a = model 0x2 | title 0x8 | full 0x10. For example, a set on prizesText raises
            // only 0x8, so only this block and the setText below run, and the image and color stay
            // untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.getPrizesText() : null
                    ObservableField<String> viewModelPrizesText1 = null;
                    if (viewModel != null) {
                        // read viewModel.getPrizesText()
                        viewModelPrizesText1 = viewModel.getPrizesText();
                    }
                updateRegistration(3, viewModelPrizesText1);


                if (viewModelPrizesText1 != null) {
                    // read viewModel.prizesText.get()
                    titleViewModelPrizesTextGet = viewModelPrizesText1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // Views are written only after all reads, each under the same mask as the read that
            // fed it.
            BindingAdaptersKt.setImageResourceId(this.imageView, gameIconViewModelGameIconInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleViewModelPrizesTextGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdaptersKt.setTextColorRes(this.titleText, viewModelGameColorInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask, so the next pass reads and applies all three fields.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
