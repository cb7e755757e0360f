/*
 * Abstract binding base for six TipNumberView widgets and a label, with a protected
 * LottoTicketViewModel slot for a subclass to fill. The subclass finds the views in the inflated
 * layout and passes them in. All view fields are final and set once.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.LottoTicketViewModel;

public abstract class TipNumberGridBinding extends ViewDataBinding {
    // bindable
    protected LottoTicketViewModel mViewModel;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView label;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.TipNumberView number1;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.TipNumberView number2;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.TipNumberView number3;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.TipNumberView number4;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.TipNumberView number5;
    @androidx.annotation.NonNull
    public final at.fensadex.app.ui.widget.TipNumberView number6;

    /**
     * Takes the six number views first and the label last, though the label field is declared
     * first. A subclass must keep this order. Passing the TextView where a TipNumberView is
     * expected fails to compile, but swapping two number views does not, and would show their
     * values in each other's places.
     */
    protected TipNumberGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , at.fensadex.app.ui.widget.TipNumberView number1
        , at.fensadex.app.ui.widget.TipNumberView number2
        , at.fensadex.app.ui.widget.TipNumberView number3
        , at.fensadex.app.ui.widget.TipNumberView number4
        , at.fensadex.app.ui.widget.TipNumberView number5
        , at.fensadex.app.ui.widget.TipNumberView number6
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.label = label;
    }
}
