/*
 * Abstract binding holder for a home screen that combines header, content and footer areas built
 * from LinearLayout and FrameLayout containers, an AutoSwipeViewPager with a CircleIndicator, and
 * two nested bindings for included layouts. The protected constructor takes the inflated views
 * from a subclass and keeps a subset of them as public final fields, and callers reach the
 * screen's views through these fields. No bindable variable is declared, so no view model is
 * attached at this level.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.AutoSwipeViewPager;
import at.fensadex.app.ui.widget.CircleIndicator;

public abstract class PagerHomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Held as a TextImageBinding object rather than a View, so the included layout's views are
     * reached through that object's own fields.
     */
    @NonNull
    public final TextImageBinding includedHeader;
    /**
     * The included title layout is held the same way, as an ItemBinding3.
     */
    @NonNull
    public final ItemBinding3 includedTitle;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final FrameLayout bannerLayout;
    @NonNull
    public final FrameLayout buttonLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AutoSwipeViewPager pager;

    protected PagerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , LinearLayout sectionLayout
        , LinearLayout detailLayout
        , LinearLayout summaryLayout
        , TextView titleText
        , ImageView iconImage
        , ImageView secondaryIcon
        , TextImageBinding includedHeader
        , ItemBinding3 includedTitle
        , CircleIndicator pageIndicator
        , FrameLayout headerFrame
        , FrameLayout bannerLayout
        , LinearLayout progressLayout
        , ImageView bannerArrow
        , FrameLayout buttonLayout
        , NestedScrollView scrollView1
        , ConstraintLayout scrollView
        , TextView footerText
        , AutoSwipeViewPager pager
        ) {
        // The local field count goes straight to ViewDataBinding, which sizes its observer
        // registrations from it; the field assignments below run only after that call returns, so
        // the fields are still unset while the super constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.sectionLayout = sectionLayout;
        this.detailLayout = detailLayout;
        this.summaryLayout = summaryLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.includedHeader = includedHeader;
        this.includedTitle = includedTitle;
        this.pageIndicator = pageIndicator;
        this.headerFrame = headerFrame;
        this.bannerLayout = bannerLayout;
        this.buttonLayout = buttonLayout;
        this.footerText = footerText;
        this.pager = pager;
    }
}
