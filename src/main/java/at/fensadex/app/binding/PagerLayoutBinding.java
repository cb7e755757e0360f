/*
 * Holds typed references to a pager layout's container, content layout, title text view and
 * ViewPager, and a nullable PromotionViewModel in mModel. getModel returns that field as stored,
 * so it reads null until a subclass assigns it through its setModel implementation.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PromotionViewModel;

@SuppressWarnings("unchecked")
public abstract class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    // variables
    @Nullable
    protected PromotionViewModel mModel;

    protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , at.fensadex.app.ui.widget.CircleIndicator indicator
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.LinearLayout footer
        , android.widget.TextView titleView
        , androidx.viewpager.widget.ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.pager = pager;
    }

    public abstract void setModel(@Nullable PromotionViewModel Model);
    @Nullable
    public PromotionViewModel getModel() {
        // Returns the field directly; reading it schedules no rebind.
        return mModel;
    }
}
