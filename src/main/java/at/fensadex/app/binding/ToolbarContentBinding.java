/*
 * Abstract data-binding base for a toolbar layout that exposes the title TextView as a field. It
 * holds a PromotionViewModel3 that a subclass stores through setViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PromotionViewModel3;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  public final TextView title;

  protected PromotionViewModel3 mViewModel;

  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout logoContainer, LinearLayout toolbarContainer, Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(PromotionViewModel3 viewModel);

  /**
   * Returns the last model stored by the subclass, or null before one is set.
   */
  public PromotionViewModel3 getViewModel() {
    return mViewModel;
  }
}
