/*
 * Abstract binding base for a ViewPager2 screen with a LinearLayout indicator and a toolbar
 * container, bound to a LoyaltyConfirmViewModel. A subclass passes the three views to the
 * constructor and implements setViewModel. getViewModel returns whatever that implementation
 * stored in mViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.LoyaltyConfirmViewModel;

public abstract class ViewPagerBinding extends ViewDataBinding {
    // bindable
    protected LoyaltyConfirmViewModel mViewModel;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout indicator;
    @androidx.annotation.NonNull
    public final android.view.View toolbarContainer;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout indicator
        , android.view.View toolbarContainer
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.toolbarContainer = toolbarContainer;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable at.fensadex.app.viewmodel.LoyaltyConfirmViewModel ViewModel);
    /**
     * Null until setViewModel stores a model; ViewPagerBindingImpl stores its argument as given,
     * null included.
     */
    @androidx.annotation.Nullable
    public at.fensadex.app.viewmodel.LoyaltyConfirmViewModel getViewModel() {
        return mViewModel;
    }
}
