/*
 * Abstract binding holder for seven TipNumberView widgets, kept as public final fields numberView1
 * to numberView7 in constructor order, with a JokerResultViewModel in the bindable field
 * viewModel. No setter or getter is declared, so assigning and reading the model is left to
 * subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;

public abstract class SevenNumbersBinding extends ViewDataBinding {

    @NonNull
    public final TipNumberView numberView1;
    @NonNull
    public final TipNumberView numberView2;
    @NonNull
    public final TipNumberView numberView3;
    @NonNull
    public final TipNumberView numberView4;
    @NonNull
    public final TipNumberView numberView5;
    @NonNull
    public final TipNumberView numberView6;
    @NonNull
    public final TipNumberView numberView7;

    /**
     * Protected and without an accessor here, so it stays null unless a subclass assigns it; code
     * typed as SevenNumbersBinding cannot read it.
     */
    @Bindable
    protected at.fensadex.app.model.bean.JokerResultViewModel viewModel;

    protected SevenNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TipNumberView numberView1
        , TipNumberView numberView2
        , TipNumberView numberView3
        , TipNumberView numberView4
        , TipNumberView numberView5
        , TipNumberView numberView6
        , TipNumberView numberView7
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberView1 = numberView1;
        this.numberView2 = numberView2;
        this.numberView3 = numberView3;
        this.numberView4 = numberView4;
        this.numberView5 = numberView5;
        this.numberView6 = numberView6;
        this.numberView7 = numberView7;
    }
}
