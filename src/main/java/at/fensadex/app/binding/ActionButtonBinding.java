/*
 * Abstract view binding that exposes an ActionButton, a nested ViewModelBinding named header, a
 * divider and two text views of one layout as final fields, and carries a PayoutViewModel.
 * Concrete subclasses store that model through setViewModel, and callers read it back through
 * getViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.PayoutViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

  public final ActionButton actionButton;

  public final ViewModelBinding header;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  protected PayoutViewModel viewModel;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButton actionButton, ImageView archiveImage, ViewModelBinding header, View divider,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.header = header;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(PayoutViewModel viewModel);

  /**
   * Returns whatever a subclass last stored in viewModel, or null before the first setViewModel
   * call.
   */
  public PayoutViewModel getViewModel() {
    return viewModel;
  }
}
