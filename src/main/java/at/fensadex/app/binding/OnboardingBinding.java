/*
 * Abstract binding exposing the views of an onboarding layout as public final fields set once from
 * the constructor's arguments: two LinearLayouts, a CircleIndicator, four TextViews and an
 * AutoSwipeViewPager. It declares no view model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.AutoSwipeViewPager;
import at.fensadex.app.ui.widget.CircleIndicator;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final CircleIndicator indicator;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public final AutoSwipeViewPager pager;

    /**
     * Arguments map in order: llLeft and llRight become leftLayout and rightLayout, txtLeft,
     * txtLeftBold, txtRight and txtLoyalty become firstText to fourthText, and autoSwipeViewPager
     * becomes pager.
     */
    protected OnboardingBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout llLeft, LinearLayout llRight, CircleIndicator indicator, TextView txtLeft, TextView txtLeftBold, TextView txtRight, TextView txtLoyalty, AutoSwipeViewPager autoSwipeViewPager) {
        super(bindingComponent, view, localFieldCount);
        this.leftLayout = llLeft;
        this.rightLayout = llRight;
        this.indicator = indicator;
        this.firstText = txtLeft;
        this.secondText = txtLeftBold;
        this.thirdText = txtRight;
        this.fourthText = txtLoyalty;
        this.pager = autoSwipeViewPager;
    }
}
