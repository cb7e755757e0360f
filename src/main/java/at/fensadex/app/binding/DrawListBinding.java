/*
 * Abstract data-binding base exposing a RecyclerView and four plain View slots of a layout as
 * public final fields, plus a protected TicketNumbersViewModel that subclasses set.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.model.bean.TicketNumbersViewModel;

public abstract class DrawListBinding extends ViewDataBinding {
  public final View dividerView;

  public final View footerView;

  public final View headerView;

  public final RecyclerView recyclerView;

  public final View spacerView;

  protected TicketNumbersViewModel mModel;

  /**
   * spacerView comes before recyclerView here, unlike the field order, so subclasses must follow
   * this parameter order and not the declaration order.
   */
  protected DrawListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, View footerView, View headerView, View spacerView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.spacerView = spacerView;
    this.recyclerView = recyclerView;
  }
}
