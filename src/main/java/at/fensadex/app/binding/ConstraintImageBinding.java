/*
 * Abstract binding that keeps an image, its FrameLayout container, an outer ConstraintLayout and
 * three text views of one layout as final fields set once in the constructor.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.AboInfoViewModel;

public abstract class ConstraintImageBinding extends ViewDataBinding {

  public final ImageView image;

  public final FrameLayout imageContainer;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * Holds the AboInfoViewModel without any setter or getter here, so only subclasses or classes in
   * this package can assign or read it.
   */
  protected AboInfoViewModel viewModel;

  protected ConstraintImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, ImageView image, FrameLayout imageContainer, ConstraintLayout container,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
