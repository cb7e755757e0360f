/*
 * Keeps five views of a result card for subclasses after setting up ViewDataBinding with the
 * component, root view and local field count.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final ImageView iconView;
    public final TextView footerView;

    /**
     * The absenden card is accepted but not stored, and footerText is kept as footerView.
     */
    protected ResultBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleView, final TextView subtitleView, final TextView valueView, final ImageView iconView, final CardView absenden, final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.footerView = footerText;
    }
}
