/*
 * Abstract binding whose views are not exposed as fields; it only carries a protected
 * TicketDetailsViewModel for subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.TicketDetailsViewModel;

public abstract class ContentBinding extends ViewDataBinding {

  protected TicketDetailsViewModel viewModel;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
