/*
 * Abstract binding that exposes no views; it only keeps a protected BalanceViewModel that
 * subclasses may assign and read.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.BalanceViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

  protected BalanceViewModel viewModel;

  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
