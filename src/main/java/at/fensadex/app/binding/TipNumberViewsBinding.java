/*
 * Holds six ToiToiToiTipNumberView references in public final fields, set once through a subclass
 * constructor. It also has a protected TipResultViewModel field that subclasses fill in. This
 * class contributes no binding logic of its own.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ToiToiToiTipNumberView;
import at.fensadex.app.model.bean.TipResultViewModel;

public abstract class TipNumberViewsBinding extends ViewDataBinding {
  public final ToiToiToiTipNumberView tipNumberView1;

  public final ToiToiToiTipNumberView tipNumberView2;

  public final ToiToiToiTipNumberView tipNumberView3;

  public final ToiToiToiTipNumberView tipNumberView4;

  public final ToiToiToiTipNumberView tipNumberView5;

  public final ToiToiToiTipNumberView tipNumberView6;

  /**
   * This constructor leaves the field null; only a subclass assigns it.
   */
  protected TipResultViewModel viewModel;

  protected TipNumberViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToiToiToiTipNumberView tipNumberView1, ToiToiToiTipNumberView tipNumberView2,
      ToiToiToiTipNumberView tipNumberView3, ToiToiToiTipNumberView tipNumberView4,
      ToiToiToiTipNumberView tipNumberView5, ToiToiToiTipNumberView tipNumberView6) {
    // The base constructor must run before the final view fields are assigned, and after this they
    // cannot be replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipNumberView1 = tipNumberView1;
    this.tipNumberView2 = tipNumberView2;
    this.tipNumberView3 = tipNumberView3;
    this.tipNumberView4 = tipNumberView4;
    this.tipNumberView5 = tipNumberView5;
    this.tipNumberView6 = tipNumberView6;
  }

}
