/*
 * Abstract binding that keeps a protected PurseInfoBarViewModel and makes each subclass implement
 * setViewModel for it.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PurseInfoBarViewModel;

public abstract class ItemBinding3 extends ViewDataBinding {
  protected PurseInfoBarViewModel viewModel;

  protected ItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each subclass defines how a new view model is stored and bound.
   */
  public abstract void setViewModel(PurseInfoBarViewModel viewModel);
}
