/*
 * Keeps a loyalty overview layout in step with a LoyaltyOverviewViewModel: a banner pager, a
 * progress panel, three text labels, two text views whose visibility is toggled, and an item list.
 * setViewModel, or a change notice from one of nine observed objects, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, rereads only the
 * view-model values whose bits are set, re-registers listeners on them, and pushes the values into
 * the views through BindingAdaptersKt and TextViewBindingAdapter. Bit 9, set only by
 * invalidateAll, forces every value to be refreshed. The dirty flags are the only shared mutable
 * state, and every method reads and writes them while synchronized on the binding.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.BR;
import at.fensadex.app.R;
import at.fensadex.app.entity.bannerservice.Banner;
import at.fensadex.app.ui.widget.AutoSwipeViewPager;
import at.fensadex.app.ui.widget.CircleIndicator;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.BaseViewModel;
import at.fensadex.app.viewmodel.LoyaltyOverviewViewModel;

import java.util.List;

/**
 * IntroBinding's constructor supplies the inherited views, such as rightPanel and pager; this
 * class adds fields for the other bound views and does the dirty-flag bookkeeping.
 */
public class BannerSectionBinding extends IntroBinding  {

    /**
     * No included layouts, so mapBindings receives null and no nested binding is created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array. Slots 9 to 14 follow slots 0 to 8, which hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarContainer, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.txtTitle, 11);
        sViewsWithIds.put(R.id.txtLoyaltyInfo, 12);
        sViewsWithIds.put(R.id.btnAddReceipt, 13);
        sViewsWithIds.put(R.id.imgDecline, 14);
    }
    // views
    private final RecyclerView itemsList;
    /**
     * Each of these is read from a fixed slot of the bindings array in the constructor and written
     * only by executeBindings.
     */
    private final LinearLayout rootLayout;
    private final TextView descriptionText;
    private final TextView actionText;
    private final TextView subtitleText;
    private final TextView warningView;
    private final TextView infoView;
    // values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 15-slot array (slots 0 to 14) with the views it finds by
     * tag or through sViewsWithIds. The private constructor then unpacks that array.
     */
    public BannerSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BannerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of local field ids (0 to 8) that onFieldChange handles.
        // The casts fix which slot each superclass view comes from, so if a view moves to another
        // slot in the layout, this list must change with it.
        super(bindingComponent, root, 9
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[14]
                , (CircleIndicator) bindings[10]
                , (View) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (AutoSwipeViewPager) bindings[1]
                );
        // Each bound view's tag is cleared once mapBindings has located the view by that tag.
        this.rightPanel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.warningView = (TextView) bindings[6];
        this.warningView.setTag(null);
        this.infoView = (TextView) bindings[7];
        this.infoView.setTag(null);
        this.itemsList = (RecyclerView) bindings[8];
        this.itemsList.setTag(null);
        this.pager.setTag(null);
        // Stores this binding on the root view so that the root can be resolved back to the
        // binding.
        setRootTag(root);
        // Replaces the initial -1 with bit 9 alone and schedules a pass, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LoyaltyOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoyaltyOverviewViewModel viewModel) {
        // Local field 2 now listens to the new view model, and any listener on a previous one is
        // dropped. Passing null only removes the listener.
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 appears in every read and write mask in executeBindings, so a new view model
            // refreshes every view.
            mDirtyFlags |= (1L << 2);
        }
        // Tells property observers of this binding that variable 1 changed, then schedules the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change notice by local field id, and field id n sets bit n: 0 ballsProgress, 1
     * banners, 2 view model, 3 nextBallLabel, 4 nextRewardLabel, 5 hasFreeItems, 6 children, 7
     * emptyState, 8 ballsInWeekLabel. Bit 9 belongs to invalidateAll. A true result makes the base
     * class request a rebind. Ids outside 0 to 8 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
        case 0 :
            return onChangeProgress((ObservableFloat) obj, i);
        case 1 :
            return onChangeBanners((androidx.databinding.ObservableArrayList<Banner>) obj, i);
        case 2 :
            return onChangeViewModel((LoyaltyOverviewViewModel) obj, i);
        case 3 :
            return onChangeSubtitle((ObservableField<String>) obj, i);
        case 4 :
            return onChangeDescription((ObservableField<String>) obj, i);
        case 5 :
            return onChangeInfoVisible((ObservableBoolean) obj, i);
        case 6 :
            return onChangeItems((ObservableField<List<BaseViewModel>>) obj, i);
        case 7 :
            return onChangeWarningVisible((ObservableBoolean) obj, i);
        case 8 :
            return onChangeAction((ObservableField<String>) obj, i);
        }
        return false;
    }
    /**
     * Only a whole-value notice (BR._all) marks the progress dirty; any other property id returns
     * false and triggers nothing. Each handler below follows this pattern with its own bit.
     */
    private boolean onChangeProgress(ObservableFloat Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanners(androidx.databinding.ObservableArrayList<Banner> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all on the view model itself sets bit 2. Notices about single view-model properties
     * return false, because every bound value is observed through its own field.
     */
    private boolean onChangeViewModel(LoyaltyOverviewViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is the field returned by getNextBallLabel, whose value goes to subtitleText.
     */
    private boolean onChangeSubtitle(ObservableField<String> NextBallLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is the getNextRewardLabel field, shown in descriptionText.
     */
    private boolean onChangeDescription(ObservableField<String> NextRewardLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is the getHasFreeItems field, which sets infoView's visibility.
     */
    private boolean onChangeInfoVisible(ObservableBoolean HasFreeItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is the field returned by getChildren, whose list feeds itemsList.
     */
    private boolean onChangeItems(ObservableField<List<BaseViewModel>> Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is the getEmptyState field, which sets warningView's visibility.
     */
    private boolean onChangeWarningVisible(ObservableBoolean EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is the getBallsInWeekLabel field, shown in actionText.
     */
    private boolean onChangeAction(ObservableField<String> BallsInWeekLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a notice that arrives mid-pass sets
     * fresh bits for another pass instead of being wiped out. It then reads values and writes
     * views in two phases. Each value's mask combines its own bit with bit 2 and bit 9. For
     * example, a change to ballsProgress sets 0x1, which only 0x205 matches, so setLoyaltyBalls is
     * the only view call. A new view model (0x4) matches all eight masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values the views receive when the view model or a field is null: progress
        // 0f, null strings and lists, and false flags.
        float viewModelProgress = 0f;
        androidx.databinding.ObservableArrayList<Banner> viewModelBanners = null;
        ObservableFloat viewModelProgress1 = null;
        ObservableField<String> viewModelNextBallLabel = null;
        java.lang.String viewModelNextBallLabelGet = null;
        ObservableField<String> viewModelNextRewardLabel = null;
        java.lang.String viewModelNextRewardLabelGet = null;
        ObservableBoolean viewModelHasFreeItems = null;
        boolean viewModelHasFreeItemsGet = false;
        ObservableField<List<BaseViewModel>> viewModelItems = null;
        java.util.List<BaseViewModel> viewModelItemsGet = null;
        ObservableBoolean viewModelEmptyState = null;
        boolean viewModelEmptyStateGet = false;
        ObservableField<String> viewModelBallsInWeekLabel = null;
        java.lang.String viewModelBallsInWeekLabelGet = null;
        LoyaltyOverviewViewModel viewModel = this.mViewModel;

        // 0x3ff covers bits 0 to 9, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x205L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ballsProgress
                        viewModelProgress1 = viewModel.getBallsProgress();
                    }
                    // Registration runs again on every pass through this block, so listening
                    // follows whichever ObservableFloat the view model now returns. With a null
                    // view model, null is registered and the old listener is dropped. Every field
                    // below repeats this pattern.
                    updateRegistration(0, viewModelProgress1);


                if (viewModelProgress1 != null) {
                    // read viewModel.ballsProgress.get()
                    viewModelProgress = viewModelProgress1.get();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.banners
                        viewModelBanners = viewModel.getBanners();
                    }
                    // The list object itself is registered and later handed to setBannerItems; no
                    // element is read here.
                    updateRegistration(1, viewModelBanners);

            }
            if ((dirtyFlags & 0x20cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextBallLabel
                        viewModelNextBallLabel = viewModel.getNextBallLabel();
                    }
                    updateRegistration(3, viewModelNextBallLabel);


                if (viewModelNextBallLabel != null) {
                    // read viewModel.nextBallLabel.get()
                    viewModelNextBallLabelGet = viewModelNextBallLabel.get();
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextRewardLabel
                        viewModelNextRewardLabel = viewModel.getNextRewardLabel();
                    }
                    updateRegistration(4, viewModelNextRewardLabel);


                if (viewModelNextRewardLabel != null) {
                    // read viewModel.nextRewardLabel.get()
                    viewModelNextRewardLabelGet = viewModelNextRewardLabel.get();
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasFreeItems
                        viewModelHasFreeItems = viewModel.getHasFreeItems();
                    }
                    updateRegistration(5, viewModelHasFreeItems);


                if (viewModelHasFreeItems != null) {
                    // read viewModel.hasFreeItems.get()
                    viewModelHasFreeItemsGet = viewModelHasFreeItems.get();
                }
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getChildren();
                    }
                    updateRegistration(6, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.get()
                    viewModelItemsGet = viewModelItems.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateRegistration(7, viewModelEmptyState);


                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ballsInWeekLabel
                        viewModelBallsInWeekLabel = viewModel.getBallsInWeekLabel();
                    }
                    updateRegistration(8, viewModelBallsInWeekLabel);


                if (viewModelBallsInWeekLabel != null) {
                    // read viewModel.ballsInWeekLabel.get()
                    viewModelBallsInWeekLabelGet = viewModelBallsInWeekLabel.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x205L) != 0) {

            // The write masks repeat the read masks, so a view is written only when its value was
            // just reread; otherwise the default locals would overwrite its current content.
            BindingAdaptersKt.setLoyaltyBalls(this.rightPanel, viewModelProgress);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelNextBallLabelGet);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelNextRewardLabelGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, viewModelBallsInWeekLabelGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // warningView follows emptyState and infoView follows hasFreeItems. A missing view
            // model or field passes false to toVisibility.
            this.warningView.setVisibility(BindingAdaptersKt.toVisibility(viewModelEmptyStateGet));
        }
        if ((dirtyFlags & 0x224L) != 0) {

            this.infoView.setVisibility(BindingAdaptersKt.toVisibility(viewModelHasFreeItemsGet));
        }
        if ((dirtyFlags & 0x244L) != 0) {

            BindingAdaptersKt.setItems(this.itemsList, viewModelItemsGet);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            BindingAdaptersKt.setBannerItems(this.pager, viewModelBanners);
        }
    }
    /**
     * Reports true while any dirty bit is set, from a change notice or invalidateAll until
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with bit 9 alone, which every mask in executeBindings contains, so the
     * next pass rereads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
