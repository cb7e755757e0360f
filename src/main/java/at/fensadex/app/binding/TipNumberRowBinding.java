/*
 * Abstract data-binding base for a row of five TipNumberView widgets, number1 to number5. They are
 * held as public final fields in the order they are passed, with a ResultViewModel field left for
 * a subclass to fill.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.ResultViewModel;
import at.fensadex.app.ui.widget.TipNumberView;

public abstract class TipNumberRowBinding extends ViewDataBinding {
  public final TipNumberView number1;

  public final TipNumberView number2;

  public final TipNumberView number3;

  public final TipNumberView number4;

  public final TipNumberView number5;

  protected ResultViewModel mViewModel;

  protected TipNumberRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TipNumberView number1, TipNumberView number2, TipNumberView number3, TipNumberView number4,
      TipNumberView number5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
  }
}
