/*
 * Base for a list screen's binding. It keeps the action button, the empty-state container, the
 * RecyclerView and a placeholder view, and holds the AboListViewModel in a protected bindable
 * field. ItemListBinding extends it and registers the model for change tracking in its
 * setViewModel before storing it; getViewModel returns that stored field.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.AboListViewModel;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final ActionButton actionButton;

  /**
   * ItemListBinding links this container to the RecyclerView as its empty view on a full rebind.
   */
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected AboListViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View placeholder;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButton actionButton, LinearLayout container, ImageView icon, RecyclerView recyclerView,
      View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
  }

  public abstract void setViewModel(@Nullable AboListViewModel viewModel);

  @Nullable
  public AboListViewModel getViewModel() {
    return viewModel;
  }
}
