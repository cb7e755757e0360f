/*
 * Abstract base that holds the six views of a fixture row and the row's FixtureViewModel. A
 * subclass constructor passes in the views it found, and the subclass sets the protected
 * viewModel, which getViewModel returns.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.FixtureViewModel;

/**
 * Base binding of a fixture row: the teams label, the three tendency texts, the sequence text and
 * the row layout, with the row's FixtureViewModel.
 */
public abstract class LotteryDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView valueText;

    /**
     * Null until a subclass stores a model, so callers of getViewModel must handle null.
     */
    @Nullable
    protected FixtureViewModel viewModel;

    protected LotteryDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
            TextView descriptionText, TextView valueText) {
        // The local field count goes to ViewDataBinding unchanged and sets how many observable
        // slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
    }

    @Nullable
    public FixtureViewModel getViewModel() {
        return viewModel;
    }
}
