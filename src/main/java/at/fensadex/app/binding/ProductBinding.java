/*
 * Abstract binding holding a protected TextItem2 for subclasses to bind; it adds only the
 * ViewDataBinding constructor call.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.TextItem2;

public abstract class ProductBinding extends ViewDataBinding {
  protected TextItem2 viewModel;

  protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
