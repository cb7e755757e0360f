/*
 * Abstract binding base that holds a divider plus a title and a value text view from an inflated
 * layout, and a protected PurseWinningItemViewModel slot for a subclass to fill. A concrete
 * subclass looks up the views and hands them to the constructor, which fixes them in final fields.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PurseWinningItemViewModel;

public abstract class BonusInfoBinding extends ViewDataBinding {
    // bindable
    protected PurseWinningItemViewModel mViewModel;
    // views
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueText;

    protected BonusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView textView2
        , android.widget.TextView titleText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
