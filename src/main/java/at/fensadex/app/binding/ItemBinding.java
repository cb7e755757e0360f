/*
 * Abstract data-binding base with a protected EuroMillionenResultViewModel for subclasses and a
 * constructor that only forwards to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.EuroMillionenResultViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  protected EuroMillionenResultViewModel mModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
