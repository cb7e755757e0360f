/*
 * Abstract binding base for five TipNumberView widgets and a total text view, with a protected
 * GoalScorerLabelViewModel slot for a subclass to fill. A subclass finds the views in the inflated
 * layout and passes them to the constructor once.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.GoalScorerLabelViewModel;

public abstract class TipNumbersBinding17 extends ViewDataBinding {
    // bindable
    protected GoalScorerLabelViewModel mViewModel;
    // views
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
    public final android.widget.TextView totalText;

    /**
     * Fields are assigned from the first six parameters in order: number1 to number5, then
     * totalText. All five number parameters share a type, so a swapped pair still compiles.
     */
    protected TipNumbersBinding17(Object _bindingComponent, View _root, int _localFieldCount
        , at.fensadex.app.ui.widget.TipNumberView number1
        , at.fensadex.app.ui.widget.TipNumberView number2
        , at.fensadex.app.ui.widget.TipNumberView number3
        , at.fensadex.app.ui.widget.TipNumberView number4
        , at.fensadex.app.ui.widget.TipNumberView number5
        , android.widget.TextView totalText
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.totalText = totalText;
    }
}
