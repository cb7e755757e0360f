/*
 * Abstract data-binding base that forwards its arguments to ViewDataBinding and holds a
 * PromotionItemViewModel field for subclasses to fill.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PromotionItemViewModel;

public abstract class BaseDataBinding extends ViewDataBinding {
  protected PromotionItemViewModel mViewModel;

  protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
