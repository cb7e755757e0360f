/*
 * Abstract binding holder for a layout of twelve LinearLayout rows, kept as public final fields
 * row1 to row12 in constructor order, with a PurseStatusViewModel in the bindable field viewModel.
 * The subclass implements setViewModel. No getter is declared, so code holding this type can set
 * the model but not read it back.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WeekRowsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final LinearLayout row6;
    @NonNull
    public final LinearLayout row7;
    @NonNull
    public final LinearLayout row8;
    @NonNull
    public final LinearLayout row9;
    @NonNull
    public final LinearLayout row10;
    @NonNull
    public final LinearLayout row11;
    @NonNull
    public final LinearLayout row12;

    /**
     * Protected and non-final, so setViewModel implementations may replace it at any time; it
     * stays null until a subclass assigns it.
     */
    @Bindable
    protected at.fensadex.app.viewmodel.PurseStatusViewModel viewModel;

    protected WeekRowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout row1
        , LinearLayout row2
        , LinearLayout row3
        , LinearLayout row4
        , LinearLayout row5
        , LinearLayout row6
        , LinearLayout row7
        , LinearLayout row8
        , LinearLayout row9
        , LinearLayout row10
        , LinearLayout row11
        , LinearLayout row12
        , TextView headerText
        ) {
        // The rows are assigned after the super constructor returns, so they are not yet set while
        // ViewDataBinding initializes.
        super(_bindingComponent, _root, _localFieldCount);
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
    }
    /**
     * Implementations must assign viewModel; nothing else in this class sets it.
     */
    public abstract void setViewModel(@Nullable at.fensadex.app.viewmodel.PurseStatusViewModel viewModel);
}
