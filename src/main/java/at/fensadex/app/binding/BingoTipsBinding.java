/*
 * Holds the title TextView and twenty-seven BingoTipNumberView fields of a bingo tip layout, along
 * with a protected BingoPickViewModel reference for subclasses. The constructor first runs the
 * ViewDataBinding super call with the binding component, root and local field count, then copies
 * each view argument into its matching final field. No binding logic is declared here, so setting
 * the view model, observing it and writing values into the views happen only in subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.BingoTipNumberView;
import at.fensadex.app.model.bean.BingoPickViewModel;

public abstract class BingoTipsBinding extends ViewDataBinding {
  /**
   * Public and final, so code holding the binding reaches the views directly; each field is set
   * once in the constructor, and a null argument leaves its field null.
   */
  public final TextView title;

  /**
   * tipNumber1 to tipNumber27 are filled strictly from the constructor parameter of the same name,
   * not from argument position.
   */
  public final BingoTipNumberView tipNumber1;

  public final BingoTipNumberView tipNumber2;

  public final BingoTipNumberView tipNumber3;

  public final BingoTipNumberView tipNumber4;

  public final BingoTipNumberView tipNumber5;

  public final BingoTipNumberView tipNumber6;

  public final BingoTipNumberView tipNumber7;

  public final BingoTipNumberView tipNumber8;

  public final BingoTipNumberView tipNumber9;

  public final BingoTipNumberView tipNumber10;

  public final BingoTipNumberView tipNumber11;

  public final BingoTipNumberView tipNumber12;

  public final BingoTipNumberView tipNumber13;

  public final BingoTipNumberView tipNumber14;

  public final BingoTipNumberView tipNumber15;

  public final BingoTipNumberView tipNumber16;

  public final BingoTipNumberView tipNumber17;

  public final BingoTipNumberView tipNumber18;

  public final BingoTipNumberView tipNumber19;

  public final BingoTipNumberView tipNumber20;

  public final BingoTipNumberView tipNumber21;

  public final BingoTipNumberView tipNumber22;

  public final BingoTipNumberView tipNumber23;

  public final BingoTipNumberView tipNumber24;

  public final BingoTipNumberView tipNumber25;

  public final BingoTipNumberView tipNumber26;

  public final BingoTipNumberView tipNumber27;

  /**
   * Never assigned in this class, so it stays null until a subclass stores a view model here.
   */
  protected BingoPickViewModel mViewModel;

  // extraNumber1..3 are passed in but not kept as fields
  protected BingoTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, BingoTipNumberView tipNumber1, BingoTipNumberView tipNumber2,
      BingoTipNumberView tipNumber3, BingoTipNumberView tipNumber4, BingoTipNumberView tipNumber5,
      BingoTipNumberView tipNumber6, BingoTipNumberView tipNumber7,
      BingoTipNumberView tipNumber8, BingoTipNumberView tipNumber9,
      BingoTipNumberView tipNumber10, BingoTipNumberView tipNumber11,
      BingoTipNumberView tipNumber12, BingoTipNumberView tipNumber13,
      BingoTipNumberView tipNumber14, BingoTipNumberView tipNumber15,
      BingoTipNumberView tipNumber16, BingoTipNumberView tipNumber17,
      BingoTipNumberView tipNumber18, BingoTipNumberView tipNumber19,
      BingoTipNumberView tipNumber20, BingoTipNumberView tipNumber21,
      BingoTipNumberView tipNumber22, BingoTipNumberView tipNumber23,
      BingoTipNumberView extraNumber1, BingoTipNumberView extraNumber2,
      BingoTipNumberView extraNumber3, BingoTipNumberView tipNumber24,
      BingoTipNumberView tipNumber25, BingoTipNumberView tipNumber26,
      BingoTipNumberView tipNumber27) {
    // The parameters are positional. The three extra views come between tipNumber23 and
    // tipNumber24, so a caller passing views in field order would put the wrong views into
    // tipNumber24 to tipNumber27.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tipNumber1 = tipNumber1;
    this.tipNumber2 = tipNumber2;
    this.tipNumber3 = tipNumber3;
    this.tipNumber4 = tipNumber4;
    this.tipNumber5 = tipNumber5;
    this.tipNumber6 = tipNumber6;
    this.tipNumber7 = tipNumber7;
    this.tipNumber8 = tipNumber8;
    this.tipNumber9 = tipNumber9;
    this.tipNumber10 = tipNumber10;
    this.tipNumber11 = tipNumber11;
    this.tipNumber12 = tipNumber12;
    this.tipNumber13 = tipNumber13;
    this.tipNumber14 = tipNumber14;
    this.tipNumber15 = tipNumber15;
    this.tipNumber16 = tipNumber16;
    this.tipNumber17 = tipNumber17;
    this.tipNumber18 = tipNumber18;
    this.tipNumber19 = tipNumber19;
    this.tipNumber20 = tipNumber20;
    this.tipNumber21 = tipNumber21;
    this.tipNumber22 = tipNumber22;
    this.tipNumber23 = tipNumber23;
    // Comes from the parameter that follows the three extra views in the argument list.
    this.tipNumber24 = tipNumber24;
    this.tipNumber25 = tipNumber25;
    this.tipNumber26 = tipNumber26;
    this.tipNumber27 = tipNumber27;
  }
}
