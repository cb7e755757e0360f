/*
 * Abstract data-binding base that forwards its arguments to ViewDataBinding and holds a HeaderItem
 * model field for subclasses to fill.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.HeaderItem;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  protected HeaderItem mViewModel;

  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
