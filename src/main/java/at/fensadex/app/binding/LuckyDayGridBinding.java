/*
 * Abstract binding for a grid of four LuckyDayNumberView cells and two label text views, with a
 * protected LuckyDayPickViewModel for subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.LuckyDayPickViewModel;
import at.fensadex.app.ui.widget.LuckyDayNumberView;

public abstract class LuckyDayGridBinding extends ViewDataBinding {

  public final LuckyDayNumberView firstNumber;

  public final TextView firstLabel;

  public final LuckyDayNumberView secondNumber;

  public final TextView secondLabel;

  public final LuckyDayNumberView thirdNumber;

  public final LuckyDayNumberView fourthNumber;

  /**
   * No setter is declared here, so assigning this model is left to subclasses.
   */
  protected LuckyDayPickViewModel viewModel;

  protected LuckyDayGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerBottom, LinearLayout containerSymbol, LinearLayout containerTop,
      LuckyDayNumberView firstNumber, TextView firstLabel, LuckyDayNumberView secondNumber,
      TextView secondLabel, LuckyDayNumberView thirdNumber, LuckyDayNumberView fourthNumber) {
    // Passes the binding component, the root view and the count of observed local fields up to
    // ViewDataBinding; that count sizes the slots used by updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNumber = firstNumber;
    this.firstLabel = firstLabel;
    this.secondNumber = secondNumber;
    this.secondLabel = secondLabel;
    this.thirdNumber = thirdNumber;
    this.fourthNumber = fourthNumber;
  }
}
