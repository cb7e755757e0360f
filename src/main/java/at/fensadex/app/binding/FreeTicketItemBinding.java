/*
 * Abstract base for the free-ticket item: it passes the two images and two texts to
 * TwoImageBinding and holds the bound model. Subclasses decide how setViewModel stores the model
 * and triggers a rebind.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import at.fensadex.app.viewmodel.FreeTicketViewModel;

/**
 * Base binding of item_loyalty_free_ticket (two images, two texts) with its FreeTicketViewModel;
 * the loyalty ticket screen includes it.
 */
public abstract class FreeTicketItemBinding extends TwoImageBinding {
    /**
     * Read through getViewModel. Nothing in this class writes it, so it stays null until a
     * subclass's setViewModel stores a model.
     */
    @Nullable
    protected FreeTicketViewModel mViewModel;

    protected FreeTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount, firstImage, secondImage, firstText, secondText);
    }

    public abstract void setViewModel(@Nullable FreeTicketViewModel viewModel);

    @Nullable
    public FreeTicketViewModel getViewModel() {
        return mViewModel;
    }
}
