/*
 * Abstract data-binding base for a list screen that exposes its ConstraintLayout root,
 * RecyclerView and separator view. It holds a PurseWinningsListViewModel that a subclass stores
 * through setViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.viewmodel.PurseWinningsListViewModel;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final View separator;

  protected PurseWinningsListViewModel mViewModel;

  protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.separator = separator;
  }

  public abstract void setViewModel(PurseWinningsListViewModel viewModel);

  /**
   * Gives back the subclass's last stored model, or null before any setViewModel call.
   */
  public PurseWinningsListViewModel getViewModel() {
    return mViewModel;
  }
}
