/*
 * Abstract binding that exposes three text views and an action button of one layout and carries a
 * LoyaltyEmailViewModel, which subclasses assign through setViewModel and callers read through
 * getViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.LoyaltyEmailViewModel;

public abstract class TextButtonBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final Button actionButton;

  public final TextView thirdText;

  protected LoyaltyEmailViewModel viewModel;

  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, Button actionButton, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionButton = actionButton;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(LoyaltyEmailViewModel viewModel);

  /**
   * Returns the last model stored by a subclass, or null before any setViewModel call.
   */
  public LoyaltyEmailViewModel getViewModel() {
    return viewModel;
  }
}
