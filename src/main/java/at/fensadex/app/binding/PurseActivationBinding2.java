/*
 * Drives a purse activation screen from a PurseViewModel: the visibility of a content area and a
 * progress bar, the layout and items of a recycler list, and two click handlers. The model sits in
 * registration slot 0 (bit 0x1), and its purse-inactive flag, children list and loading state sit
 * in slots 1 to 3 (bits 0x2, 0x4, 0x8). Bit 0x10 is the full refresh set by invalidateAll. Changes
 * OR bits into mDirtyFlags; executeBindings takes and clears them, re-reads only the affected
 * fields and applies them. Clicks come back through onItemClick carrying the source id each
 * ClickListener was created with.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.BaseViewModel;
import at.fensadex.app.viewmodel.PurseViewModel;

import java.util.List;

/**
 * Implements ClickAction so the two ClickListener instances can route clicks back here by source
 * id.
 */
public class PurseActivationBinding2 extends GameBinding implements ClickListener.ClickAction {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The fifteen views listed here carry no binding expression; mapBindings places them by
        // resource id at indexes 6 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(at.fensadex.app.R.id.toolbarContainer, 6);
        sViewsWithIds.put(at.fensadex.app.R.id.btnYouthProtection, 7);
        sViewsWithIds.put(at.fensadex.app.R.id.title, 8);
        sViewsWithIds.put(at.fensadex.app.R.id.btnFaq, 9);
        sViewsWithIds.put(at.fensadex.app.R.id.purseContainer, 10);
        sViewsWithIds.put(at.fensadex.app.R.id.imgArrow, 11);
        sViewsWithIds.put(at.fensadex.app.R.id.txtTutorial, 12);
        sViewsWithIds.put(at.fensadex.app.R.id.txt1, 13);
        sViewsWithIds.put(at.fensadex.app.R.id.containerActivatePurse, 14);
        sViewsWithIds.put(at.fensadex.app.R.id.btnActivatePurse, 15);
        sViewsWithIds.put(at.fensadex.app.R.id.img2, 16);
        sViewsWithIds.put(at.fensadex.app.R.id.containerRestorePurse, 17);
        sViewsWithIds.put(at.fensadex.app.R.id.txt2, 18);
        sViewsWithIds.put(at.fensadex.app.R.id.img1, 19);
        sViewsWithIds.put(at.fensadex.app.R.id.txtRestorePurse, 20);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView btnFaq;
    private final ConstraintLayout contentLayout;
    /**
     * Attached to relativeLayout and created with source id 2.
     */
    private final View.OnClickListener purseClickListener;
    /**
     * Attached to btnFaq and created with source id 1.
     */
    private final View.OnClickListener faqClickListener;
    private long mDirtyFlags;

