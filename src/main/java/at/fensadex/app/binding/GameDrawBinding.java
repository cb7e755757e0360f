/*
 * Abstract binding holder for a layout with a GameDrawView, an ImageView and a label TextView,
 * kept as public final fields, plus a TicketDetailsViewModel2 in the bindable field viewModel;
 * with no setter or getter declared here, only subclasses can assign or read that model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.GameDrawView;

public abstract class GameDrawBinding extends ViewDataBinding {

    @NonNull
    public final GameDrawView drawView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView labelText;

    @Bindable
    protected at.fensadex.app.ticketdetails.TicketDetailsViewModel2 viewModel;

    protected GameDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GameDrawView drawView
        , ImageView imageView
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawView = drawView;
        this.imageView = imageView;
        this.labelText = labelText;
    }
}
