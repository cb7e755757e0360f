/*
 * Base binding for the purse restore conditions screen. It hands all its views on to PurseBinding
 * and keeps the button and three icons again under its own non-null names. It also holds the
 * screen's DashboardViewModel, which subclasses set and getViewModel returns.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.fensadex.app.viewmodel.DashboardViewModel;

/**
 * PurseBinding of the purse restore conditions under the names the conditions binding uses: the
 * confirm button, the purse, payout and lock icons, and its DashboardViewModel.
 */
public abstract class AbstractConditionsBinding extends PurseBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView purseIcon;
    @NonNull
    public final ImageView payoutIcon;
    @NonNull
    public final ImageView lockIcon;

    /**
     * Null until a subclass stores a view model; getViewModel returns it as is, so callers must
     * handle null.
     */
    @Nullable
    protected DashboardViewModel viewModel;

    protected AbstractConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText, TextView thirdText, Button confirmButton,
            ImageView purseIcon, ImageView payoutIcon, ImageView lockIcon,
            TextView fourthText, TextView fifthText, TextView sixthText) {
        // The same button and icons go to PurseBinding and to the fields below, so both names
        // point at one view.
        super(_bindingComponent, _root, _localFieldCount, firstText, secondText, thirdText, confirmButton,
                purseIcon, payoutIcon, lockIcon, fourthText, fifthText, sixthText);
        this.confirmButton = confirmButton;
        this.purseIcon = purseIcon;
        this.payoutIcon = payoutIcon;
        this.lockIcon = lockIcon;
    }

    @Nullable
    @Override
    public DashboardViewModel getViewModel() {
        return viewModel;
    }
}
