/*
 * Abstract binding holder for a layout with five TipNumberView widgets, kept as public final
 * fields in the order a subclass passes them, together with a GoalScorerViewModel in the bindable
 * field viewModel. No setter or getter is declared, so only subclasses can assign or read the
 * model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;

public abstract class FiveNumbersBinding extends ViewDataBinding {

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

    /**
     * Left null until a subclass writes it; code holding only this abstract type has no way to
     * reach it.
     */
    @Bindable
    protected at.fensadex.app.model.bean.GoalScorerViewModel viewModel;

    protected FiveNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TipNumberView numberView1
        , TipNumberView numberView2
        , TipNumberView numberView3
        , TipNumberView numberView4
        , TipNumberView numberView5
        , TextView name1
        , TextView name2
        , TextView name3
        , TextView name4
        , TextView name5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberView1 = numberView1;
        this.numberView2 = numberView2;
        this.numberView3 = numberView3;
        this.numberView4 = numberView4;
        this.numberView5 = numberView5;
    }
}
