/*
 * Base binding for a scrollable text panel with a close button and top and bottom dividers, driven
 * by a RecoveryCodeViewModel2. The constructor stores those views for callers, and a subclass
 * implements setViewModel to fill viewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.RecoveryCodeViewModel2;

public abstract class ScrollContentBinding extends ViewDataBinding {

    public final Button closeButton;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView textView;
    protected RecoveryCodeViewModel2 viewModel;

    protected ScrollContentBinding(Object bindingComponent, View root, int localFieldCount, Button closeButton, LinearLayout root1, LinearLayout lineContainer, ScrollView root2, View topDivider, View bottomDivider, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.textView = textView;
    }

    public abstract void setViewModel(RecoveryCodeViewModel2 viewModelValue);

    /**
     * Returns null until a subclass assigns viewModel, as nothing in this class sets it.
     */
    public RecoveryCodeViewModel2 getViewModel() {
        return viewModel;
    }
}
