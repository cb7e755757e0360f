/*
 * Binds an AboInfoViewModel to a swipeable list item and turns taps into model calls. The model's
 * jackpot description, next draw date and aboName fill three text views; its game-name int goes to
 * setImageResourceId, and its cancelled flag goes to setSwipeActionsOpen. The observable slots are
 * 0 next draw date, 1 model, 2 cancelled, 3 game name, 4 aboName and 5 jackpot description. Each
 * slot's handler sets bit 1 << slot, and 64 is the full-rebind bit. The two click listeners carry
 * ids 1 and 2 and lead to onItemClick, which calls cancelAbo or pauseAbo on the current model.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.ui.widget.SwipeActionsLayout;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.AboInfoViewModel;

public class SwipeTicketItemBinding extends ConstraintImageBinding implements ClickListener.ClickAction {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnDelete takes slot 7. No expression binds it, and it is passed to the superclass as a
        // TextView.
        sViewsWithIds.put(R.id.btnDelete, 7);
    }

    @NonNull
    private final SwipeActionsLayout swipeLayout;
    /**
     * Set on imageContainer; a tap reaches onItemClick with id 1.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Set on container; a tap reaches onItemClick with id 2.
     */
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags;

    public SwipeTicketItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 views, slots 0 to 7, with the swipe layout as the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwipeTicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots, 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6, (TextView) bindings[7], (ImageView) bindings[3], (FrameLayout) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.image.setTag(null);
        this.swipeLayout = (SwipeActionsLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so they exist by the first pass, which
        // installs them under bit 64.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainText((ObservableField) object, fieldId);
            case 1:
                return onChangeItemModel((AboInfoViewModel) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeCount((ObservableInt) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 5:
                return onChangeLabelText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemModel(AboInfoViewModel ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableField<String> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainText(ObservableField<String> mainText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setViewModel((AboInfoViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AboInfoViewModel ViewModel) {
        // Bit 2 is in every data mask (67, 70, 74, 82, 98) but is not tested alone, so a new model
        // refreshes all data views while the click listeners stay as installed.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        AboInfoViewModel aboInfoViewModel;
        switch (id) {
            case 1:
                // The model is read at tap time, so a tap goes to whichever model was set last.
                // With none set, the tap does nothing.
                aboInfoViewModel = this.viewModel;
                if (aboInfoViewModel != null) {
                    aboInfoViewModel.cancelAbo();
                    return;
                }
                return;
            case 2:
                aboInfoViewModel = this.viewModel;
                if (aboInfoViewModel != null) {
                    aboInfoViewModel.pauseAbo();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // When there is no model these defaults are what reach the views: null for the texts,
        // false for cancelled and 0 for the game name.
        String nextDrawDateGet = null;
        boolean cancelledGet = false;
        String aboName = null;
        String jackpotDescription = null;
        int gameNameGet = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps changes that arrive mid-pass
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboInfoViewModel ItemModel = this.viewModel;
        // 127 covers all seven bits. Each data mask is 64+2 plus its slot's bit, for example 74 =
        // 64+8+2 for the game name. A game-name change alone leaves 8, which passes only 74, so
        // only the image is reset.
        if ((127 & dirtyFlags) != 0) {
            if ((dirtyFlags & 67) != 0) {
                ObservableField<String> nextDrawDate = null;
                if (ItemModel != null) {
                    nextDrawDate = ItemModel.getNextDrawDate();
                }
                updateRegistration(0, nextDrawDate);
                if (nextDrawDate != null) {
                    nextDrawDateGet = nextDrawDate.get();
                }
            }
            if ((dirtyFlags & 70) != 0) {
                ObservableBoolean cancelled = null;
                if (ItemModel != null) {
                    cancelled = ItemModel.getCancelled();
                }
                updateRegistration(2, cancelled);
                if (cancelled != null) {
                    cancelledGet = cancelled.get();
                }
            }
            if ((dirtyFlags & 74) != 0) {
                ObservableInt gameName = null;
                if (ItemModel != null) {
                    gameName = ItemModel.getGameName();
                }
                updateRegistration(3, gameName);
                if (gameName != null) {
                    gameNameGet = gameName.get();
                }
            }
            if ((dirtyFlags & 82) != 0) {
                ObservableField<String> aboName2 = null;
                if (ItemModel != null) {
                    aboName2 = ItemModel.getAboName();
                }
                updateRegistration(4, aboName2);
                if (aboName2 != null) {
                    aboName = aboName2.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableField<String> jackpotDescription2 = null;
                if (ItemModel != null) {
                    jackpotDescription2 = ItemModel.getJackpotDescription();
                }
                updateRegistration(5, jackpotDescription2);
                if (jackpotDescription2 != null) {
                    jackpotDescription = jackpotDescription2.get();
                }
            }
        }
        // With no model, gameNameGet stays 0 and that 0 is what setImageResourceId receives.
        if ((74 & dirtyFlags) != 0) {
            ImageView imageView = this.image;
            BindingAdaptersKt.setImageResourceId(imageView, gameNameGet);
        }
        if ((70 & dirtyFlags) != 0) {
            BindingAdaptersKt.setSwipeActionsOpen(this.swipeLayout, cancelledGet);
        }
        // Only bit 64 is tested, so the listeners are set by the pass that follows invalidateAll
        // and never on data changes. They read the model at tap time, so they need no refresh.
        if ((dirtyFlags & 64) != 0) {
            this.imageContainer.setOnClickListener(this.firstClickListener);
            this.container.setOnClickListener(this.secondClickListener);
        }
        // The jackpot description goes to titleText, the next draw date to subtitleText and
        // aboName to detailText.
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.titleText, jackpotDescription);
        }
        if ((67 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, nextDrawDateGet);
        }
        if ((82 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.detailText, aboName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone passes every data mask and the listener test, so one pass resets all views
            // and reinstalls both listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }
}
