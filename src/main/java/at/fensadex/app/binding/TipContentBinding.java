/*
 * An abstract binding base that adds only a protected TotoLabelPickViewModel slot for subclasses
 * and passes its constructor arguments straight to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.TotoLabelPickViewModel;

public abstract class TipContentBinding extends ViewDataBinding {
  protected TotoLabelPickViewModel viewModel;

  protected TipContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
