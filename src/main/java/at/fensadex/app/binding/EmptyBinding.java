/*
 * Holds only a protected bindable TextItem2 model for a layout that exposes no views. It has no
 * setter or getter, so only subclasses and same-package code can reach the model.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.TextItem2;

public abstract class EmptyBinding extends ViewDataBinding {
  @Bindable
  protected TextItem2 viewModel;

  protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
