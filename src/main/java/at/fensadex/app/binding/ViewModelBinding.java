/*
 * Abstract data-binding base with no view fields that holds a PayOutBarcodeViewModel and requires
 * a subclass to implement setViewModel to store it.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PayOutBarcodeViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  protected PayOutBarcodeViewModel mViewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PayOutBarcodeViewModel viewModel);
}
