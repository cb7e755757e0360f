/*
 * Base binding for a result panel with title and subtitle texts, an action button and left and
 * right icons, driven by an EPurseViewModel. Subclasses implement setViewModel and keep the model
 * in mViewModel, which this class never reads.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.EPurseViewModel;

public abstract class ResultInfoBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    protected EPurseViewModel mViewModel;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The title and subTitle arguments are stored as titleText and subtitleText.
     */
    protected ResultInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subTitle, Button actionButton, ImageView iconLeft, ImageView iconRight, TextView message, TextView hint) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.subtitleText = subTitle;
        this.actionButton = actionButton;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    public abstract void setViewModel(EPurseViewModel viewModelValue);
}
