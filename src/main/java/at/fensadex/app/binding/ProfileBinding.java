package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.GenericPickViewModel;

/**
 * Base binding with no view fields, holding only a GenericPickViewModel.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  protected GenericPickViewModel viewModel;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
