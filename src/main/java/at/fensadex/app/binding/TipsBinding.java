/*
 * Abstract binding that keeps five TipNumberView fields and a protected ResultTipsViewModel for
 * subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.ResultTipsViewModel;

public abstract class TipsBinding extends ViewDataBinding {
  public final TipNumberView tipNumber1;

  public final TipNumberView tipNumber2;

  public final TipNumberView tipNumber3;

  public final TipNumberView tipNumber4;

  public final TipNumberView tipNumber5;

  protected ResultTipsViewModel viewModel;

  protected TipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TipNumberView tipNumber1, TipNumberView tipNumber2, TipNumberView tipNumber3,
      TipNumberView tipNumber4, TipNumberView tipNumber5, TextView header, TextView tipText1,
      TextView tipText2, TextView tipText3, TextView tipText4) {
    // The constructor also receives header and tipText1 to tipText4, but only the five tip number
    // views are assigned to fields, each from the parameter of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipNumber1 = tipNumber1;
    this.tipNumber2 = tipNumber2;
    this.tipNumber3 = tipNumber3;
    this.tipNumber4 = tipNumber4;
    this.tipNumber5 = tipNumber5;
  }
}
