/*
 * Abstract binding base for a screen with a ViewPager, a CircleIndicator, a toolbar container and
 * an activate-purse button, bound to a HomeListViewModel. A subclass finds the four views, passes
 * them to the constructor and implements setViewModel. getViewModel returns whatever that
 * implementation stored in mViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.HomeListViewModel;

public abstract class PurseActivationBinding3 extends ViewDataBinding {
    // bindable
    protected HomeListViewModel mViewModel;
    // views
    @androidx.annotation.NonNull
    public final android.widget.Button activatePurseButton;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.CircleIndicator indicator;
    @androidx.annotation.NonNull
    public final android.view.View toolbarContainer;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected PurseActivationBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button activatePurseButton
        , at.fensadex.app.ui.widget.CircleIndicator indicator
        , android.view.View toolbarContainer
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activatePurseButton = activatePurseButton;
        this.indicator = indicator;
        this.toolbarContainer = toolbarContainer;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable HomeListViewModel ViewModel);
    /**
     * Null until a subclass's setViewModel stores a model; PurseActivationBindingImpl stores its
     * argument as given, null included.
     */
    @androidx.annotation.Nullable
    public HomeListViewModel getViewModel() {
        return mViewModel;
    }
}
