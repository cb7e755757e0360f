/*
 * Abstract data-binding holder for a layout built around an ActionButton, with a title, a
 * subtitle, a value text and a divider. A subclass hands the inflated views to the protected
 * constructor, which keeps five of them as public final fields. The subclass also decides, through
 * the abstract setViewModel, how a LoyaltyViewModel reaches the bindable mViewModel. getViewModel
 * returns what the subclass last stored, or null before any set.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ActionButton;

public abstract class ActionButtonBinding3 extends ViewDataBinding {

    @NonNull
    public final ActionButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    @Bindable
    protected at.fensadex.app.viewmodel.LoyaltyViewModel mViewModel;

    protected ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ActionButton actionButton
        , TextView titleText
        , ImageView iconImage
        , View divider
        , TextView subtitleText
        , TextView valueText
        , TextView valueSuffixText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
    /**
     * Implementations are the only code here that can assign mViewModel, and getViewModel depends
     * on them doing so.
     */
    public abstract void setViewModel(@Nullable at.fensadex.app.viewmodel.LoyaltyViewModel viewModel);
    @Nullable
    public at.fensadex.app.viewmodel.LoyaltyViewModel getViewModel() {
        return mViewModel;
    }
}
