/*
 * Keeps one title view and an EuroMillionenTicketViewModel field for subclasses; the model stays
 * null until a subclass assigns it.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.EuroMillionenTicketViewModel;

public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView titleView;

    protected EuroMillionenTicketViewModel model;

    protected TextBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
    }
}
