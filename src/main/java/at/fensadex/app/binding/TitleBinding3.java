/*
 * Exposes one text view of a layout and a nullable TicketPickViewModel field for subclasses; no
 * setter or getter for the model is declared here, so subclasses decide how it is assigned.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.TicketPickViewModel;

@SuppressWarnings("unchecked")
public abstract class TitleBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    protected TicketPickViewModel mViewModel;

    protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
