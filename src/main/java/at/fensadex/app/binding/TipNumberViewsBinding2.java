/*
 * Abstract data-binding base for six ToiToiToiTipNumberView widgets and a TextView total, all
 * exposed as public final fields assigned in constructor order. It also holds a
 * ToiToiToiPickViewModel field for a subclass to fill; no setter for it is declared here.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.ToiToiToiPickViewModel;
import at.fensadex.app.ui.widget.ToiToiToiTipNumberView;

public abstract class TipNumberViewsBinding2 extends ViewDataBinding {
  public final ToiToiToiTipNumberView number1;

  public final ToiToiToiTipNumberView number2;

  public final ToiToiToiTipNumberView number3;

  public final ToiToiToiTipNumberView number4;

  public final ToiToiToiTipNumberView number5;

  public final ToiToiToiTipNumberView number6;

  public final TextView total;

  protected ToiToiToiPickViewModel mViewModel;

  /**
   * Argument order matters: the six number views map by position to number1 through number6, and
   * total comes last.
   */
  protected TipNumberViewsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ToiToiToiTipNumberView number1, ToiToiToiTipNumberView number2,
      ToiToiToiTipNumberView number3, ToiToiToiTipNumberView number4,
      ToiToiToiTipNumberView number5, ToiToiToiTipNumberView number6, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.total = total;
  }
}
