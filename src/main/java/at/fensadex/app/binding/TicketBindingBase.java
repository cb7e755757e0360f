/*
 * Base binding for a ticket layout that keeps three of its views and an AdHocRecoveryCodeModel,
 * which subclasses set through setViewModel and callers read through getViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.AdHocRecoveryCodeModel;

abstract public class TicketBindingBase extends ViewDataBinding {
    public final Button btnAction;
    public final ImageView icon;
    public final View divider;

    protected AdHocRecoveryCodeModel viewModel;

    /**
     * iconStart, title and cardFooter are accepted but not stored.
     */
    protected TicketBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final Button btnAction, final ImageView iconStart, final ImageView icon, final TextView title, final View divider, final TextView cardFooter) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.icon = icon;
        this.divider = divider;
    }

    public AdHocRecoveryCodeModel getViewModel() {
        // Returns null until a subclass has assigned the model.
        return viewModel;
    }

    public abstract void setViewModel(final AdHocRecoveryCodeModel model);

}
