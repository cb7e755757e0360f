/*
 * Stores six TipNumberView fields and a label TextView, taken by name from the constructor
 * arguments, after the ViewDataBinding super call. The protected JokerTicketViewModel is not
 * assigned in this class.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.JokerTicketViewModel;

/**
 * Abstract binding with six tip number views and a label. Subclasses bind a JokerTicketViewModel
 * through viewModel.
 */
public abstract class TipNumbersBinding12 extends ViewDataBinding {
  public final TipNumberView tipNumber1;

  public final TipNumberView tipNumber2;

  public final TipNumberView tipNumber3;

  public final TipNumberView tipNumber4;

  public final TipNumberView tipNumber5;

  public final TipNumberView tipNumber6;

  public final TextView label;

  /**
   * Null until a subclass stores a model here.
   */
  protected JokerTicketViewModel viewModel;

  protected TipNumbersBinding12(Object _bindingComponent, View _root, int _localFieldCount,
      TipNumberView tipNumber1, TipNumberView tipNumber2, TipNumberView tipNumber3,
      TipNumberView tipNumber4, TipNumberView tipNumber5, TipNumberView tipNumber6,
      TextView label) {
    // Component, root and local field count go to ViewDataBinding; the seven views go only into
    // the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipNumber1 = tipNumber1;
    this.tipNumber2 = tipNumber2;
    this.tipNumber3 = tipNumber3;
    this.tipNumber4 = tipNumber4;
    this.tipNumber5 = tipNumber5;
    this.tipNumber6 = tipNumber6;
    this.label = label;
  }
}
