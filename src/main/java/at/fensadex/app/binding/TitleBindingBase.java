package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.DrawParticipationViewModel;

/**
 * Keeps the title view. The DrawParticipationViewModel stays null until a subclass assigns it.
 */
public abstract class TitleBindingBase extends ViewDataBinding {
    public final TextView titleView;
    protected DrawParticipationViewModel mModel;

    protected TitleBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
    }
}
