/*
 * Base binding for a screen with left and right panels, a title, a divider and an
 * AutoSwipeViewPager paired with a CircleIndicator, driven by a LoyaltyOverviewViewModel. The
 * constructor keeps these views as final fields for callers, and subclasses implement setViewModel
 * to fill mViewModel, which getViewModel reads back.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.AutoSwipeViewPager;
import at.fensadex.app.ui.widget.CircleIndicator;
import at.fensadex.app.viewmodel.LoyaltyOverviewViewModel;

public abstract class IntroBinding extends ViewDataBinding {

    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final CircleIndicator indicator;
    public final View divider;
    public final TextView title;
    public final AutoSwipeViewPager pager;
    protected LoyaltyOverviewViewModel mViewModel;

    /**
     * Forwards the component, root and field count to ViewDataBinding before any view is stored.
     */
    protected IntroBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel, ImageView logo, CircleIndicator indicator, View divider, TextView title, TextView userAndPoints, AutoSwipeViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.indicator = indicator;
        this.divider = divider;
        this.title = title;
        this.pager = pager;
    }

    public abstract void setViewModel(LoyaltyOverviewViewModel ViewModel);

    /**
     * Returns null until a subclass assigns mViewModel.
     */
    public LoyaltyOverviewViewModel getViewModel() {
        return mViewModel;
    }
}
