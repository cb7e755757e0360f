/*
 * Abstract data-binding base for a layout built around an ActionButton. It exposes that button as
 * a public field and leaves storing the PurseLimitViewModel to a subclass's setViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.PurseLimitViewModel;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
  public final ActionButton actionButton;

  protected PurseLimitViewModel mViewModel;

  protected ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ActionButton actionButton, ImageView ivCheckmark, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(PurseLimitViewModel viewModel);

  /**
   * Returns whatever the subclass last stored in mViewModel, or null before any setViewModel call.
   */
  public PurseLimitViewModel getViewModel() {
    return mViewModel;
  }
}
