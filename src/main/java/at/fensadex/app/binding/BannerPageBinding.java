/*
 * Binds a banner pager and two action buttons to the view model kept in the inherited model field.
 * setModel stores that model and watches it in registration slot 1. executeBindings reads the
 * model's banners list, watches the list in slot 0 and hands it to setBannerItems for swipePager.
 * Changes reported through onFieldChange set bits in mDirtyFlags (0x1 for the list, 0x2 for the
 * model, 0x4 for a full refresh) and request a rebind; executeBindings consumes those bits. Clicks
 * on the buttons come back through onItemClick, which forwards them to whichever model is current.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;

public class BannerPageBinding extends SwipeBinding implements ClickListener.ClickAction {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id; each value is the view's index in the
        // bindings array, so indexes 4 to 8 belong to these five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarContainer, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.imgActivate, 7);
        sViewsWithIds.put(R.id.imgDecline, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BannerPageBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BannerPageBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 2 passed up equals the number of registration slots used below: slot 0 for the
        // banners list and slot 1 for the model.
        super(_bindingComponent, root, 2
            , (at.fensadex.app.ui.widget.ActionButton) bindings[2]
            , (at.fensadex.app.ui.widget.ActionButton) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (at.fensadex.app.ui.widget.CircleIndicator) bindings[5]
            , (android.view.View) bindings[4]
            , (at.fensadex.app.ui.widget.AutoSwipeViewPager) bindings[1]
            , (android.webkit.WebView) bindings[6]
        );
        this.actionButton1.setTag(null);
        this.actionButton2.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipePager.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the values onItemClick switches on. The listeners are
        // only attached to the buttons once executeBindings sees bit 0x4.
        mCallback6 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 2);
        // Replaces the initial -1 with 0x4, so the first executeBindings runs every branch,
        // including attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id stores nothing and returns false.
        if (1 == variableId) {
            setModel((at.fensadex.app.viewmodel.LoyaltyDeclineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.fensadex.app.viewmodel.LoyaltyDeclineViewModel Model) {
        // Moving the model into slot 1 makes its later whole-object changes reach
        // onChangeViewModel, which sets the same bit 0x2 as this setter.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanners((androidx.databinding.ObservableList<at.fensadex.app.entity.bannerservice.Banner>) object, fieldId);
            case 1 :
                return onChangeViewModel((at.fensadex.app.viewmodel.LoyaltyDeclineViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the list dirty (bit 0x1); other ids return false, so no rebind follows.
     */
    private boolean onChangeBanners(androidx.databinding.ObservableList<at.fensadex.app.entity.bannerservice.Banner> BannersObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(at.fensadex.app.viewmodel.LoyaltyDeclineViewModel ViewModelObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<at.fensadex.app.entity.bannerservice.Banner> viewModelBanners = null;
        at.fensadex.app.viewmodel.LoyaltyDeclineViewModel viewModel = model;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.banners
                    viewModelBanners = viewModel.getBanners();
                }
                // With no model, viewModelBanners stays null, and registering null empties slot 0,
                // so a previously watched list no longer triggers rebinds.
                updateRegistration(0, viewModelBanners);
        }
        // The listeners depend only on the full-refresh bit, because mCallback6 and mCallback7 are
        // created once in the constructor and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton1.setOnClickListener(mCallback6);
            this.actionButton2.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above, so setBannerItems can receive null when no
            // model is set.
            at.fensadex.app.util.BindingAdaptersKt.setBannerItems(this.swipePager, viewModelBanners);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view){
        boolean modelJavaLangObjectNull = false;
        at.fensadex.app.viewmodel.LoyaltyDeclineViewModel model = this.model;


        switch(position) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.closeDialog();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.showDeclineDialog();
                }
                break;
            }
        }
    }

    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
}
