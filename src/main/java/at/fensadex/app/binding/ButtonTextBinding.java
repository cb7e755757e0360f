/*
 * Gives callers direct, typed access to one button and one message text view of a layout; it
 * declares no bound variable and keeps no state beyond these two references.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ButtonTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView messageView;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }
}