    public PurseActivationBinding2(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 21 is the total view count, covering indexes 0 to 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(PurseViewModel viewModel, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPurses(ObservableField<List<BaseViewModel>> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBoolean(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActivated(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the updateRegistration calls: 0 is the model, 1 the
        // purse-inactive flag, 2 the children list and 3 the loading state. Unknown slots fall
        // through to false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((PurseViewModel) object, fieldId);
            }
            case 1: {
                return onChangeViewModelActivated((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPurses((ObservableField<List<BaseViewModel>>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelBoolean((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only variable id 1 maps to the model; other ids return false.
        if (1 == variableId) {
            setModel((PurseViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PurseViewModel Model) {
        // Slot 0 is registered first so that later model notifications reach onChangeViewModel;
        // bit 0x1 then forces the three child fields and the recycler layout to be rebound.
        updateRegistration(0, Model);
        model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View v) {
        // Source id 2 opens the purse screen and source id 1 opens the play conditions. With no
        // model set the click does nothing, and unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                final PurseViewModel model = this.model;
                final boolean modelNotNull = model != null;
                if (modelNotNull) {
                    model.openPlayConditions();
                    break;
                }
                break;
            }
            case 2: {
                final PurseViewModel model = this.model;
                final boolean modelNotNull = model != null;
                if (modelNotNull) {
                    model.openPurseScreen();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock keeps changes that arrive mid-pass as new bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PurseViewModel model = this.model;
        boolean purseInactive = false;
        boolean loadingState = false;
        List<BaseViewModel> List = null;
        // Each sub-mask is one field bit plus 0x1 and 0x10, so a new model or a full refresh
        // re-reads every field. Example: toggling only the loading state sets 0x8, which passes
        // 0x19 alone, so only the progress bar's visibility changes.
        if ((0x1fL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x13L) != 0x0L) {
                ObservableBoolean purseInactive2;
                if (model != null) {
                    purseInactive2 = model.getPurseInactive();
                } else {
                    purseInactive2 = null;
                }
                // Re-registers slot 1 on the current flag; a null model passes null and the slot
                // stops listening.
                updateRegistration(1, purseInactive2);
                if (purseInactive2 != null) {
                    purseInactive = purseInactive2.get();
                }
            }
            if ((dirtyFlags & 0x15L) != 0x0L) {
                ObservableField<List<BaseViewModel>> purses;
                if (model != null) {
                    purses = model.getChildren();
                } else {
                    purses = null;
                }
                updateRegistration(2, purses);
                if (purses != null) {
                    List = (purses.get());
                }
            }
            if ((dirtyFlags & 0x19L) != 0x0L) {
                ObservableField<Boolean> loadingState2;
                if (model != null) {
                    loadingState2 = model.getLoadingState();
                } else {
                    loadingState2 = null;
                }
                updateRegistration(3, loadingState2);
                // safeUnbox turns a null field or a null value into false.
                loadingState = ViewDataBinding.safeUnbox(loadingState2 != null ? loadingState2.get() : null);
            }
        }
        // Listeners are set only on a full refresh (bit 0x10), since they never change after
        // construction.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.relativeLayout.setOnClickListener(this.purseClickListener);
            this.btnFaq.setOnClickListener(this.faqClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            // contentLayout's visibility follows the purse-inactive flag, converted to a
            // visibility by toVisibility.
            this.contentLayout.setVisibility(BindingAdaptersKt.toVisibility(purseInactive));
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(loadingState));
        }
        // The layout depends only on the model itself, so it is reapplied on a model change or a
        // full refresh, not on list updates.
        if ((dirtyFlags & 0x11L) != 0x0L) {
            BindingAdaptersKt.setLayout(this.recyclerView, model);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            // A null list, from a null model, null field or null value, is still passed to
            // setItems.
            BindingAdaptersKt.setItems(this.recyclerView, List);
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
            // Replaces all pending bits with 0x10, which every mask in executeBindings contains.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    private PurseActivationBinding2(final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] obj) {
        // 4 is the number of observable slots. The super constructor receives the mapped views by
        // index, including those placed through sViewsWithIds.
        super(bindingComponent, view, 4, (ActionButton) obj[15], (ImageView) obj[9], (RelativeLayout) obj[4], (ImageView) obj[7], (LinearLayout) obj[14], (LinearLayout) obj[17], (ImageView) obj[19], (ImageView) obj[16], (ImageView) obj[11], (ProgressBar) obj[5], (ConstraintLayout) obj[10], (RecyclerView) obj[2], (TextView) obj[8], (RelativeLayout) obj[6], (TextView) obj[13], (TextView) obj[18], (TextView) obj[20], (TextView) obj[12]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // Clears the tags that mapBindings used to locate the bound views.
        this.relativeLayout.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) obj[0];
        this.rootLayout.setTag((Object) null);
        this.btnFaq = (ImageView) obj[1];
        this.btnFaq.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) obj[3];
        this.contentLayout.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(view);
        // Both listeners are assigned before invalidateAll, so the first binding pass finds them
        // set when bit 0x10 attaches them.
        this.purseClickListener = new ClickListener(this, 2);
        this.faqClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
}
