/*
 * Base for a data-binding layout with three buttons in a bar, a progress bar, a container and
 * title and message texts, bound to an ApkDownloadViewModel. The constructor keeps the views in
 * final fields, and a subclass implements setViewModel to fill the protected viewModel that
 * getViewModel returns.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.ApkDownloadViewModel;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final ConstraintLayout container;
    public final LinearLayout buttonBar;
    public final ProgressBar progressBar;
    protected ApkDownloadViewModel viewModel;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding;
     * localFieldCount sizes the slots a subclass uses to observe its model's observables.
     */
    protected ActionButtonsBinding2(Object bindingComponent, View root, int localFieldCount, Button button, Button button1, Button button2, Button button3, ConstraintLayout container, LinearLayout buttonBar, ProgressBar progressBar, TextView title, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.container = container;
        this.buttonBar = buttonBar;
        this.progressBar = progressBar;
        this.titleText = title;
        this.messageText = message;
    }

    public abstract void setViewModel(ApkDownloadViewModel viewModelValue);

    /**
     * Returns null until a subclass assigns viewModel, since nothing in this class sets it.
     */
    public ApkDownloadViewModel getViewModel() {
        return viewModel;
    }
}
