/*
 * Abstract binding that exposes a confirm button and a divider of one layout, and carries an
 * EmptyViewModel that concrete subclasses assign through setViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.EmptyViewModel;

public abstract class ButtonBinding2 extends ViewDataBinding {

  public final Button confirmButton;

  public final View divider;

  protected EmptyViewModel viewModel;

  protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, View divider, TextView signingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  public abstract void setViewModel(EmptyViewModel viewModel);

  /**
   * Returns only what a subclass stored; the value stays null until setViewModel runs.
   */
  public EmptyViewModel getViewModel() {
    return viewModel;
  }
}
