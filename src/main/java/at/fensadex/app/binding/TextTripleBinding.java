/*
 * Abstract binding that stores three text views of one layout as final fields and keeps a
 * protected WinningViewModel for subclasses; it declares no setter or getter for that model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.WinningViewModel;

public abstract class TextTripleBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  protected WinningViewModel viewModel;

  protected TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
