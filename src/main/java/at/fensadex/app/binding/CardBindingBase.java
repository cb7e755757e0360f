/*
 * Base for a data-binding class over a card layout. The constructor passes the binding component,
 * root view and number of observed local fields to ViewDataBinding. It keeps nine of the passed
 * views in public final fields, so callers reach them without a view lookup.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.TicketDetailViewModel;

/**
 * Holds the card layout's views. badge, card and extraText are accepted for the subclass call but
 * not stored, so they have no field here. mViewModel stays null until a subclass assigns it.
 */
abstract public class CardBindingBase extends ViewDataBinding {
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final FrameLayout container;
    public final TextView titleView;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView detailText;
    public final TextView statusText;
    public final FrameLayout footerLayout;

    protected TicketDetailViewModel mViewModel;

    /**
     * localFieldCount sets how many observable slots the superclass tracks. Subclasses must pass
     * the views in this exact order, since most arguments are TextViews and the two icons are both
     * ImageViews, so a swapped argument still compiles.
     */
    protected CardBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TextView badge, final ImageView iconLeft, final ImageView iconRight, final CardView card, final FrameLayout container, final TextView titleView, final TextView subtitleText, final TextView valueText, final TextView detailText, final TextView extraText, final TextView statusText, final FrameLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.container = container;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
    }

}
